/*
 * Jackson-bound model of one application entry in the list JSON; AppListResponse holds a list of
 * these. Seven named properties map to private fields through annotated getters and setters.
 * Output lists them in the declared order and leaves out null strings, while the primitive rating
 * and countReviews are always written.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * NON_NULL only drops null String fields on output. An entry read without "rating" or
 * "countReviews" keeps 0 there, so it is written back as rating 0.0 and countReviews 0.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "applicationName",
        "applicationDescription",
        "price",
        "packageName",
        "applicationIcon",
        "rating",
        "countReviews"
})
public class AppInfo {

    @JsonProperty("applicationName")
    private String applicationName;
    @JsonProperty("applicationDescription")
    private String applicationDescription;
    @JsonProperty("price")
    private String price;
    @JsonProperty("packageName")
    private String packageName;
    @JsonProperty("applicationIcon")
    private String applicationIcon;
    @JsonProperty("rating")
    private float rating;
    @JsonProperty("countReviews")
    private int countReviews;
    // Excluded from JSON by @JsonIgnore, and the class has no any-setter, so an input key outside
    // the seven listed properties is not collected here. The default mapper in AppListParser
    // reports such a key as a mapping error.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("applicationName")
    public String getApplicationName() {
        return applicationName;
    }

    @JsonProperty("rating")
    public void setRating(float rating) {
        this.rating = rating;
    }

    @JsonProperty("countReviews")
    public void setCountReviews(int countReviews) {
        this.countReviews = countReviews;
    }

    @JsonProperty("applicationName")
    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }


    @JsonProperty("applicationDescription")
    public String getApplicationDescription() {
        return applicationDescription;
    }

    @JsonProperty("applicationDescription")
    public void setApplicationDescription(String applicationDescription) {
        this.applicationDescription = applicationDescription;
    }

    @JsonProperty("price")
    public String getPrice() {
        return price;
    }

    @JsonProperty("price")
    public void setPrice(String price) {
        this.price = price;
    }

    @JsonProperty("packageName")
    public String getPackageName() {
        return packageName;
    }

    @JsonProperty("packageName")
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @JsonProperty("applicationIcon")
    public String getApplicationIcon() {
        return applicationIcon;
    }

    @JsonProperty("applicationIcon")
    public void setApplicationIcon(String applicationIcon) {
        this.applicationIcon = applicationIcon;
    }

    @JsonProperty("rating")
    public float getRating() {
        return rating;
    }

    @JsonProperty("countReviews")
    public int getCountReviews() {
        return countReviews;
    }
}

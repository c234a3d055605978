/*
 * Top-level wrapper for the list response: the JSON key "data" holds an array that Jackson binds
 * to a list of AppInfo.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "data"
})
public class AppListResponse {

    // Starts as an empty list, so a response without "data" yields an empty list. getData returns
    // this same list, not a copy.
    @JsonProperty("data")
    private List<AppInfo> appInfo = new ArrayList<AppInfo>();
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("data")
    public List<AppInfo> getData() {
        return appInfo;
    }

    @JsonProperty("data")
    public void setData(List<AppInfo> data) {
        this.appInfo = data;
    }

}

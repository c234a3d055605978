/*
 * Keeps the close button's settings in one JSONObject, which toJson returns itself rather than a
 * copy, so setters called later still change an object handed out earlier. The constructor seeds
 * position "top-right" and allowOffscreen true. Width, height and the two offsets are stored only
 * once set, and their getters pass 0 as the default.
 */
package com.amazon.device.ads;

import org.json.JSONObject;

class CloseButtonProperties {
    private final JSONObject properties = new JSONObject();

    private final String defaultClosePosition = "top-right";
    private final Boolean defaultAllowOffscreen = true;
    
    public CloseButtonProperties() {
        JSONUtils.put(properties, "customClosePosition", defaultClosePosition);
        JSONUtils.put(properties, "allowOffscreen", defaultAllowOffscreen);
    }
    
    public int getWidth() {
        return JSONUtils.getInt(properties, "width", 0);
    }
    
    public void setWidth(int width) {
        JSONUtils.put(properties, "width", width);
    }
    
    public void setAllowOffscreen(Boolean allowOffscreen) {
        // A null argument is ignored, so the seeded or last set value stays in place.
        if (allowOffscreen != null) {
            JSONUtils.put(properties, "allowOffscreen", allowOffscreen);
        }
    }
    
    public void setCustomClosePosition(String position) {
        if (position != null) {
            JSONUtils.put(properties, "customClosePosition", position);
        }
    }

    public int getHeight() {
        return JSONUtils.getInt(properties, "height", 0);
    }
    
    public void setHeight(int height) {
        JSONUtils.put(properties, "height", height);
    }

    public int getOffsetX() {
        return JSONUtils.getInt(properties, "offsetX", 0);
    }
    
    public void setOffsetX(int offsetX) {
        JSONUtils.put(properties, "offsetX", offsetX);
    }

    public int getOffsetY() {
        return JSONUtils.getInt(properties, "offsetY", 0);
    }
    
    public void setOffsetY(int offsetY) {
        JSONUtils.put(properties, "offsetY", offsetY);
    }

    /**
     * Passes the seeded "top-right" as the default for a missing key.
     */
    public String getCustomClosePosition() {
        return JSONUtils.getString(properties, "customClosePosition", defaultClosePosition);
    }
    
    public Boolean getAllowOffscreen() {
        return JSONUtils.getBoolean(properties, "allowOffscreen", defaultAllowOffscreen);
    }
    
    /**
     * Returns the live backing object, so changes made to it alter these properties.
     */
    public JSONObject toJson() {
        return properties;
    }
}

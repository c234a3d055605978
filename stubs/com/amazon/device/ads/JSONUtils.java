/*
 * Stand-in for the Amazon mobile-ads SDK's JSON helper JSONUtils (com.amazon.device.ads), which no registry serves:
 * reads with defaults and writes that swallow JSONException, over org.json.
 */
package com.amazon.device.ads;

import org.json.JSONException;
import org.json.JSONObject;

class JSONUtils {
    private static final String TAG = JSONUtils.class.getSimpleName();

    /** Parses text into a JSONObject; null when the text is null or not a JSON object. */
    public static JSONObject toJsonObject(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            AdLog.warn(TAG, "Could not parse JSON: %s", e.getMessage());
            return null;
        }
    }

    public static void put(JSONObject json, String name, Object value) {
        try {
            json.put(name, value);
        } catch (JSONException e) {
            AdLog.warn(TAG, "Could not put %s into JSON: %s", name, e.getMessage());
        }
    }

    public static int getInt(JSONObject json, String name, int defaultValue) {
        return json.optInt(name, defaultValue);
    }

    public static String getString(JSONObject json, String name, String defaultValue) {
        return json.has(name) && !json.isNull(name) ? json.optString(name, defaultValue) : defaultValue;
    }

    public static Boolean getBoolean(JSONObject json, String name, Boolean defaultValue) {
        return json.has(name) && !json.isNull(name) ? json.optBoolean(name, defaultValue) : defaultValue;
    }
}

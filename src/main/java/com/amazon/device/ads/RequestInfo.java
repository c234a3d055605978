package com.amazon.device.ads;

import java.util.HashMap;

import org.json.JSONObject;

interface RequestInfo {
    ViewIds getResponseHandler();
    String getRequestId();
    MetricType getLatencyMetric();
    String getUrl();
    HashMap<String, String> getHeaders();
    void handleResponse(JSONObject json);
}

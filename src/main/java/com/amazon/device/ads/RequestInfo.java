/*
 * Contract a request exposes to its sender: identity, destination, headers and latency metric,
 * plus handling of the parsed JSON reply.
 */
package com.amazon.device.ads;

import java.util.HashMap;

import org.json.JSONObject;

interface RequestInfo {
    ResponseHandler getResponseHandler();
    String getRequestId();
    MetricType getLatencyMetric();
    String getUrl();
    HashMap<String, String> getHeaders();
    void handleResponse(JSONObject json);
}

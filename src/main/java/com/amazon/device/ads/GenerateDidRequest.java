/*
 * Sets up a request named SISGenerateDIDRequest on path /generate_did, timed by the
 * SIS_LATENCY_REGISTER metric, and records that latency against the returned adId.
 */
package com.amazon.device.ads;

import org.json.JSONObject;

class GenerateDidRequest extends RequestBase {
    private static final MetricType latencyMetric = MetricType.SIS_LATENCY_REGISTER;
    
    public GenerateDidRequest() {
        this.setLatencyMetric(latencyMetric);
        this.setName("SISGenerateDIDRequest");
        this.setPath("/generate_did");
    }
    
    @Override
    public void handleResponse(JSONObject json) {
        String adId = JSONUtils.getString(json, "adId", "");
        
        // A missing or empty adId skips the latency record.
        if (adId.length() > 0) {        
            Environment.getInstance().getMetrics().recordLatency(adId, getMetric());
        }
    }
}

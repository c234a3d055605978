/*
 * Stand-in for the Amazon mobile-ads SDK class RequestBase (com.amazon.device.ads), which no registry serves:
 * a request's name, path and latency metric, and the handling of its JSON response.
 */
package com.amazon.device.ads;

import org.json.JSONObject;

abstract class RequestBase {
    private String name;
    private String path;
    private MetricType latencyMetric;

    protected void setName(String name) {
        this.name = name;
    }

    protected void setPath(String path) {
        this.path = path;
    }

    protected void setLatencyMetric(MetricType latencyMetric) {
        this.latencyMetric = latencyMetric;
    }

    protected MetricType getMetric() {
        return latencyMetric;
    }

    public abstract void handleResponse(JSONObject json);
}

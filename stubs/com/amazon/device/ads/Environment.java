/*
 * Stand-in for the Amazon mobile-ads SDK class Environment (com.amazon.device.ads), which no registry serves:
 * the one instance and its metrics, which log each latency recorded for an ad.
 */
package com.amazon.device.ads;

class Environment {
    private static final Environment instance = new Environment();

    private final Metrics metrics = new Metrics();

    public static Environment getInstance() {
        return instance;
    }

    public Metrics getMetrics() {
        return metrics;
    }

    static class Metrics {
        private static final String TAG = Metrics.class.getSimpleName();

        public void recordLatency(String adId, MetricType metric) {
            AdLog.debug(TAG, "Latency %s recorded for ad %s", metric, adId);
        }
    }
}

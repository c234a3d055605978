/*
 * Stand-in for the Amazon mobile-ads SDK class MetricsRecorder (com.amazon.device.ads), which no registry serves:
 * the calls a recorder of metrics takes (times in nanoseconds).
 */
package com.amazon.device.ads;

abstract class MetricsRecorder {
    public abstract void start(MetricType metric);

    public abstract void startAt(MetricType metric, long timestamp);

    public abstract void startWithLabel(MetricType metric, String label);

    public abstract void stop(MetricType metric);

    public abstract void stopAt(MetricType metric, long endTimeNanos);

    public abstract void mark(MetricType metric);

    public abstract void markAt(MetricType metric, long timestamp);
}

/*
 * Pairs a metric type with an elapsed time in milliseconds.
 */
package com.amazon.device.ads;

class LongDurationMetricEvent extends MetricEvent {
	public final long elapsedMillis;
	
	public LongDurationMetricEvent(MetricType metric, long elapsedMillis) {
		super(metric);
		this.elapsedMillis = elapsedMillis;
	}
}

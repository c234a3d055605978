/*
 * Pairs a metric type with a fixed long value.
 */
package com.amazon.device.ads;

class LongValueMetricEvent extends MetricEvent {
	public final long longValue;

	public LongValueMetricEvent(MetricType metric, long longValue) {
		super(metric);
		this.longValue = longValue;
	}
}

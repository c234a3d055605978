/*
 * Pairs a metric type with a fixed long count.
 */
package com.amazon.device.ads;

class LongCountMetricEvent extends MetricEvent {
	public final long count;
	
	public LongCountMetricEvent(MetricType metric, long count) {
		super(metric);
		this.count = count;
	}
}

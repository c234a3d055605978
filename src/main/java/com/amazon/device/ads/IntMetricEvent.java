/*
 * Pairs a metric type with a fixed int value.
 */
package com.amazon.device.ads;

class IntMetricEvent extends MetricEvent {
	public final int value;

	public IntMetricEvent(MetricType metric, int value) {
		super(metric);
		this.value = value;
	}
}

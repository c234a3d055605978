/*
 * Pairs a metric type with a fixed string value.
 */
package com.amazon.device.ads;

class StringMetricEvent extends MetricEvent {
	public final String stringValue;
	
	public StringMetricEvent(MetricType metric, String stringValue) {
		super(metric);
		this.stringValue = stringValue;
	}
}

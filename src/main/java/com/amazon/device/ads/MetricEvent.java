/*
 * Base event holding only the immutable metric type that subclasses extend.
 */
package com.amazon.device.ads;

class MetricEvent {
	public final MetricType metric;

	public MetricEvent(MetricType metric) {
		this.metric = metric;
	}
}

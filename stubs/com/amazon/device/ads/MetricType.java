/*
 * Stand-in for the Amazon mobile-ads SDK enum MetricType (com.amazon.device.ads), which no registry serves.
 * Holds the metric the files here name.
 */
package com.amazon.device.ads;

enum MetricType {
    SIS_LATENCY_REGISTER
}

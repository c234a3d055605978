/*
 * Stand-in for the Amazon mobile-ads SDK interface Processor (com.amazon.device.ads), which no registry serves.
 * The files here only make and pass processors.
 */
package com.amazon.device.ads;

interface Processor {
}

/*
 * Integer parsing with a fallback value, and conversions between nanoseconds and milliseconds.
 */
package com.amazon.device.ads;

class TimeUnits {
	
	public static int parseIntOrDefault(String integerString, int defaultValue) {
		int value = defaultValue;
		try {
			// Null or non-numeric input throws NumberFormatException here, which keeps the
			// default.
			value = Integer.parseInt(integerString);
		} catch (NumberFormatException e) {
			// keep the default value
		}
		return value;
	}

	public static final long nanosToMillis(long nanos) {
		// Integer division truncates, so 1999999 ns gives 1 ms.
		return nanos / 1000000;
	}
	
	/**
	 * Above about 9.2e12 ms the product overflows long silently.
	 */
	public static final long millisToNanos(long millis) {
		return millis * 1000000;
	}
}

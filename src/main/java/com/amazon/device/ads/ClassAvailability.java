/*
 * Tells whether Class.forName can load the named class; returns false only on
 * ClassNotFoundException.
 */
package com.amazon.device.ads;

class ClassAvailability {

	public static boolean isClassAvailable(String className) {
		boolean isAvailable = false;
		try {
			Class.forName(className);
			isAvailable = true;
		} catch (ClassNotFoundException e) {
			// Class not found.
		}
		return isAvailable;
	}
}

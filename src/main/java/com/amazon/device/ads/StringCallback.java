package com.amazon.device.ads;

/**
 * A simple callback that gives access to a result as a string.
 */
interface StringCallback {
    /**
     * Assumes the responsibility for processing the result.
     * 
     * @param result The result.
     */
	void onResult(String result);
}

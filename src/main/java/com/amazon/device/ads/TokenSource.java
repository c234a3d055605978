package com.amazon.device.ads;

/**
 * Supplies a token.
 */
interface TokenSource {
	/**
	 * Gets the token.  If it is not available, null will be returned.
	 * 
	 * @return The token, or null if unavailable.
	 */
	String getToken();
}

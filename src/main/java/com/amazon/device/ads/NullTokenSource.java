package com.amazon.device.ads;

/**
 * A token source that never has a token.
 */
public class NullTokenSource implements TokenSource {

	/**
	 * Returns null.
	 */
	@Override
	public String getToken() {
		return null;
	}
}

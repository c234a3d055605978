package com.amazon.device.ads;

import android.graphics.Bitmap;

import java.io.InputStream;

import org.json.JSONObject;

/**
 * A wrapper for the InputStream that was returned by an HTTP response.  Gives
 * easy access to the response data.
 */
class ResponseReader {
	/**
	 * The tag used for logging.
	 */
	private static final String TAG = ResponseReader.class.getSimpleName();

	/**
	 * The underlying stream that the response data can be read from.
	 */
	private final InputStream responseStream;

	/**
	 * The tag used for each log statement produced by the ResponseReader.  This
	 * consists of the base TAG followed by any custom tag.
	 */
	private String logTag;

	/**
	 * Used to determine whether or not logging is enabled for the ResponseReader.
	 */
	private boolean loggingEnabled;
	
	/**
	 * Creates a new instance of a ResponseReader taking an input stream from
	 * which the response data can be read.
	 * 
	 * @param stream An input stream from an HTTP response.
	 */
	ResponseReader(InputStream stream) {
		// Logging starts off, so the body is logged only after setLoggingEnabled(true).
		loggingEnabled = false;
		logTag = TAG;
		responseStream = stream;
	}

	/**
	 * Converts the response stream into a string.
	 * 
	 * @return The response stream represented as a string.
	 */
	public String readBody() {
		// readBody, readJson and readBitmap all draw on the one responseStream. An InputStream
		// cannot rewind by itself.
		String response = StringUtils.readStream(responseStream);
		
		if (this.loggingEnabled) {
			AdLog.debug(logTag, "Response Body: %s", response);
		}
		
		return response;
	}

	/**
	 * Sets the logging tag to be used for all log statements in the class.
	 * 
	 * @param logTag The tag to use for logging.
	 */
	public void setLogTag(String logTag) {
		if (logTag == null) {
			this.logTag = TAG;
		} else {
			// Always built from TAG, so repeated calls replace the suffix rather than stacking it,
			// e.g. "ResponseReader Foo".
			this.logTag = TAG + " " + logTag;
		}
	}

	/**
	 * Enables or disables logging in the reader.
	 * 
	 * @param loggingEnabled True to enable logging, false otherwise.
	 */
	public void setLoggingEnabled(boolean loggingEnabled) {
		this.loggingEnabled = loggingEnabled;
	}
	
	/**
	 * Converts the response stream into a JSONObject.
	 * 
	 * @return The response stream represented as a JSONObject.
	 */
    public JSONObject readJson() {
        // Reads the body text first, so a debug log of the body applies here too.
        return JSONUtils.toJsonObject(readBody());
    }

    /**
     * Converts the response stream into a bitmap.
     * 
     * @return The response stream represented as a bitmap.
     */
    public Bitmap readBitmap() {
        return BitmapUtils.decodeStream(responseStream);
    }
}

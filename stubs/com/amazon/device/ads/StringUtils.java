/*
 * Stand-in for the Amazon mobile-ads SDK class StringUtils (com.amazon.device.ads), which no registry serves.
 */
package com.amazon.device.ads;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

class StringUtils {
    private static final String TAG = StringUtils.class.getSimpleName();

    /** True for null or a string of only whitespace. */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** Reads the stream to its end as UTF-8; null when reading fails. The stream is left open. */
    public static String readStream(InputStream stream) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            int read;
            while ((read = stream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            AdLog.error(TAG, "Could not read stream: %s", e.getMessage());
            return null;
        }
    }
}

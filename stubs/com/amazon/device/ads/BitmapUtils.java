/*
 * Stand-in for the Amazon mobile-ads SDK class BitmapUtils (com.amazon.device.ads), which no registry serves.
 */
package com.amazon.device.ads;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

class BitmapUtils {
    /** Decodes an image from the stream; null when it holds no image. */
    public static Bitmap decodeStream(InputStream stream) {
        return BitmapFactory.decodeStream(stream);
    }
}

/*
 * Static helper that makes a Drawable skip its state-transition animation.
 */
package unnamed;

import android.graphics.drawable.Drawable;

class DrawableUtils {
    public static void jumpToCurrentState(Drawable drawable) {
        drawable.jumpToCurrentState();
    }
}

/*
 * Stand-in for the Amazon mobile-ads SDK enum ForceOrientation (com.amazon.device.ads), which no registry serves.
 * Its text is the MRAID value: lower case.
 */
package com.amazon.device.ads;

import java.util.Locale;

enum ForceOrientation {
    PORTRAIT,
    LANDSCAPE,
    NONE;

    @Override
    public String toString() {
        return name().toLowerCase(Locale.US);
    }
}

/*
 * Holds whether orientation may change (default true) and which orientation is forced (default
 * NONE), and renders both as a JSON object string.
 */
package com.amazon.device.ads;

import java.util.Locale;

class OrientationProperties {
    private Boolean allowOrientationChange = true;
    private ForceOrientation forceOrientation = ForceOrientation.NONE;

    public Boolean getAllowOrientationChange() {
        return allowOrientationChange;
    }

    public void setForceOrientation(ForceOrientation forceOrientation) {
        this.forceOrientation = forceOrientation;
    }

    public void setAllowOrientationChange(Boolean allowOrientationChange) {
        this.allowOrientationChange = allowOrientationChange;
    }

    public ForceOrientation getForceOrientation() {
        return this.forceOrientation;
    }

    @Override
    public String toString() {
        // Locale.US keeps the format fixed. The setters accept null, and a null field makes this
        // call throw NullPointerException.
        return String.format(Locale.US,
                "{\"allowOrientationChange\":%s,\"forceOrientation\":\"%s\"}",
                allowOrientationChange.toString(), forceOrientation.toString());
    }
}

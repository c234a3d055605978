/*
 * Stand-in for the Amazon mobile-ads SDK class AdProperties (com.amazon.device.ads), which no registry serves:
 * the properties of a loaded ad.
 */
package com.amazon.device.ads;

public class AdProperties {
    public enum AdType {
        IMAGE_BANNER("Image Banner"),
        MRAID_1("MRAID 1.0"),
        MRAID_2("MRAID 2.0"),
        INTERSTITIAL("Interstitial");

        private final String type;

        AdType(String type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return type;
        }
    }

    private final AdType adType;

    public AdProperties(AdType adType) {
        this.adType = adType;
    }

    public AdType getAdType() {
        return adType;
    }
}

/*
 * Stand-in for the Amazon mobile-ads SDK class DefaultAdListener (com.amazon.device.ads), which no registry serves:
 * an ad listener whose every callback logs the event; subclasses override the ones they care about.
 */
package com.amazon.device.ads;

public class DefaultAdListener {
    private static final String TAG = DefaultAdListener.class.getSimpleName();

    public void onAdLoaded(Ad ad, AdProperties adProperties) {
        AdLog.debug(TAG, "Default ad listener called - AdLoaded.");
    }

    public void onAdFailedToLoad(Ad ad, AdError error) {
        AdLog.debug(TAG, "Default ad listener called - Ad Failed to Load. Error code: %s, Error Message: %s",
                error.getCode(), error.getMessage());
    }

    public void onAdExpanded(Ad ad) {
        AdLog.debug(TAG, "Default ad listener called - Ad Will Expand.");
    }

    public void onAdCollapsed(Ad ad) {
        AdLog.debug(TAG, "Default ad listener called - Ad Collapsed.");
    }
}

/*
 * Stand-in for Google Mobile Ads (play-services-ads) AdListener, which no registry here serves.
 * Like the real one, every callback does nothing until a subclass overrides it.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }
}

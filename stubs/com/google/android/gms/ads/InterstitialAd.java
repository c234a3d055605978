/*
 * Stand-in for Google Mobile Ads (play-services-ads) InterstitialAd, which no registry here
 * serves. No network: loadAd reports onAdLoaded on the main looper (after the caller has set its
 * listener, as the real asynchronous load does), and show, once loaded, reports onAdClosed, so the
 * app's own counting and reloading run.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        // The stand-in needs no context: it shows no screen of its own.
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Loads without an ad unit ID being set, unlike Google Mobile Ads, which throws
     * IllegalStateException when loadAd comes before setAdUnitId.
     */
    public void loadAd(AdRequest request) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    /** Like the real one, shows nothing unless an ad has loaded; each load serves one showing. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        });
    }
}

/*
 * Stand-in for Google Mobile Ads (play-services-ads) AdView, the banner, which no registry here
 * serves. It can be placed in layout XML; loading never goes to the network and succeeds at once,
 * leaving the banner empty.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdRequest loadedRequest;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Checks neither ad size nor unit ID, unlike Google Mobile Ads, which throws
     * IllegalStateException.
     */
    public void loadAd(AdRequest request) {
        loadedRequest = request;
    }
}

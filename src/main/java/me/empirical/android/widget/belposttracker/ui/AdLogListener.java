/*
 * Logs Amazon ad events through Android's error-level log under one fixed tag, overriding only the
 * collapse, expand, load and load-failure callbacks of DefaultAdListener; every other callback
 * keeps the library's default behaviour.
 */
package me.empirical.android.widget.belposttracker.ui;

import android.util.Log;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.DefaultAdListener;

public class AdLogListener extends DefaultAdListener {
    @Override
    public void onAdCollapsed(Ad ad) {
        Log.e("SampleAdListener", "Ad collapsed.");
    }

    @Override
    public void onAdExpanded(Ad ad) {
        Log.e("SampleAdListener", "Ad expanded.");
    }

    /*
     * This event is called once an ad loads successfully.
     */
    @Override
    public void onAdLoaded(Ad ad, AdProperties properties) {
        // The ad type from the load properties leads the message, so the log shows which kind of
        // ad arrived.
        Log.e("SampleAdListener", properties.getAdType().toString() + " ad loaded successfully.");
    }

    @Override
    public void onAdFailedToLoad(Ad ad, AdError error) {
        // The error text is appended right after the callback name with no separator.
        Log.e("SampleAdListener", "onAdFailedToLoad" + error.getMessage());
        if (error.getCode().equals(AdError.ErrorCode.NO_FILL)) {
            // no ad to show for this request
        }
    }
}

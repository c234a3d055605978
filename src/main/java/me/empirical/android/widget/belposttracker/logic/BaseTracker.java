/*
 * Shared base for carrier trackers. It supplies a browser user agent for requests, the current
 * time shifted by the device zone offset, and a one-second pause for retry loops. refresh does
 * nothing unless a subclass overrides it.
 */
package me.empirical.android.widget.belposttracker.logic;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.reflect.Constructor;
import java.util.Date;
import java.util.TimeZone;

public  abstract class BaseTracker implements TrackingStore {

    @Override
    public void refresh(Context context, String parcelNumber) {

    }

    /**
     * On API 17 and later the platform default is read. Earlier versions call the hidden
     * WebSettings(Context, WebView) constructor by reflection and fall back to a new WebView if
     * that fails. Any Throwable from either path yields the fixed string below.
     */
    static String getUserAgent(Context context) {
        String ua;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                ua = WebViewUserAgent.getUserAgent(context);
            } else {
                try {
                    Constructor<WebSettings> constructor = WebSettings.class.getDeclaredConstructor(Context.class, WebView.class);
                    constructor.setAccessible(true);
                    try {
                        WebSettings settings = constructor.newInstance(context, null);
                        ua = settings.getUserAgentString();
                    } finally {
                        // Access is reset even when newInstance throws.
                        constructor.setAccessible(false);
                    }
                } catch (Exception e) {
                    ua = new WebView(context).getSettings().getUserAgentString();
                }
            }
        }catch (Throwable e){
            ua = "Mozilla/5.0 (Linux; Android 4.4.4; XT1080 Build/SU6-7) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/33.0.0.0 Mobile Safari/537.36";
        }
        return ua;
    }

    /**
     * Adds the raw offset, which ignores daylight saving; for a zone at UTC+3 that adds 10,800,000
     * ms to the epoch time.
     */
    static Date getLocalDate() {
        return new Date(TimeZone.getDefault().getRawOffset() + new Date().getTime());
    }

    /**
     * Blocks the calling thread for one second; an interruption ends the sleep early and is only
     * logged, as is any Error.
     */
    void pauseBeforeRetry() {
        Log.d("doSleep started", "");
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            Log.w("interupt", e);
        } catch (Error e) {
            Log.w("error", e);
        }
        Log.d("doSleep ended", "");
    }
}

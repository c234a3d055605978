/*
 * Reads the platform default user agent, an API 17 call that BaseTracker reaches only on SDK 17 or
 * later.
 */
package me.empirical.android.widget.belposttracker.logic;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
class WebViewUserAgent {
	static String getUserAgent(Context context) {
		return WebSettings.getDefaultUserAgent(context);
	}

}

package me.empirical.android.widget.belposttracker.logic;

import android.annotation.TargetApi;
import android.content.Context;
import android.webkit.WebSettings;

/**
 * Kept in its own class so the API 17 call is reached only after the version check.
 */
@TargetApi(17)
class WebViewUserAgent {
	static String getUserAgent(Context context) {
		return WebSettings.getDefaultUserAgent(context);
	}

}

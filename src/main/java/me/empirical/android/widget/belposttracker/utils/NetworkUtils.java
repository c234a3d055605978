/*
 * Checks the active network before network work is tried; no connectivity service or no active
 * network counts as offline.
 */
package me.empirical.android.widget.belposttracker.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

	/**
	 * True when a network is connected, so a fetch from the tracking site can be tried.
	 */
	public static boolean isConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (manager == null) {
			return false;
		}
		NetworkInfo info = manager.getActiveNetworkInfo();
		// A network that is present but still connecting is not counted.
		return info != null && info.isConnected();
	}
}

package me.empirical.android.widget.belposttracker.utils;

import android.content.Context;
import android.net.Uri;

/**
 * Alarm intents differ only by their data Uri, so each tracking code gets its own: alarms of two
 * parcels then never replace or cancel each other.
 */
public class TrackingUris {

	public static Uri buildUri(String trackingCode, Context context) {
		return new Uri.Builder()
				.scheme("parcel")
				.authority(context.getPackageName())
				.appendPath("tracking")
				.appendPath(trackingCode)
				.build();
	}
}

/*
 * All the date helpers print and parse in UTC, so stored values are never shifted by a zone. parse
 * and format use fixed patterns, formatRelative shifts the real now by the device's offset before
 * comparing, and removeParcel only starts a DeleteTask.
 */
package me.empirical.android.widget.belposttracker.utils;

import android.app.Activity;
import android.content.Context;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import me.empirical.android.widget.belposttracker.logic.DeleteTask;

/**
 * Event dates hold the site's local time read as UTC (the "not found" event is dated now plus the
 * zone offset, and the event lists format in UTC), so parsing and formatting here use UTC too and
 * show the time as the site gave it.
 */
public class DateFormatter {

	private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

	/**
	 * Null when the text is missing or does not fit the pattern.
	 */
	public static Date parse(String text, String pattern) {
		if (text == null) {
			return null;
		}
		// A new SimpleDateFormat is made per call because the class is not thread-safe and the
		// pattern differs between callers.
		SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
		format.setTimeZone(UTC);
		try {
			// parse matches from the start of the text and ignores anything after a complete
			// match.
			return format.parse(text.trim());
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * "" for a null or epoch date, the value the code uses for "no date".
	 */
	public static String format(Date date) {
		if (date == null || date.getTime() == 0) {
			return "";
		}
		SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault());
		format.setTimeZone(UTC);
		return format.format(date);
	}

	/**
	 * How long ago the event was, like "3 hours ago"; "" for a null or epoch date. Now is taken in
	 * the same local-time-as-UTC form as the event dates.
	 */
	public static String formatRelative(Context context, Date date) {
		if (date == null || date.getTime() == 0) {
			return "";
		}
		long now = System.currentTimeMillis();
		// At UTC+3 the offset adds three hours, so an event the site dated 12:00 compared at 10:00
		// UTC, 13:00 local, reads as one hour ago.
		now += TimeZone.getDefault().getOffset(now);
		// MINUTE_IN_MILLIS makes minutes the finest unit of the span.
		return DateUtils.getRelativeTimeSpanString(date.getTime(), now, DateUtils.MINUTE_IN_MILLIS).toString();
	}

	/**
	 * Removes the parcel everywhere in the background: its rows, preferences, alarm and widget
	 * binding.
	 */
	public static void removeParcel(String trackingCode, Activity activity) {
		new DeleteTask().execute(activity, trackingCode);
	}
}

/*
 * Adds and removes tracking codes in one preference string set stored under KEY. Each call reads
 * the set, edits a copy and writes it back, so a code appears at most once.
 */
package me.empirical.android.widget.belposttracker.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashSet;
import java.util.Set;

/**
 * The tracking codes that have an alarm Uri, kept as a string set in the default preferences.
 */
public class WidgetUriStore {

	private static final String KEY = "me.empirical.android.widget.belposttracker.TRACKING_URIS";

	public static void addUri(String trackingCode, Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// The set getStringSet returns must not be changed in place, so a copy is stored.
		Set<String> codes = new HashSet<String>(prefs.getStringSet(KEY, new HashSet<String>()));
		// Set.add returns false for a code that is already present, so a duplicate add writes
		// nothing.
		if (codes.add(trackingCode)) {
			// commit writes synchronously, so the new set is stored before the method returns.
			prefs.edit().putStringSet(KEY, codes).commit();
		}
	}

	public static void removeUri(String trackingCode, Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		Set<String> codes = new HashSet<String>(prefs.getStringSet(KEY, new HashSet<String>()));
		if (codes.remove(trackingCode)) {
			prefs.edit().putStringSet(KEY, codes).commit();
		}
	}
}

/*
 * Each value lives under a fixed prefix plus the tracking code, so one code's values are found,
 * overwritten and removed by building the same keys again. saveParcel and loadParcel carry the
 * status record, saveName and saveStartDate the form's fields, and deleteParcel clears all five.
 * Every write goes through commit, which writes synchronously.
 */
package me.empirical.android.widget.belposttracker.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;

import java.util.Date;

import me.empirical.android.widget.belposttracker.beans.ParcelRecord;
import me.empirical.android.widget.belposttracker.beans.ParcelStatus;

/**
 * The last status of each parcel, its name and its start date, kept in the default shared
 * preferences under keys ending in the tracking code. The list loader and the details screen read
 * the same keys directly.
 */
public class ParcelPrefs {

	private static final String PREFIX = "me.empirical.android.widget.belposttracker.";
	private static final String STATUS = PREFIX + "PARCEL_STATUS_";
	private static final String POST_OFFICE = PREFIX + "POST_OFFICE_";
	private static final String EVENT_TIME = PREFIX + "EVENT_TIME_LONG_";
	private static final String NAME = PREFIX + "NAME_TRACKING_PARCEL_";
	private static final String START_DATE = PREFIX + "START_TRACKING_DATE_";

	private static SharedPreferences prefs(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	/**
	 * Stores the status code, its text or place, the event time and the parcel name the record
	 * carries in its note. A missing date is stored as 0.
	 */
	public static void saveParcel(ParcelRecord record, Context context, String trackingCode) {
		Date date = record.getDate();
		// The four values share one editor and are committed together.
		prefs(context).edit()
				.putInt(STATUS + trackingCode, record.getStatus().getCode())
				.putString(POST_OFFICE + trackingCode, record.getLocation())
				.putLong(EVENT_TIME + trackingCode, date == null ? 0 : date.getTime())
				.putString(NAME + trackingCode, record.getNote())
				.commit();
	}

	/**
	 * Never null: a parcel with nothing saved gives NOTHING_FOUND, an empty text and the epoch.
	 * Only records from StatusMapper are saved and every one of them is green, so the colour is
	 * not stored.
	 */
	public static ParcelRecord loadParcel(Context context, String trackingCode) {
		SharedPreferences sp = prefs(context);
		ParcelStatus status = ParcelStatus.fromCode(sp.getInt(STATUS + trackingCode,
				ParcelStatus.NOTHING_FOUND.getCode()));
		String location = sp.getString(POST_OFFICE + trackingCode, "");
		// A stored or missing 0 gives the epoch, which DateFormatter.format prints as "".
		Date date = new Date(sp.getLong(EVENT_TIME + trackingCode, 0));
		String name = sp.getString(NAME + trackingCode, "");
		return new ParcelRecord(name, status, location, date, Color.GREEN);
	}

	public static void saveName(Context context, String trackingCode, String name) {
		prefs(context).edit().putString(NAME + trackingCode, name).commit();
	}

	public static void saveStartDate(Context context, String trackingCode, Date date) {
		// A null date is stored as 0, which loadStartDate reads the same as an absent key.
		prefs(context).edit().putLong(START_DATE + trackingCode, date == null ? 0 : date.getTime()).commit();
	}

	/**
	 * The epoch when no start date is stored, as the list loader reads a stored 0.
	 */
	public static Date loadStartDate(Context context, String trackingCode) {
		return new Date(prefs(context).getLong(START_DATE + trackingCode, 0));
	}

	public static void deleteParcel(Context context, String trackingCode) {
		// All five keys of the code are removed in one commit.
		prefs(context).edit()
				.remove(STATUS + trackingCode)
				.remove(POST_OFFICE + trackingCode)
				.remove(EVENT_TIME + trackingCode)
				.remove(NAME + trackingCode)
				.remove(START_DATE + trackingCode)
				.commit();
	}
}

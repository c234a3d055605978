/*
 * Checks, with no network or UI, how StatusMapper turns an event text into a status, how
 * DateFormatter reads and prints dates, and how ParcelPrefs stores, defaults and deletes a
 * parcel's saved state.
 */
package me.empirical.android.widget.belposttracker.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.util.Date;

import me.empirical.android.widget.belposttracker.beans.ParcelRecord;
import me.empirical.android.widget.belposttracker.beans.ParcelStatus;
import me.empirical.android.widget.belposttracker.beans.TrackingEvent;
import me.empirical.android.widget.belposttracker.utils.DateFormatter;
import me.empirical.android.widget.belposttracker.utils.ParcelPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rules of the status mapping, the date texts and the saved parcel status. */
@RunWith(RobolectricTestRunner.class)
public class TrackingRulesTest {

	private static ParcelRecord map(String text) {
		// Every mapped event shares the date new Date(5) and the location "Minsk", so only the
		// text varies.
		return StatusMapper.toRecord(new TrackingEvent(new Date(5), text, "Minsk"));
	}

	@Test
	public void statusMapperMapsKnownTextsAndLeavesOthersUnspecified() {
		// A delivered text followed by a place and a number still maps to DELIVERED, so the match
		// is not made on the whole text.
		assertEquals(ParcelStatus.DELIVERED, map("Delivered, Minsk 3").getStatus());
		assertEquals(ParcelStatus.NOTHING_FOUND, map("Not found, please try again later").getStatus());
		assertEquals(ParcelStatus.NO_UPDATE, map("noupdate").getStatus());
		ParcelRecord other = map("Departed from sorting center");
		assertEquals(ParcelStatus.NOT_SPECIFIED, other.getStatus());
		// An unknown text keeps the event's location and date in the record.
		assertEquals("Minsk", other.getLocation());
		assertEquals(new Date(5), other.getDate());
	}

	@Test
	public void dateFormatterReadsSiteTimeAsUtcAndShowsNoDateAsEmpty() {
		Date date = DateFormatter.parse("2016-01-31 14:05", "yyyy-MM-dd HH:mm");
		// 1454249100000 ms is 2016-01-31 14:05 in UTC, so the site time is read as UTC, and format
		// prints it back unchanged as dd.MM.yyyy HH:mm.
		assertEquals(1454249100000L, date.getTime());
		assertEquals("31.01.2016 14:05", DateFormatter.format(date));
		// A text that does not match the pattern, or null, gives null rather than an exception.
		assertNull(DateFormatter.parse("31/01/2016", "yyyy-MM-dd HH:mm"));
		assertNull(DateFormatter.parse(null, "yyyy-MM-dd HH:mm"));
		assertEquals("", DateFormatter.format(null));
		// The epoch-zero date counts as no date, so it prints as empty, just like null.
		assertEquals("", DateFormatter.format(new Date(0)));
		assertEquals("", DateFormatter.formatRelative(RuntimeEnvironment.getApplication(), new Date(0)));
	}

	@Test
	public void parcelPrefsRoundTripAndUnsavedDefaults() {
		Context ctx = RuntimeEnvironment.getApplication();
		ParcelRecord unsaved = ParcelPrefs.loadParcel(ctx, "A1");
		// Robolectric gives each test a fresh application, so A1 starts unsaved: NOTHING_FOUND, an
		// empty location and a zero date.
		assertEquals(ParcelStatus.NOTHING_FOUND, unsaved.getStatus());
		assertEquals("", unsaved.getLocation());
		assertEquals(0, unsaved.getDate().getTime());

		ParcelPrefs.saveParcel(new ParcelRecord("Shoes", ParcelStatus.DELIVERED, "Minsk", new Date(77), 0), ctx, "A1");
		ParcelPrefs.saveStartDate(ctx, "A1", new Date(33));
		ParcelRecord loaded = ParcelPrefs.loadParcel(ctx, "A1");
		assertEquals(ParcelStatus.DELIVERED, loaded.getStatus());
		assertEquals("Minsk", loaded.getLocation());
		assertEquals(new Date(77), loaded.getDate());
		assertEquals("Shoes", loaded.getNote());
		assertEquals(new Date(33), ParcelPrefs.loadStartDate(ctx, "A1"));

		// deleteParcel clears the status, the note and the start date together, so all three read
		// back as defaults.
		ParcelPrefs.deleteParcel(ctx, "A1");
		assertEquals(ParcelStatus.NOTHING_FOUND, ParcelPrefs.loadParcel(ctx, "A1").getStatus());
		assertEquals("", ParcelPrefs.loadParcel(ctx, "A1").getNote());
		assertEquals(0, ParcelPrefs.loadStartDate(ctx, "A1").getTime());
	}
}

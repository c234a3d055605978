/*
 * Drives UpdateTask end to end. Each test registers a parcel in the app database and ParcelPrefs,
 * serves rows from a TrackingSiteStub and runs the task synchronously. It then checks the stored
 * events, the saved status, the active flag and the alarms. DATA feeds every test unless a test
 * restarts the site with other rows.
 */
package me.empirical.android.widget.belposttracker.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.empirical.android.widget.belposttracker.beans.App;
import me.empirical.android.widget.belposttracker.beans.ParcelDetails;
import me.empirical.android.widget.belposttracker.beans.ParcelStatus;
import me.empirical.android.widget.belposttracker.beans.TrackingEvent;
import me.empirical.android.widget.belposttracker.stub.TrackingSiteStub;
import me.empirical.android.widget.belposttracker.ui.BelpostTrackerMainActivity;
import me.empirical.android.widget.belposttracker.utils.AlarmCanceller;
import me.empirical.android.widget.belposttracker.utils.DateFormatter;
import me.empirical.android.widget.belposttracker.utils.ParcelPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import unnamed.ParcelDatabase;

/** Refreshing a parcel against the tracking site stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TrackParcelTest {

	// the site lists the newest event first; one row carries the "Yanwen " prefix the tracker drops
	private static final String DATA = "UG2YW | 2026-12-08 06:20 | In transit to destination country\n"
			+ "UG2YW | 2026-12-01 08:00 | Yanwen Shipment accepted\n"
			+ "RB1CN | 2026-11-02 09:30 | Shipment accepted\n"
			+ "RB1CN | 2026-11-20 14:15 | Delivered, Minsk\n";

	private TrackingSiteStub site;
	private String oldUrl;
	private Context ctx;
	private ParcelDatabase db;

	@Before
	public void setUp() throws Exception {
		// With the inline executor, AsyncTask background work runs on the calling thread, so
		// execute has finished its fetch when it returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// The property is saved before pointTrackerHere so that tearDown can restore it.
		oldUrl = System.getProperty(TrackingSiteStub.URL_PROPERTY);
		site = TrackingSiteStub.start(0, DATA).pointTrackerHere();
		ctx = RuntimeEnvironment.getApplication();
		db = App.getDatabase();
	}

	@After
	public void tearDown() {
		site.stop();
		// A property that was unset before is cleared rather than set, because System.setProperty
		// throws on a null value.
		if (oldUrl == null) System.clearProperty(TrackingSiteStub.URL_PROPERTY);
		else System.setProperty(TrackingSiteStub.URL_PROPERTY, oldUrl);
	}

	private ParcelDetails track(String code) {
		// Each parcel is named "Gift " plus its code, in both the database row and ParcelPrefs;
		// the first test looks for that name on screen, and the deliveredNumber test passes the
		// returned details to AlarmCanceller.
		ParcelDetails parcel = new ParcelDetails().setTrackingNumber(code).setName("Gift " + code).setUpdateTime(3600000);
		db.addParcelConfiguration(parcel);
		ParcelPrefs.saveName(ctx, code, "Gift " + code);
		return parcel;
	}

	private void refresh(String code) {
		new UpdateTask().execute(ctx, code);
		// Idling delivers the task's result step, which was posted to the main looper, before the
		// test reads any state.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static List<String> descriptions(List<TrackingEvent> events) {
		List<String> texts = new ArrayList<String>();
		for (TrackingEvent e : events) texts.add(e.getDescription());
		return texts;
	}

	private static void collectTexts(View view, StringBuilder out) {
		// Unlike StartApp's walk, this one also collects hidden views and empty texts, one per
		// line.
		if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), out);
		}
	}

	@Test
	public void knownNumberStoresEventsInOrderSavesStatusAndListShowsIt() {
		track("UG2YW");
		refresh("UG2YW");
		// Refreshing twice checks that events already stored are not added again.
		refresh("UG2YW"); // nothing new the second time

		// The site lists the newest event first, yet the events come back oldest first, and the
		// accepted row has lost its prefix.
		assertEquals(List.of("Shipment accepted", "In transit to destination country"),
				descriptions(db.getStatusesByTracking("UG2YW")));
		// "In transit to destination country" matches no known text, so the status is
		// NOT_SPECIFIED and the parcel stays active.
		assertEquals(ParcelStatus.NOT_SPECIFIED, ParcelPrefs.loadParcel(ctx, "UG2YW").getStatus());
		// The saved date is that of the newest event, with the site time read as UTC.
		assertEquals(DateFormatter.parse("2026-12-08 06:20", "yyyy-MM-dd HH:mm"),
				ParcelPrefs.loadParcel(ctx, "UG2YW").getDate());
		assertTrue(db.getParcelByTracking("UG2YW").isActive());

		BelpostTrackerMainActivity activity = Robolectric.buildActivity(BelpostTrackerMainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		StringBuilder texts = new StringBuilder();
		collectTexts(activity.getWindow().getDecorView(), texts);
		assertTrue(texts.toString(), texts.indexOf("Gift UG2YW") >= 0);
		assertTrue(texts.toString(), texts.indexOf("In transit to destination country") >= 0);
	}

	@Test
	public void unknownNumberGivesNotFoundOnce() {
		track("ZZ404");
		refresh("ZZ404");
		refresh("ZZ404");

		// Two misses still leave a single not-found event.
		assertEquals(List.of("Not found, please try again later"), descriptions(db.getStatusesByTracking("ZZ404")));
		assertEquals(ParcelStatus.NOTHING_FOUND, ParcelPrefs.loadParcel(ctx, "ZZ404").getStatus());
	}

	@Test
	public void deliveredNumberEndsInactiveWithAlarmCancelled() {
		// Exactly one alarm is scheduled for the parcel before the refresh.
		AlarmCanceller.setAlarm(ctx, track("RB1CN"));
		AlarmManager alarms = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
		assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());

		refresh("RB1CN");

		// The RB1CN rows run oldest first in DATA, and the later delivered row decides the status;
		// delivery cancels the alarm and moves the parcel to the inactive list.
		assertEquals(ParcelStatus.DELIVERED, ParcelPrefs.loadParcel(ctx, "RB1CN").getStatus());
		assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
		assertTrue(db.getActiveParcels().isEmpty());
		assertEquals("RB1CN", db.getInactiveParcels().get(0).getTrackingNumber());
	}

	@Test
	public void noNetworkChangesNothing() {
		track("UG2YW");
		ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the refresh must change nothing: no events, no saved status key,
		// and the parcel stays active.
		shadowOf(cm).setActiveNetworkInfo(null);

		refresh("UG2YW");

		assertTrue(db.getStatusesByTracking("UG2YW").isEmpty());
		assertFalse(PreferenceManager.getDefaultSharedPreferences(ctx)
				.contains("me.empirical.android.widget.belposttracker.PARCEL_STATUS_UG2YW"));
		assertTrue(db.getParcelByTracking("UG2YW").isActive());
	}

	@Test
	public void realEventsReplaceNotFoundAndALaterMissKeepsThem() throws Exception {
		track("LATE1");
		refresh("LATE1");
		// The first refresh finds no LATE1 rows in DATA and stores a not-found event; the site is
		// then restarted with one real row.
		site.stop();
		site = TrackingSiteStub.start(0, "LATE1 | 2026-12-05 10:00 | Shipment accepted\n").pointTrackerHere();
		refresh("LATE1");
		site.stop();
		site = TrackingSiteStub.start(0, "").pointTrackerHere();
		// The empty site gives another miss, which must not bring back the not-found event or its
		// status; reassigning site lets tearDown stop the last server.
		refresh("LATE1");

		assertEquals(List.of("Shipment accepted"), descriptions(db.getStatusesByTracking("LATE1")));
		assertEquals(ParcelStatus.NOT_SPECIFIED, ParcelPrefs.loadParcel(ctx, "LATE1").getStatus());
	}
}

/*
 * Exercises the parcel details screen on one seeded parcel with three events, two of them unread,
 * opened either as a notification tap or from the list. Each test builds
 * BelpostTrackerMainActivity and then reads the statuses RecyclerView, the toolbar menu and the
 * database through small helpers. seed runs before every test: it pre-sets
 * KEY_LIGHT_DESIGN_ASK_DIALOG, makes AsyncTasks run inline, and writes the parcel, its events and
 * its saved name. Row state is read back through texts and the colour behind innerClickableItem,
 * database state through ParcelDatabase queries.
 */
package me.empirical.android.widget.belposttracker.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.empirical.android.widget.belposttracker.beans.App;
import me.empirical.android.widget.belposttracker.beans.ParcelDetails;
import me.empirical.android.widget.belposttracker.beans.TrackingEvent;
import me.empirical.android.widget.belposttracker.ui.BelpostTrackerMainActivity;
import me.empirical.android.widget.belposttracker.utils.ActionBarIds;
import me.empirical.android.widget.belposttracker.utils.ParcelActions;
import me.empirical.android.widget.belposttracker.utils.ParcelPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import unnamed.ParcelDatabase;
import unnamed.ViewIds;

/** The parcel details screen: events, read marks, fave, delivered, remove, notification tap. */
@RunWith(RobolectricTestRunner.class)
public class StatusesFragmentTest {

	private static final String CODE = "RS111111111CN";
	/**
	 * Background colour of the clickable area of an unread event row; read rows are
	 * Color.TRANSPARENT.
	 */
	private static final int UNREAD = 0xFFFFF9C4;
	/**
	 * Obtained from App.getDatabase(), so seeded data and changes made through the UI are both
	 * visible through it.
	 */
	private ParcelDatabase db;
	private BelpostTrackerMainActivity activity;

	@Before
	public void seed() {
		Context ctx = RuntimeEnvironment.getApplication();
		PreferenceManager.getDefaultSharedPreferences(ctx).edit()
				.putBoolean("KEY_LIGHT_DESIGN_ASK_DIALOG", true).commit();
		// Runs every AsyncTask body on the calling thread, so loading events and menu actions
		// complete during a looper idle instead of on a worker.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		db = App.getDatabase();
		db.addParcelConfiguration(new ParcelDetails().setTrackingNumber(CODE).setName("Gift")
				.setWidgetId(ActionBarIds.negativeTwo));
		// Events are inserted out of time order (1.0e12, then 1.3e12, then 1.2e12 ms) so the
		// screen's newest-first sort is actually exercised.
		db.addStatus(new TrackingEvent(new Date(1000000000000L), "Accepted", "Shenzhen"), CODE);
		db.addStatus(new TrackingEvent(new Date(1300000000000L), "Arrived", "Minsk"), CODE);
		// Departed has an empty place, which its row hides.
		db.addStatus(new TrackingEvent(new Date(1200000000000L), "Departed", ""), CODE);
		// Marks Accepted read, leaving Arrived and Departed unread, so countNewStatuses starts at
		// 2.
		db.markStatusRead(new TrackingEvent(new Date(1000000000000L), "Accepted", null), CODE);
		// The saved name is the preference the remove test expects to disappear.
		ParcelPrefs.saveName(ctx, CODE, "Gift");
	}

	/** Opens the details as a notification tap does. */
	private void openFromNotification(String code) {
		// CLICKED_NOTIFICATION together with TRACKING_CODE makes the activity open the details for
		// that code directly, as the fragment tagged myFragment.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BelpostTrackerMainActivity.class)
				.putExtra("me.empirical.android.widget.belposttracker.CLICKED_NOTIFICATION", true)
				.putExtra("me.empirical.android.widget.belposttracker.TRACKING_CODE", code);
		activity = Robolectric.buildActivity(BelpostTrackerMainActivity.class, intent).setup().get();
		idle();
	}

	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The menu lives on the Toolbar view, so items are looked up and triggered there rather than
	 * through the activity's options menu.
	 */
	private Menu menu() {
		return ((Toolbar) activity.findViewById(ViewIds.toolbar)).getMenu();
	}

	private void select(int id) {
		menu().performIdentifierAction(id, 0);
		idle();
	}

	private boolean shown(int id) {
		return menu().findItem(id).isVisible();
	}

	/**
	 * Robolectric does no real layout, so the list is measured and laid out in a 480 by 2000 area,
	 * tall enough for every row to be attached as a child before it is read.
	 */
	private RecyclerView list() {
		RecyclerView list = (RecyclerView) activity.findViewById(ViewIds.statuses_list_view);
		list.measure(0, 0);
		list.layout(0, 0, 480, 2000);
		return list;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Assumes the background is a ColorDrawable; read and unread are told apart only by its
	 * colour.
	 */
	private static int tint(View row) {
		return ((ColorDrawable) row.findViewById(ViewIds.innerClickableItem).getBackground()).getColor();
	}

	private int unreadInDb() {
		return db.countNewStatuses(CODE);
	}

	/**
	 * Tapping the top row clears its tint at once, drops the unread count from 2 to 1 and leaves
	 * the event at index 1 of getStatusesByTracking with sort index 0.
	 */
	@Test
	public void notificationTapShowsEventsNewestFirstUnreadTintedAndTapMarksRead() {
		openFromNotification(CODE);
		assertEquals("Gift", activity.getSupportActionBar().getTitle());
		assertEquals(CODE, activity.getSupportActionBar().getSubtitle());
		assertTrue(activity.getSupportFragmentManager().findFragmentByTag("myFragment") instanceof StatusesFragment);

		RecyclerView list = list();
		List<String> events = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++) {
			events.add(text(list.getChildAt(i), ViewIds.card_statuses_inner_event));
		}
		// Newest first: Arrived (1.3e12) before Departed (1.2e12) before Accepted (1.0e12),
		// whatever the insertion order.
		assertEquals(java.util.Arrays.asList("Arrived", "Departed", "Accepted"), events);
		assertEquals("Minsk", text(list.getChildAt(0), ViewIds.card_statuses_inner_place));
		// Rows 0 and 1 are the two unread events; row 2 is the one marked read in seed.
		assertEquals(UNREAD, tint(list.getChildAt(0)));
		assertEquals(UNREAD, tint(list.getChildAt(1)));
		assertEquals(Color.TRANSPARENT, tint(list.getChildAt(2)));
		assertTrue(shown(ViewIds.markAllReadMenu));

		list.getChildAt(0).findViewById(ViewIds.innerClickableItem).performClick();
		assertEquals(Color.TRANSPARENT, tint(list.getChildAt(0)));
		assertEquals(1, unreadInDb());
		assertEquals(0, (int) db.getStatusesByTracking(CODE).get(1).getSortIndex());
	}

	/**
	 * Rebinds the Departed row, whose place was hidden for being empty, to the Arrived event at
	 * position 0; the place must turn visible again and show Minsk, so binding has to set
	 * visibility both ways.
	 */
	@Test
	public void aRecycledRowShowsThePlaceAgain() {
		openFromNotification(CODE);
		RecyclerView list = list();
		RecyclerView.ViewHolder departed = list.getChildViewHolder(list.getChildAt(1));
		assertEquals(View.GONE, departed.itemView.findViewById(ViewIds.card_statuses_inner_place).getVisibility());
		list.getAdapter().onBindViewHolder(departed, 0);
		assertEquals(View.VISIBLE, departed.itemView.findViewById(ViewIds.card_statuses_inner_place).getVisibility());
		assertEquals("Minsk", text(departed.itemView, ViewIds.card_statuses_inner_place));
	}

	/**
	 * With KEY_LIGHT_DESIGN set, rows use another layout: event and place share eventStatus,
	 * joined by a newline, and the date is formatted day.month.year hour:minute.
	 */
	@Test
	public void lightDesignListsTheSameEventsAndTapMarksRead() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("KEY_LIGHT_DESIGN", true).commit();
		openFromNotification(CODE);
		View first = list().getChildAt(0);
		assertEquals("Arrived\nMinsk", text(first, ViewIds.eventStatus));
		assertEquals("13.03.2011 07:06", text(first, ViewIds.eventDate));
		assertEquals(UNREAD, tint(first));
		first.findViewById(ViewIds.innerClickableItem).performClick();
		assertEquals(Color.TRANSPARENT, tint(first));
		assertEquals(1, unreadInDb());
	}

	/**
	 * Mark all read empties the unread count in the database, hides its own menu item and clears
	 * the top row's tint.
	 */
	@Test
	public void markAllReadClearsEveryUnreadEventAndItsMenuItem() {
		openFromNotification(CODE);
		select(ViewIds.markAllReadMenu);
		assertEquals(0, unreadInDb());
		assertFalse(shown(ViewIds.markAllReadMenu));
		assertEquals(Color.TRANSPARENT, tint(list().getChildAt(0)));
	}

	/**
	 * Each pair of menu items shows only one member; the seeded parcel starts unmarked and active.
	 * Selecting unfaveButtonMenu and makeDelivered marks it and makes it inactive, moving it in
	 * getMarkedParcels and getActiveParcels, and the opposite items undo both.
	 */
	@Test
	public void faveAndDeliveredChangeDatabaseAndMenu() {
		openFromNotification(CODE);
		assertTrue(shown(ViewIds.unfaveButtonMenu));
		assertFalse(shown(ViewIds.faveButtonMenu));
		assertTrue(shown(ViewIds.makeDelivered));
		assertFalse(shown(ViewIds.makeUnDelivered));

		select(ViewIds.unfaveButtonMenu);
		select(ViewIds.makeDelivered);
		ParcelDetails stored = db.getParcelByTracking(CODE);
		assertTrue(stored.isMarked());
		assertFalse(stored.isActive());
		assertEquals(1, db.getMarkedParcels().size());
		assertEquals(0, db.getActiveParcels().size());
		assertTrue(shown(ViewIds.faveButtonMenu));
		assertFalse(shown(ViewIds.unfaveButtonMenu));
		assertTrue(shown(ViewIds.makeUnDelivered));
		assertFalse(shown(ViewIds.makeDelivered));

		select(ViewIds.faveButtonMenu);
		select(ViewIds.makeUnDelivered);
		stored = db.getParcelByTracking(CODE);
		assertFalse(stored.isMarked());
		assertTrue(stored.isActive());
		assertTrue(shown(ViewIds.unfaveButtonMenu));
		assertTrue(shown(ViewIds.makeDelivered));
	}

	/**
	 * Opens the details from the list so removal can be seen to return to
	 * ListParcelsNewViewFragment; the parcel is made delivered first so the cancel path can show
	 * that state survives.
	 */
	@Test
	public void removeAsksThenDeletesTheParcelEverywhereAndReturnsToTheList() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BelpostTrackerMainActivity.class);
		activity = Robolectric.buildActivity(BelpostTrackerMainActivity.class, intent).setup().get();
		idle();
		// Replaces the list in the running activity; idle commits that transaction before the menu
		// is used.
		ParcelActions.showStatusesFragment(activity, CODE);
		idle();
		select(ViewIds.makeDelivered);

		select(ViewIds.removeParcelMenu);
		MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
		// The confirmation text names the parcel as its name followed by the code in parentheses.
		assertTrue(dialog.getContentView().getText().toString().contains("Gift (" + CODE + ")"));
		dialog.getActionButton(DialogAction.NEGATIVE).performClick();
		idle();
		// Cancel changes nothing: the delivered parcel stays inactive, under Delivered.
		assertFalse(db.getParcelByTracking(CODE).isActive());
		assertEquals(0, db.getActiveParcels().size());
		assertEquals(CODE, db.getInactiveParcels().get(0).getTrackingNumber());
		assertTrue(shown(ViewIds.makeUnDelivered));

		// Confirming removes the parcel row, its events and its saved-name preference, drops the
		// content fragment and shows the list again.
		select(ViewIds.removeParcelMenu);
		((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
		idle();
		assertEquals(0, db.getAllParcels().size());
		assertEquals(0, db.getStatusesByTracking(CODE).size());
		assertFalse(PreferenceManager.getDefaultSharedPreferences(activity)
				.contains("me.empirical.android.widget.belposttracker.NAME_TRACKING_PARCEL_" + CODE));
		assertNull(activity.getSupportFragmentManager().findFragmentByTag("parcelContentFragmentTag"));
		assertTrue(activity.getSupportFragmentManager().findFragmentById(ViewIds.myfragment)
				instanceof ListParcelsNewViewFragment);
	}

	/**
	 * A parcel with no events shows the refreshNothing layout with the statusNotFound text instead
	 * of the refresh layout.
	 */
	@Test
	public void aParcelWithoutEventsShowsTheNotFoundText() throws Exception {
		db.addParcelConfiguration(new ParcelDetails().setTrackingNumber("LX2").setName("Empty"));
		openFromNotification("LX2");
		assertEquals(View.VISIBLE, activity.findViewById(ViewIds.refreshNothing).getVisibility());
		assertEquals(View.GONE, activity.findViewById(ViewIds.refresh).getVisibility());
		assertEquals(activity.getString(unnamed.StringIds.statusNotFound),
				((TextView) activity.findViewById(ViewIds.nothingfoundtextview)).getText().toString());

		// events arrive: the list's own swipe layout takes over and still refreshes
		db.addStatus(new TrackingEvent(new Date(1300000000000L), "Arrived", "Minsk"), "LX2");
		// The UPDATE_UI local broadcast makes the fragment reload; after idle the refresh layout
		// is visible.
		LocalBroadcastManager.getInstance(activity)
				.sendBroadcast(new Intent("me.empirical.android.widget.belposttracker.logic.UPDATE_UI"));
		idle();
		View refresh = activity.findViewById(ViewIds.refresh);
		assertEquals(View.VISIBLE, refresh.getVisibility());
		// SwipeRefreshLayout has no public getter for its listener, so reflection reads the
		// private mListener field to check that the newly shown layout can still refresh.
		Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
		listener.setAccessible(true);
		assertNotNull(listener.get(refresh));
	}
}

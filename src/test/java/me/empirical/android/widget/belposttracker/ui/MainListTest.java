/*
 * Checks the parcel list screen of BelpostTrackerMainActivity under Robolectric, using four
 * parcels that seed writes into the app database and ParcelPrefs before each test starts the
 * activity. Helpers measure and lay out the RecyclerView so its rows exist as children. They find
 * a row by its title text and pick an item from the row's popup menu by its order. settle advances
 * the main looper in steps and nudges the drawer after each step, so every click is followed by
 * settle before anything is read. titleId selects which text view names a row, and the
 * light-design test switches it.
 */
package me.empirical.android.widget.belposttracker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import me.empirical.android.widget.belposttracker.beans.App;
import me.empirical.android.widget.belposttracker.beans.ParcelDetails;
import me.empirical.android.widget.belposttracker.beans.ParcelFilter;
import me.empirical.android.widget.belposttracker.beans.ParcelInfo;
import me.empirical.android.widget.belposttracker.beans.ParcelRecord;
import me.empirical.android.widget.belposttracker.beans.ParcelStatus;
import me.empirical.android.widget.belposttracker.beans.TrackingEvent;
import me.empirical.android.widget.belposttracker.material.MainListAdapter;
import me.empirical.android.widget.belposttracker.utils.ActionBarIds;
import me.empirical.android.widget.belposttracker.utils.ParcelPrefs;

import unnamed.ParcelDatabase;
import unnamed.SortType;
import unnamed.StringIds;
import unnamed.ViewIds;

/** The main list's drawer sections, both row designs, star, row menu, search and sort. */
@RunWith(RobolectricTestRunner.class)
public class MainListTest {
    /**
     * Milliseconds in a day, 24 × 60 × 60 × 1000 = 86 400 000; every seeded date is an offset from
     * the current time in these units.
     */
    private static final long DAY = 86400000L;
    private Context ctx;
    private SharedPreferences prefs;
    private ParcelDatabase db;
    private BelpostTrackerMainActivity activity;
    /**
     * The view whose text names a row for names and row; the light-design test points it at the
     * combined name-and-number view.
     */
    private int titleId = ViewIds.main_item_title_name;

    /**
     * Runs before every test, so each test sees the same four parcels; both preferences are
     * written with commit so they are stored before any activity is built.
     */
    @Before
    public void seed() {
        // tasks run at once on the calling thread; their results reach the main looper
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ctx = RuntimeEnvironment.getApplication();
        db = App.getDatabase();
        prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        prefs.edit().putBoolean("KEY_LIGHT_DESIGN_ASK_DIALOG", true).putBoolean("KEY_UPDATE_PROBLEM", false).commit();
        // Worked against this time: Box started 10 days ago, so its row shows 10 days; Crate is
        // the only inactive parcel and Box the only one with unread events.
        long now = System.currentTimeMillis();
        // name, number, marked, active, unread events, last event, start of tracking (0: unknown)
        parcel("Box", "RA200", true, true, 2, now - 3 * DAY, now - 10 * DAY);
        parcel("apple", "RB300", false, true, 0, now - DAY, now - 40 * DAY);
        parcel("Dove", "RC050", false, true, 0, now - 2 * DAY, 0);
        parcel("Crate", "RD100", false, false, 0, now - 5 * DAY, now - 2 * DAY);
    }

    /**
     * Clears the executor override so no later test keeps the synchronous executor set in seed.
     */
    @After
    public void restoreExecutor() {
        ShadowPausedAsyncTask.overrideExecutor(null);
    }

    /**
     * Writes one parcel in three places: a configuration row in the database, a saved last-event
     * record dated event, and a start date. The update time is 3 600 000 ms, one hour, and the
     * widget id is ActionBarIds.negativeTwo.
     */
    private void parcel(String name, String code, boolean marked, boolean active, int unread, long event, long start) {
        db.addParcelConfiguration(new ParcelDetails().setTrackingNumber(code).setName(name).setUpdateTime(3600000)
                .setWidgetId(ActionBarIds.negativeTwo).setActive(active).setMarked(marked));
        ParcelPrefs.saveParcel(new ParcelRecord(name, ParcelStatus.POST_OFFICE_ARRIVED, "Minsk", new Date(event), 0),
                ctx, code);
        ParcelPrefs.saveStartDate(ctx, code, new Date(start));
        // Each unread event is a status row one day older than the one before, starting at event
        // itself; for Box, unread 2 gives now − 3 days and now − 4 days.
        for (int i = 0; i < unread; i++) {
            db.addStatus(new TrackingEvent(new Date(event - i * DAY), "event " + i, "Minsk"), code);
        }
    }

    /**
     * Builds the activity through create, start and resume, then settles so work posted during
     * start-up has run before any row is read.
     */
    private void start() {
        activity = Robolectric.buildActivity(BelpostTrackerMainActivity.class).setup().get();
        settle();
    }

    /** Runs the main looper for a while; the drawer's slide is driven the way frames drive it. */
    private void settle() {
        // Five rounds of 300 ms move the clock 1.5 seconds in all; computeScroll after each round
        // advances the drawer's open or close slide, which otherwise moves only when the view is
        // drawn.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            // While no activity exists, each round only idles the looper.
            View drawer = activity == null ? null : activity.findViewById(ViewIds.drawer_layout);
            if (drawer != null) drawer.computeScroll();
        }
    }

    /**
     * RecyclerView creates its child rows only during layout, so the list is measured and laid out
     * at a fixed 480 × 4000 pixels on every call, tall enough for all seeded rows to be attached.
     */
    private RecyclerView list() {
        RecyclerView rv = (RecyclerView) activity.findViewById(ViewIds.recycle_view_list_parcels);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv;
    }

    /** The row titles in the order shown. */
    private List<String> names() {
        // Each call lays the list out again, so the order reflects any change since the last read.
        RecyclerView rv = list();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(text(rv.getChildAt(i), titleId));
        }
        return names;
    }

    private View row(String title) {
        RecyclerView rv = list();
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (title.equals(text(rv.getChildAt(i), titleId))) return rv.getChildAt(i);
        }
        // The failure message lists the titles currently shown, read through a fresh layout.
        throw new AssertionError("no row " + title + " in " + names());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Opens the row's menu and picks the item of the given order. */
    private void rowMenu(String title, int order) {
        // The overflow click opens a popup; after settle, the latest popup window's content is
        // searched for the ListView that holds the menu items.
        row(title).findViewById(ViewIds.main_item_overflow_button).performClick();
        settle();
        ListView items = findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Items are matched by MenuItem order, not by position. The tests use 100 to mark
            // events read, 101 to copy, 102 to share or open the site, and 103 to delete.
            if (((MenuItem) items.getAdapter().getItem(i)).getOrder() == order) {
                items.performItemClick(null, i, 0);
                settle();
                return;
            }
        }
        // Reached only when the menu has no item with that order.
        throw new AssertionError("no item of order " + order);
    }

    /**
     * Depth-first search through nested view groups for the first ListView; it returns null when
     * there is none.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Turns the varargs into a list so expected orders compare with names by List equality.
     */
    private List<String> order(String... names) {
        return Arrays.asList(names);
    }

    @Test
    public void eachDrawerSectionShowsItsParcelsAndSubtitle() {
        start();
        // The default section lists only the three active parcels.
        assertEquals(order("Box", "Dove", "apple"), names());
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(ViewIds.drawer_layout);
        ListView drawerList = (ListView) activity.findViewById(ViewIds.left_drawer);
        // Drawer clicks use positions 1 to 5, paired by index with filters and expected; position
        // 0 is not one of these sections.
        ParcelFilter[] filters = {ParcelFilter.ALL, ParcelFilter.MARKED, ParcelFilter.ACTIVE, ParcelFilter.NEWSTATUS,
                ParcelFilter.DELIVERED};
        // ALL adds the inactive Crate, whose last event five days ago is the oldest, so it comes
        // first. MARKED and NEWSTATUS both give Box alone, and DELIVERED gives Crate alone.
        List<?>[] expected = {order("Crate", "Box", "Dove", "apple"), order("Box"), order("Box", "Dove", "apple"),
                order("Box"), order("Crate")};
        for (int i = 0; i < filters.length; i++) {
            drawer.openDrawer(GravityCompat.START);
            settle();
            shadowOf(drawerList).performItemClick(i + 1);
            // the new list waits for the drawer to close
            assertTrue(activity.pendingFragmentSwap);
            // Lets the drawer finish closing so the deferred list swap has run before the rows are
            // read.
            settle();
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
            assertEquals(expected[i], names());
            assertEquals(activity.getString(filters[i].getTitleRes()), activity.getSupportActionBar().getSubtitle());
        }
    }

    @Test
    public void searchKeepsOnlyMatchingNames() throws Exception {
        start();
        Toolbar toolbar = (Toolbar) activity.findViewById(ViewIds.toolbar);
        SearchView search = (SearchView) MenuItemCompat.getActionView(toolbar.getMenu().findItem(ViewIds.search));
        // "O" matches Box and Dove but not apple, so the match ignores letter case.
        search.setQuery("O", false);
        // Filtering finishes off the main thread, so the loop sleeps and settles until the row
        // count changes. It gives up after 50 rounds of about 20 ms and leaves the verdict to the
        // assertion.
        for (int i = 0; i < 50 && names().size() == 3; i++) {
            Thread.sleep(20);
            settle();
        }
        assertEquals(order("Box", "Dove"), names());
        // An empty query brings back all three rows.
        search.setQuery("", false);
        for (int i = 0; i < 50 && names().size() == 2; i++) {
            Thread.sleep(20);
            settle();
        }
        assertEquals(order("Box", "Dove", "apple"), names());
    }

    @Test
    public void eachSortTypeOrdersTheRowsAndDescendingReverses() {
        start();
        // Each wrapper is a choice in the sort dialog; clicking it applies that sort with the
        // ascending checkbox as set just before.
        int[] wrappers = {ViewIds.sortEventTimeWrapper, ViewIds.sortCountDaysWrapper, ViewIds.sortNameTypeWrapper,
                ViewIds.sortTrackingNumberWrapper};
        // By event time, ascending puts the oldest event first: Box 3 days ago, then Dove 2, then
        // apple 1. By day count, Dove leads because its unknown start ranks below Box's 10 days
        // and apple's 40. By name, case is ignored, so apple precedes Box. By tracking number,
        // RA200 < RB300 < RC050.
        List<?>[] ascending = {order("Box", "Dove", "apple"), order("Dove", "Box", "apple"),
                order("apple", "Box", "Dove"), order("Box", "apple", "Dove")};
        for (int i = 0; i < wrappers.length; i++) {
            for (boolean asc : new boolean[]{true, false}) {
                // The dialog is reopened from the toolbar for every combination of sort and
                // direction.
                shadowOf(activity).clickMenuItem(ViewIds.actionSortItems);
                settle();
                View dialog = ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView();
                ((CheckBox) dialog.findViewById(ViewIds.sortAsckending)).setChecked(asc);
                dialog.findViewById(wrappers[i]).performClick();
                settle();
                List<Object> want = new ArrayList<>(ascending[i]);
                // Unchecking ascending must give exactly the reverse of the ascending order.
                if (!asc) Collections.reverse(want);
                assertEquals(want, names());
            }
        }
    }

    @Test
    public void starAndMarkReadChangeTheDatabase() {
        start();
        // Only Box starts marked, so starring apple makes two marked parcels.
        row("apple").findViewById(ViewIds.main_item_marked).performClick();
        assertEquals(2, db.getMarkedParcels().size());
        // The star toggles, so Box becomes unmarked and RB300 is the only marked parcel left.
        row("Box").findViewById(ViewIds.main_item_marked).performClick();
        assertEquals("RB300", db.getMarkedParcels().get(0).getTrackingNumber());
        assertEquals(1, db.getMarkedParcels().size());

        // Box has two unread events, so its new-status frame is visible.
        assertEquals(View.VISIBLE, row("Box").findViewById(ViewIds.main_item_frame_new_status).getVisibility());
        // Order 100 clears Box's unread count, and the rebound row hides the frame.
        rowMenu("Box", 100);
        assertEquals(0, db.countNewStatuses("RA200"));
        assertEquals(0, db.getParcelsWithNewStatuses().size());
        assertEquals(View.GONE, row("Box").findViewById(ViewIds.main_item_frame_new_status).getVisibility());
    }

    @Test
    public void deleteFromTheRowMenuRemovesTheParcelEverywhere() {
        start();
        // Order 103 opens a confirmation dialog naming the parcel and its number.
        rowMenu("Box", 103);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.getContentView().getText().toString().contains("Box (RA200)?"));
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        settle();
        assertEquals(order("Dove", "apple"), names());
        // Of the four seeded parcels three remain, and RA200's status rows and both of its
        // preference keys are gone as well.
        assertEquals(3, db.getAllParcels().size());
        assertTrue(db.getStatusesByTracking("RA200").isEmpty());
        assertFalse(prefs.contains("me.empirical.android.widget.belposttracker.NAME_TRACKING_PARCEL_RA200"));
        assertFalse(prefs.contains("me.empirical.android.widget.belposttracker.START_TRACKING_DATE_RA200"));
    }

    @Test
    public void rowMenuCopiesAndSharesTheNumber() {
        start();
        // Order 101 puts the tracking number on the clipboard.
        rowMenu("apple", 101);
        ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("RB300", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        rowMenu("apple", 102);
        // Order 102 starts a chooser that wraps a plain send intent carrying the number as its
        // text.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("RB300", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void lightDesignBindsTheSameParcelAndOpensTheSite() {
        // Holds Box's texts from the default design: title, number, event, status time, days and
        // new-status count. The light design must show the same event, time and days.
        String[] shown = new String[6];
        for (boolean light : new boolean[]{false, true}) {
            // The design is read when the activity starts, so each pass sets the preference and
            // then builds a new activity.
            prefs.edit().putBoolean("KEY_LIGHT_DESIGN", light).commit();
            start();
            if (light) {
                // Light rows have no separate title; their combined view reads the name, the
                // number in brackets and a trailing space.
                titleId = ViewIds.namePlusNumber;
                View box = row("Box (RA200) ");
                assertEquals(shown[2], text(box, ViewIds.eventStatusPlusPlace));
                assertEquals(shown[3], text(box, ViewIds.eventDate));
                assertEquals(shown[4], text(box, ViewIds.daysAfterAccept));
                assertEquals("?", text(row("Dove (RC050) "), ViewIds.daysAfterAccept));
            } else {
                View box = row("Box");
                shown = new String[]{text(box, ViewIds.main_item_title_name), text(box, ViewIds.main_item_number),
                        text(box, ViewIds.main_item_event), text(box, ViewIds.main_item_status_time),
                        text(box, ViewIds.main_item_days_after_accept), text(box, ViewIds.main_item_count_new_statuses)};
                assertEquals(activity.getString(StringIds.statusPostOfficeArrived) + ". Minsk", shown[2]);
                // 10 is the number of days since Box's start; 2 is its count of unread events.
                assertEquals("10", shown[4]);
                assertEquals("2", shown[5]);
                // Dove's start is unknown, so its day count shows "?", in the light design as
                // well.
                assertEquals("?", text(row("Dove"), ViewIds.main_item_days_after_accept));
            }
        }
        // After the loop the light design is active. There, order 102 opens the tracking site with
        // the number in the InputTrackNumbers query parameter instead of sharing it.
        rowMenu("apple (RB300) ", 102);
        Intent site = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("RB300", site.getData().getQueryParameter("InputTrackNumbers"));
    }

    @Test
    public void searchPassesOverAParcelWithoutNameAndANullQueryShowsAll() throws Exception {
        start();
        // The second ParcelInfo has no name; the filter must pass over it without failing.
        MainListAdapter adapter = new MainListAdapter(Arrays.asList(new ParcelInfo().setName("Box"), new ParcelInfo()),
                activity);
        for (String query : new String[]{"o", null}) {
            final boolean[] done = {false};
            // The listener sets done once the filter has published its result; the loop waits for
            // that for up to 100 rounds.
            adapter.getFilter().filter(query, count -> done[0] = true);
            for (int i = 0; i < 100 && !done[0]; i++) {
                Thread.sleep(20);
                settle();
            }
            // "o" keeps only Box; a null query keeps both.
            assertEquals(query == null ? 2 : 1, adapter.getItemCount());
        }
    }

    @Test
    public void everySortTypeTreatsTwoMissingValuesAsEqual() {
        // For every SortType, a null pair and a pair of empty ParcelInfos must both compare as
        // equal, returning 0 instead of throwing.
        for (SortType type : SortType.values()) {
            Comparator<ParcelInfo> comparator = type.getComparator();
            assertEquals(type.name(), 0, comparator.compare(null, null));
            assertEquals(type.name(), 0, comparator.compare(new ParcelInfo(), new ParcelInfo()));
        }
    }

    @Test
    public void aRecycledRowShowsTheUnknownDayCountInWhite() {
        start();
        ParcelInfo[] parcels = new ParcelInfo[2];
        for (int i = 0; i < 2; i++) {
            // The two parcels are identical except for the day count: 40, then -1 for unknown.
            parcels[i] = new ParcelInfo().setStatus(ParcelStatus.POST_OFFICE_ARRIVED).setPostOffice("Minsk")
                    .setDate(new Date()).setName("Box").setTrackingNumber("RA200").setDaysInTransit(i == 0 ? 40 : -1);
            parcels[i].setActive(true);
        }
        MainListAdapter adapter = new MainListAdapter(Arrays.asList(parcels), activity);
        // One holder bound twice acts like a recycled row; the second binding must replace both
        // the text and the colour left by the first, giving "?" in white.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list(), 0);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        TextView days = (TextView) holder.itemView.findViewById(ViewIds.main_item_days_after_accept);
        assertEquals("?", days.getText().toString());
        assertEquals(Color.WHITE, days.getCurrentTextColor());
    }
}

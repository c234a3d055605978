/*
 * Drives the add and edit parcel form through the main activity and the widget configuration
 * activity under Robolectric. After each save it checks what was left behind: the database row,
 * the saved preferences, the scheduled alarm and the screen shown next. Each test opens the form
 * and fills it with fillAndSave, then reads results from App.getDatabase(), ParcelPrefs and the
 * shadow AlarmManager. Saving posts work to the main looper and to background tasks, so helpers
 * drain the looper with idle and poll with waitFor before asserting.
 */
package me.empirical.android.widget.belposttracker.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.ComponentName;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import me.empirical.android.widget.belposttracker.beans.App;
import me.empirical.android.widget.belposttracker.beans.ParcelDetails;
import me.empirical.android.widget.belposttracker.ui.BelpostTrackerMainActivity;
import me.empirical.android.widget.belposttracker.ui.BelpostTrackerWidgetActivity;
import me.empirical.android.widget.belposttracker.ui.BelpostTrackerWidgetProvider;
import me.empirical.android.widget.belposttracker.utils.ActionBarIds;
import me.empirical.android.widget.belposttracker.utils.ParcelActions;
import me.empirical.android.widget.belposttracker.utils.ParcelPrefs;
import me.empirical.android.widget.belposttracker.utils.TrackerConfig;

import unnamed.StringIds;
import unnamed.ViewIds;

/** The add / edit parcel form opened from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AddParcelFormTest {

    /**
     * Built and set up anew before every test.
     */
    private BelpostTrackerMainActivity activity;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // fragment manager and action bar exist before any form is requested.
        activity = Robolectric.buildActivity(BelpostTrackerMainActivity.class).setup().get();
        // Drains messages posted during startup so later assertions see the finished initial
        // screen.
        idle();
        // Offline: the first UpdateTask takes its NO_UPDATE path at once instead of retrying the site.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * Runs every task on the main looper that is due now; fragment transactions, toasts and posted
     * results only take effect after this.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets background tasks (list loader, UpdateTask) finish and post their results. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Polls up to 300 times, 20 ms apart (about six seconds), draining the main looper each
        // time so results posted from other threads get delivered; the final assert fails the test
        // if the condition never became true.
        for (int i = 0; i < 300 && !condition.call(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(condition.call());
    }

    /**
     * Depth-first search of a view tree for a TextView whose text equals the given text exactly,
     * so a parcel name can be found inside RecyclerView rows without knowing their layout.
     */
    static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Returns the scheduled alarms whose PendingIntent, as saved by the shadow, carries the given
     * code in its TRACKING_CODE extra; for example, after saving RR123456789CN only that parcel's
     * alarm remains.
     */
    static List<ShadowAlarmManager.ScheduledAlarm> alarmsFor(Context context, String code) {
        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        // Alarms for other codes, or with no code extra at all, are dropped because
        // code.equals(null) is false.
        alarms.removeIf(a -> !code.equals(shadowOf(a.operation).getSavedIntent()
                .getStringExtra("me.empirical.android.widget.belposttracker.TRACKING_CODE")));
        return alarms;
    }

    /**
     * Drains the looper first so a just-requested fragment transaction has committed; the cast
     * fails with ClassCastException if some other fragment holds the myfragment container.
     */
    private AddAndConfigurationParcel form() {
        idle();
        return (AddAndConfigurationParcel) activity.getSupportFragmentManager().findFragmentById(ViewIds.myfragment);
    }

    /**
     * A null number leaves the tracking code field untouched, which editing relies on because that
     * field is disabled there. period is a spinner position, not a duration: position 2 is stored
     * as one hour and position 7 as -2, per the assertions below.
     */
    private void fillAndSave(AddAndConfigurationParcel form, String number, String name, int period) {
        View v = form.getView();
        if (number != null) ((EditText) v.findViewById(ViewIds.tracking_code)).setText(number);
        ((EditText) v.findViewById(ViewIds.name_tracking_parcel)).setText(name);
        ((Spinner) v.findViewById(ViewIds.updatePeriodSpinner)).setSelection(period);
        // The OK button validates and saves; idle afterwards lets the resulting toast or fragment
        // change run.
        v.findViewById(ViewIds.main_ok).performClick();
        idle();
    }

    /**
     * Adds a parcel from the main screen and checks every place the save writes: the database row,
     * the preferences note and start date, a repeating alarm matching the period, and finally the
     * list screen showing the new row.
     */
    @Test
    public void addingStoresNamesSchedulesAndListsTheParcel() throws Exception {
        ParcelActions.showAddFragment(activity);
        AddAndConfigurationParcel form = form();
        assertEquals(activity.getString(StringIds.addParcelTitle), activity.getSupportActionBar().getTitle());
        fillAndSave(form, "RR123456789CN", "Shoes", 2);

        ParcelDetails stored = App.getDatabase().getAllParcels().get(0);
        assertEquals("RR123456789CN", stored.getTrackingNumber());
        assertEquals("Shoes", stored.getName());
        // Spinner position 2 becomes an update time of 60*60*1000 ms, and the alarm interval
        // checked below uses the same value.
        assertEquals(60 * 60 * 1000, (int) stored.getUpdateTime());
        // A parcel added from the main screen, not for a widget, gets the widget id
        // ActionBarIds.negativeTwo.
        assertEquals(ActionBarIds.negativeTwo, stored.getWidgetId());
        assertTrue(stored.isActive());
        assertEquals("Shoes", ParcelPrefs.loadParcel(activity, "RR123456789CN").getNote());
        // Only checks that a start date was stored, since the exact save time is not known to the
        // test.
        assertTrue(ParcelPrefs.loadStartDate(activity, "RR123456789CN").getTime() > 0);
        assertEquals(60 * 60 * 1000, alarmsFor(activity, "RR123456789CN").get(0).getIntervalMs());

        // The dialog opened by the save flow must close before the list is checked.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The list loads in the background, so the test waits until the list fragment has replaced
        // the form, holds exactly one row and that row shows the name.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(ViewIds.myfragment) instanceof ListParcelsNewViewFragment
                && ((RecyclerView) activity.findViewById(ViewIds.recycle_view_list_parcels)).getAdapter().getItemCount() == 1
                && showsText(activity.findViewById(ViewIds.recycle_view_list_parcels), "Shoes"));
    }

    /**
     * Plays the home screen configuring widget 7; the id is bound in the shadow AppWidgetManager
     * before the configuration activity reads it from EXTRA_APPWIDGET_ID.
     */
    @Test
    public void addingForANewWidgetBindsItAndReturnsOk() {
        shadowOf(AppWidgetManager.getInstance(activity)).bindAppWidgetId(7, new ComponentName(activity, BelpostTrackerWidgetProvider.class));
        Intent intent = new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7);
        BelpostTrackerWidgetActivity config = Robolectric.buildActivity(BelpostTrackerWidgetActivity.class, intent).setup().get();
        idle();
        // Spinner position 3 is arbitrary here; only the widget binding and the activity result
        // are checked.
        fillAndSave((AddAndConfigurationParcel) config.getSupportFragmentManager().findFragmentById(ViewIds.myfragment), "RR7", "Lamp", 3);

        assertEquals(7, (int) App.getDatabase().getAllParcels().get(0).getWidgetId());
        // A widget configuration activity must finish with RESULT_OK and an intent carrying the
        // same widget id for the home screen to keep the widget.
        assertTrue(config.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(config).getResultCode());
        assertEquals(7, shadowOf(config).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
    }

    /**
     * Three invalid saves, each showing its toast: a blank number, a number already tracked, and a
     * number that fails the configured patterns; afterwards the stored parcel is unchanged and the
     * form is still open.
     */
    @Test
    public void emptyOrTrackedNumberShowsItsErrorAndStoresNothing() {
        // Seeds RR1 directly through storeParcel so the second save collides with an existing
        // number.
        AddAndConfigurationParcel.storeParcel(activity, new ParcelDetails().setTrackingNumber("RR1").setName("Old"), new Date());

        ParcelActions.showAddFragment(activity);
        AddAndConfigurationParcel form = form();
        // A number of only spaces counts as empty and yields formError.
        fillAndSave(form, "  ", "Nothing", 3);
        assertEquals(activity.getString(StringIds.formError), ShadowToast.getTextOfLatestToast());

        fillAndSave(form, "RR1", "New", 3);
        assertEquals(activity.getString(StringIds.validationAlreadyExistedTrackingNumder), ShadowToast.getTextOfLatestToast());

        // TrackerConfig.numberPatterns is static and shared by every test, so it is swapped for
        // one strict pattern and restored in finally; "12345" has no letters and fails it.
        List<String> patterns = TrackerConfig.numberPatterns;
        TrackerConfig.numberPatterns = Arrays.asList("[A-Z]{2}\\d{9}[A-Z]{2}");
        try {
            fillAndSave(form, "12345", "Bad", 3);
        } finally {
            TrackerConfig.numberPatterns = patterns;
        }
        assertEquals(activity.getString(StringIds.formError), ShadowToast.getTextOfLatestToast());

        List<ParcelDetails> all = App.getDatabase().getAllParcels();
        assertEquals(1, all.size());
        assertEquals("Old", all.get(0).getName());
        // Still added, so no failed save navigated away from the form.
        assertTrue(form.isAdded());
    }

    /**
     * Edits an existing parcel: the number is prefilled and disabled, and saving changes name and
     * period but keeps the original start date.
     */
    @Test
    public void editingChangesNameAndPeriodOfTheFixedNumber() {
        // Stored with a 5-minute period and start date 1000 ms, so one alarm exists beforehand and
        // the form should open on spinner position 0.
        AddAndConfigurationParcel.storeParcel(activity,
                new ParcelDetails().setTrackingNumber("RR2").setName("Gift").setUpdateTime(5 * 60 * 1000), new Date(1000));
        assertEquals(1, alarmsFor(activity, "RR2").size());

        ParcelActions.showConfigParcelFragment(activity, "RR2");
        AddAndConfigurationParcel form = form();
        EditText number = (EditText) form.getView().findViewById(ViewIds.tracking_code);
        assertEquals("RR2", number.getText().toString());
        assertFalse(number.isEnabled());
        assertEquals(0, ((Spinner) form.getView().findViewById(ViewIds.updatePeriodSpinner)).getSelectedItemPosition());
        assertEquals(activity.getString(StringIds.editParcelTitle), activity.getSupportActionBar().getTitle());

        // Null skips the disabled number field; position 7 stores -2, and after that save no alarm
        // for the code remains.
        fillAndSave(form, null, "Birthday gift", 7);

        ParcelDetails stored = App.getDatabase().getAllParcels().get(0);
        assertEquals("Birthday gift", stored.getName());
        assertEquals(-2, (int) stored.getUpdateTime());
        assertEquals(1000, ParcelPrefs.loadStartDate(activity, "RR2").getTime());
        assertTrue(alarmsFor(activity, "RR2").isEmpty());
        // Not added any more: a successful edit removes the form.
        assertFalse(form.isAdded());
    }
}

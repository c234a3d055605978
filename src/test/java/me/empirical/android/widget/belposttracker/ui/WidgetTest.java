/*
 * Exercises the home-screen widget under Robolectric. addParcel stores a parcel's configuration
 * and name and, for a positive widget id, binds that id to BelpostTrackerWidgetProvider in the
 * shadow widget manager. Tests then drive the configuration dialogs, the widget's click or
 * provider broadcasts, and read the outcome from the database, the drawn widget views, started
 * intents, notifications and scheduled alarms. Widget id 7 is used throughout, and
 * ActionBarIds.negativeTwo marks a parcel with no widget.
 */
package me.empirical.android.widget.belposttracker.ui;

import static android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.empirical.android.widget.belposttracker.beans.App;
import me.empirical.android.widget.belposttracker.beans.ParcelDetails;
import me.empirical.android.widget.belposttracker.beans.ParcelRecord;
import me.empirical.android.widget.belposttracker.beans.ParcelStatus;
import me.empirical.android.widget.belposttracker.stub.TrackingSiteStub;
import me.empirical.android.widget.belposttracker.ui.fragments.StatusesFragment;
import me.empirical.android.widget.belposttracker.utils.ActionBarIds;
import me.empirical.android.widget.belposttracker.utils.ParcelPrefs;
import me.empirical.android.widget.belposttracker.utils.TrackingUris;
import me.empirical.android.widget.belposttracker.utils.WidgetUpdater;

import unnamed.ParcelDatabase;
import unnamed.StringIds;
import unnamed.ViewIds;

/** Home-screen widget: configuration, drawing, tap, provider broadcasts and alarms. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    /**
     * Extra key for the tracking number, shared by widget, notification and fragment intents.
     */
    private static final String TRACKING_CODE = "me.empirical.android.widget.belposttracker.TRACKING_CODE";
    private static final String CODE = "UG200000002YW";
    /**
     * Widget id bound in most tests; widgetText reads the views drawn for it.
     */
    private static final int WIDGET = 7;

    private Context ctx;
    private ParcelDatabase db;
    private ShadowAppWidgetManager widgets;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        db = App.getDatabase();
        widgets = shadowOf(AppWidgetManager.getInstance(ctx));
    }

    /**
     * Only positive ids are bound to the provider, so negativeTwo leaves the parcel without a
     * widget.
     */
    private void addParcel(String code, String name, int widgetId, boolean active) {
        db.addParcelConfiguration(new ParcelDetails().setTrackingNumber(code).setName(name).setUpdateTime(3600000)
                .setWidgetId(widgetId).setActive(active).setMarked(false));
        ParcelPrefs.saveName(ctx, code, name);
        if (widgetId > 0) {
            widgets.bindAppWidgetId(widgetId, new ComponentName(ctx, BelpostTrackerWidgetProvider.class));
        }
    }

    /**
     * getViewFor returns the views last drawn for WIDGET; it stays null until a widget update has
     * run, which the broadcast test polls on.
     */
    private String widgetText(int viewId) {
        return ((TextView) widgets.getViewFor(WIDGET).findViewById(viewId)).getText().toString();
    }

    /**
     * Simulates a tap on list item which of the most recent dialog, then idles so whatever the
     * choice posts, such as the next dialog, is shown.
     */
    private void chooseItem(int which) {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.onItemClick(dialog.getListView(), new View(ctx), which, which);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void configuringWithExistingParcelBindsItDrawsItAndReturnsOk() {
        // The parcel starts without a widget and gets a delivered record, so the drawn widget has
        // a status and a post office to show.
        addParcel(CODE, "Gift", ActionBarIds.negativeTwo, true);
        ParcelPrefs.saveParcel(new ParcelRecord("Gift", ParcelStatus.DELIVERED, "Minsk", new Date(), Color.GREEN), ctx, CODE);
        widgets.bindAppWidgetId(WIDGET, new ComponentName(ctx, BelpostTrackerWidgetProvider.class));

        // The configuration activity receives the widget id as an extra, the way the launcher
        // passes it.
        ActivityController<BelpostTrackerWidgetActivity> controller = Robolectric.buildActivity(
                BelpostTrackerWidgetActivity.class, new Intent().putExtra(EXTRA_APPWIDGET_ID, WIDGET)).setup();
        chooseItem(1); // existing number
        chooseItem(0); // the only parcel without a widget

        assertEquals(WIDGET, (int) db.getParcelByTracking(CODE).getWidgetId());
        assertEquals("Gift", widgetText(ViewIds.widget_nameTrakingParcel));
        assertEquals(ctx.getString(StringIds.statusDelivered), widgetText(ViewIds.parcelStatus));
        assertEquals("Minsk", widgetText(ViewIds.postOffice));
        // Under the platform's rule for configuration activities, the activity must finish with
        // RESULT_OK and the same widget id, or the host drops the widget.
        ShadowActivity activity = shadowOf(controller.get());
        assertTrue(controller.get().isFinishing());
        assertEquals(Activity.RESULT_OK, activity.getResultCode());
        assertEquals(WIDGET, activity.getResultIntent().getIntExtra(EXTRA_APPWIDGET_ID, 0));
    }

    @Test
    public void widgetTapOpensThatParcelsDetails() {
        addParcel(CODE, "Gift", WIDGET, true);
        // Draws the widget from the saved record so its views exist and can be clicked.
        WidgetUpdater.updateWidget(ParcelPrefs.loadParcel(ctx, CODE), ctx, WIDGET, CODE);

        // The click fires the widget's pending intent; the started intent is captured and replayed
        // into a new main activity.
        widgets.getViewFor(WIDGET).findViewById(ViewIds.wholeWidget).performClick();
        Intent tap = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BelpostTrackerMainActivity main = Robolectric.buildActivity(BelpostTrackerMainActivity.class, tap).setup().get();

        // The main activity must open the status fragment, tagged "myFragment", with the tapped
        // parcel's number in its arguments.
        Fragment shown = main.getSupportFragmentManager().findFragmentByTag("myFragment");
        assertTrue(shown instanceof StatusesFragment);
        assertEquals(CODE, shown.getArguments().getString(TRACKING_CODE));
    }

    @Test
    public void broadcastForOneCodeRunsItsUpdateRedrawsTheWidgetAndNotifies() throws Exception {
        // The stub answers with one line for CODE: the number, a timestamp and the status text,
        // separated by "|".
        TrackingSiteStub site = TrackingSiteStub.start(0, CODE + " | 2026-12-08 06:20 | In transit to destination country\n");
        // The property's value from before the stub is pointed at; the finally block puts it back
        // so later tests keep their own tracker address.
        String url = System.getProperty(TrackingSiteStub.URL_PROPERTY);
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            site.pointTrackerHere();
            App.activityPaused(); // the app is not in front
            addParcel(CODE, "Gift", WIDGET, true);
            // The provider's broadcast for one widget and code fetches from the stub in the
            // background, so the loop idles until the widget has views, for up to 200 rounds of 50
            // ms, about 10 seconds.
            new BelpostTrackerWidgetProvider().onReceive(ctx,
                    new Intent("me.empirical.android.widget.belposttracker.UPDATE_ONE_WIDGET")
                            .putExtra(EXTRA_APPWIDGET_ID, WIDGET).putExtra(TRACKING_CODE, CODE));
            for (int i = 0; i < 200 && widgets.getViewFor(WIDGET) == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            // The stub is stopped even when the wait fails.
            site.stop();
            if (url != null) System.setProperty(TrackingSiteStub.URL_PROPERTY, url);
        }

        assertEquals("Gift", widgetText(ViewIds.widget_nameTrakingParcel));
        // The fetched status text must reach both the widget and exactly one notification.
        assertEquals("In transit to destination country", widgetText(ViewIds.parcelStatus));
        List<Notification> posted = shadowOf(nm).getAllNotifications();
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        assertEquals("Gift", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("In transit to destination country", n.extras.getString(Notification.EXTRA_TEXT));
        // Tapping the notification opens the main activity, flagged as coming from a notification
        // and carrying the code.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(BelpostTrackerMainActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra("me.empirical.android.widget.belposttracker.CLICKED_NOTIFICATION", false));
        assertEquals(CODE, tap.getStringExtra(TRACKING_CODE));
    }

    @Test
    public void bootSchedulesOneAlarmPerActiveParcelAndNoneForInactive() {
        // Two active parcels and one inactive one, none of them bound to a widget.
        addParcel("RA100000001CN", "One", ActionBarIds.negativeTwo, true);
        addParcel("RA100000002CN", "Two", ActionBarIds.negativeTwo, true);
        addParcel("RA100000003CN", "Delivered", ActionBarIds.negativeTwo, false);

        new BelpostTrackerWidgetProvider().onReceive(ctx, new Intent(Intent.ACTION_BOOT_COMPLETED));

        Set<String> scheduled = new HashSet<String>();
        // Each scheduled alarm's intent carries a tracking code and a data URI that TrackingUris
        // builds from that code. It repeats every 3 600 000 ms, the one-hour update time that
        // addParcel sets.
        for (ScheduledAlarm alarm : shadowOf((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            Intent fired = shadowOf(alarm.operation).getSavedIntent();
            assertEquals(TrackingUris.buildUri(fired.getStringExtra(TRACKING_CODE), ctx), fired.getData());
            assertEquals(3600000, alarm.interval);
            scheduled.add(fired.getStringExtra(TRACKING_CODE));
        }
        // The collected codes must be exactly the two active parcels; the inactive one gets no
        // alarm.
        assertEquals(new HashSet<String>(java.util.Arrays.asList("RA100000001CN", "RA100000002CN")), scheduled);
    }

    @Test
    public void deletingTheWidgetClearsTheBinding() {
        addParcel(CODE, "Gift", WIDGET, true);

        // Deleting widget 7 returns the parcel's widget id to negativeTwo, and the parcel itself
        // stays in the database.
        new BelpostTrackerWidgetProvider().onReceive(ctx,
                new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(EXTRA_APPWIDGET_ID, WIDGET));

        assertEquals(ActionBarIds.negativeTwo, db.getParcelByTracking(CODE).getWidgetId());
    }
}

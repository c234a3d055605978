/*
 * Drives the parcel-tracking home-screen widgets by routing each broadcast in onReceive itself. At
 * boot it reschedules alarms, redraws widgets from saved parcel data and then runs onUpdate. An
 * update broadcast either starts an UpdateTask for one tracking code or falls back to redrawing
 * everything. A deletion clears the widget link in the parcel database. The database from App maps
 * widget ids to tracking numbers. Redraws go through ParcelPrefs and WidgetUpdater, while fresh
 * updates go through UpdateTask instances queued on one serial executor.
 */
package me.empirical.android.widget.belposttracker.ui;

import android.annotation.SuppressLint;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import me.empirical.android.widget.belposttracker.beans.App;
import me.empirical.android.widget.belposttracker.beans.ParcelDetails;
import me.empirical.android.widget.belposttracker.logic.UpdateTask;
import me.empirical.android.widget.belposttracker.utils.ActionBarIds;
import me.empirical.android.widget.belposttracker.utils.AlarmCanceller;
import me.empirical.android.widget.belposttracker.utils.ParcelPrefs;
import me.empirical.android.widget.belposttracker.utils.TrackingUris;
import me.empirical.android.widget.belposttracker.utils.WidgetUriStore;
import me.empirical.android.widget.belposttracker.utils.WidgetUpdater;

import unnamed.ParcelDatabase;

public class BelpostTrackerWidgetProvider extends AppWidgetProvider {
	/**
	 * Records the code in WidgetUriStore before building its URI, so asking for a URI also
	 * registers it; removeTracking drops that record again.
	 */
	public static Uri getTrackingUri(String trackingCode, Context context) {
		WidgetUriStore.addUri(trackingCode, context);
		return TrackingUris.buildUri(trackingCode, context);
	}

    /**
     * Redraws from stored parcel data for every parcel in the database, using each parcel's own
     * widget id.
     */
    private void restoreAllWidgetsFromPrefs(Context context) {
		Log.d("BelpostTrackerWidgetProvider:restoreAllWidgetsFromPrefs",
				"started");
        ParcelDatabase db = App.getDatabase();

        for (ParcelDetails parcel : db.getAllParcels()) {
            int id = parcel.getWidgetId();
            // Parcels with widget id ActionBarIds.negativeTwo are never redrawn here. The same
            // value arriving as EXTRA_APPWIDGET_ID gets its own branch in onReceive.
            if (!(id == ActionBarIds.negativeTwo)) {//if isn't mock widget code
                restoreOneWidgetFromPrefs(parcel.getTrackingNumber(), context, id);
            }
        }
		Log.d("BelpostTrackerWidgetProvider:restoreAllWidgetsFromPrefs", "ended");
	}

    /**
     * Relies on a parcel being stored for this widget id, because the lookup result is
     * dereferenced directly to get its tracking number.
     */
    private void updateWidgetById(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        updateAppWidget(context, appWidgetManager, App.getDatabase().getParcelByWidgetId(appWidgetId).getTrackingNumber());
    }

    /**
     * Only the tracking code decides what is refreshed; each call queues a fresh task, since an
     * AsyncTask instance can run only once.
     */
    @SuppressLint("NewApi")
    private void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                 String trackingCode) {
        Log.d("updateAppWidget", "Updated ID: "+trackingCode);

        UpdateTask t = new UpdateTask();

        // From Honeycomb on, SERIAL_EXECUTOR is named explicitly so queued tracking updates run
        // one after another; older versions fall back to plain execute().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            t.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, context, trackingCode);
        } else {
            t.execute(context, trackingCode);
        }
    }

    /**
     * Static so code outside the widget can stop tracking a code: its alarm is cancelled and its
     * URI is dropped from WidgetUriStore.
     */
    public static void removeTracking(Context context, String trackingCode) {
        AlarmCanceller.cancelAlarm(context, trackingCode);
        WidgetUriStore.removeUri(trackingCode, context);
    }

    /**
     * Draws one widget from the parcel saved in ParcelPrefs under this tracking code, rather than
     * through UpdateTask. The second log message prints the tracking code despite its label.
     */
    private void restoreOneWidgetFromPrefs(String trackingCode, Context context, int appWidgetId) {
		Log.d("BelpostTrackerWidgetProvider:restoreOneWidgetFromPrefs", "started. WidgetId: " + trackingCode);
		WidgetUpdater.updateWidget(ParcelPrefs.loadParcel(context, trackingCode), context, appWidgetId, trackingCode);
		Log.d("BelpostTrackerWidgetProvider:restoreOneWidgetFromPrefs", "ended");
	}

    /**
     * For each removed widget, finds its parcel and clears only the widget link, keyed by the
     * parcel's tracking number.
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        ParcelDatabase database = App.getDatabase();
        super.onDeleted(context, appWidgetIds);
        int N = appWidgetIds.length;
        for (int i = 0; i < N; i++) {
            database.clearWidgetId(database.getParcelByWidgetId(appWidgetIds[i]).getTrackingNumber());
        }
    }

    /**
     * The action is dereferenced directly, so an intent must carry one. The list of all this
     * provider's widget ids is used only in the boot branch.
     */
    @Override
	public void onReceive(Context context, Intent intent) {
		Log.d("Bug check", "BelpostTrackerWidgetProvider.onReceive()");
		
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(context.getPackageName(),
				BelpostTrackerWidgetProvider.class.getName()));
        String action = intent.getAction();
        Log.d("onReceive", "action: "+action);
        if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
            Log.d("Bug check","bootComplete.onReceive() - ");
            Log.d("BOOT_COMPLETED_ACTION", "started: ");

            Log.d("Bug check","bootComplete.onReceive() - all widgets ids"+ ids);

            // Boot order: alarms first, then an immediate redraw from saved data, then onUpdate,
            // which queues a fresh fetch for every widget of this provider.
            AlarmCanceller.rescheduleAllAlarms(context);

            restoreAllWidgetsFromPrefs(context);
            onUpdate(context, appWidgetManager, ids);
        } else if (action.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                || action.equals("me.empirical.android.widget.belposttracker.UPDATE_ONE_WIDGET")) {
            // A missing extra yields INVALID_APPWIDGET_ID, which is 0. A system update that
            // carries only the plural EXTRA_APPWIDGET_IDS therefore falls through to the final
            // else branch.
            int widgetID = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
            Log.d("Bug check widgetID: ", Integer.toString(widgetID));
            // A positive id and the special ActionBarIds.negativeTwo id both refresh only the code
            // in the TRACKING_CODE extra. Any other value, for example 0, redraws every widget and
            // reschedules all alarms.
            if (widgetID > 0) {
                String trackingCode = intent
                        .getStringExtra("me.empirical.android.widget.belposttracker.TRACKING_CODE");
                Log.d("if works: ", Integer.toString(widgetID));
                updateAppWidget(context, appWidgetManager, trackingCode);
            } else if (widgetID == ActionBarIds.negativeTwo) {
                String trackingCode = intent.getStringExtra("me.empirical.android.widget.belposttracker.TRACKING_CODE");
                updateAppWidget(context,appWidgetManager, trackingCode);
            } else {
				restoreAllWidgetsFromPrefs(context);
                AlarmCanceller.rescheduleAllAlarms(context);
            }
        } else if (action.equals(Intent.ACTION_TIME_TICK)) {
			// On each time tick the widgets are redrawn from saved data only; no UpdateTask is
			// started.
			restoreAllWidgetsFromPrefs(context);
		} else if (AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(action)) {
            // A deletion broadcast carrying a single id is passed to onDeleted as a one-element
            // array; without that extra nothing is cleared.
            final Bundle extras = intent.getExtras();
            if (extras != null && extras.containsKey(AppWidgetManager.EXTRA_APPWIDGET_ID)) {
                final int appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID);
                this.onDeleted(context, new int[] { appWidgetId });
            }
        } else if (AppWidgetManager.ACTION_APPWIDGET_ENABLED.equals(action)) {
            this.onEnabled(context);
        } else if (AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(action)) {
            this.onDisabled(context);
        }
	}

    /**
     * The ids fetched here are only logged; the loop works on the appWidgetIds argument, so at
     * boot it covers every instance of this provider.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(context.getPackageName(),
                BelpostTrackerWidgetProvider.class.getName()));
        Log.d("Bug check","BelpostTrackerWidgetProvider.onUpdate() - number of ids: " + ids.length);

		Log.d("onUpdate",
				"called, number of instances " + appWidgetIds.length);
        // Perform this loop procedure for each App Widget that belongs to this provider
		for (int id : appWidgetIds)
            updateWidgetById(context, appWidgetManager, id);
	}
}

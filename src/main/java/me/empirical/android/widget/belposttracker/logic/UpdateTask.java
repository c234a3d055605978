/*
 * Refreshes one parcel's status in the background and pushes the result to notifications, the open
 * UI, saved preferences and its widget. doInBackground reads the Context and tracking code into
 * fields and, when online, fetches and stores new events through TrackingUpdater. It maps the
 * newest event with StatusMapper, checks for delivery and tags the record with the parcel name.
 * onPostExecute then runs on the main thread using those same fields. A NO_UPDATE record, from
 * either the offline path or the noupdate sentinel, skips all saving and widget work and only
 * stops the refresh indicators.
 */
package me.empirical.android.widget.belposttracker.logic;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;

import java.util.Date;
import java.util.List;

import me.empirical.android.widget.belposttracker.beans.App;
import me.empirical.android.widget.belposttracker.beans.ParcelRecord;
import me.empirical.android.widget.belposttracker.beans.ParcelStatus;
import me.empirical.android.widget.belposttracker.beans.ParcelDetails;
import me.empirical.android.widget.belposttracker.beans.TrackingEvent;
import me.empirical.android.widget.belposttracker.utils.AlarmCanceller;
import me.empirical.android.widget.belposttracker.utils.ActionBarIds;
import me.empirical.android.widget.belposttracker.utils.NetworkUtils;
import me.empirical.android.widget.belposttracker.utils.NotificationUtils;
import me.empirical.android.widget.belposttracker.utils.ParcelPrefs;
import me.empirical.android.widget.belposttracker.utils.WidgetUpdater;

import unnamed.ParcelDatabase;
import unnamed.StringIds;

public class UpdateTask extends AsyncTask<Object, Void, ParcelRecord> {

    /**
     * These are optional progress views supplied by the caller; onPostExecute stops them and then
     * clears both fields.
     */
    private SwipeRefreshLayout refreshLayout = null;
    private ProgressDialog progressDialog = null;
    /**
     * Set in doInBackground and read again in onPostExecute, so each task instance serves one
     * tracking code.
     */
    private Context context;
    private String trackingCode;

    /**
     * Builds the display text for a record. NOT_SPECIFIED records carry no fixed title, so the
     * stored event text for that tracking code at the record's date is looked up in the database.
     * Every other status uses its title string resource.
     */
    public static String statusText(ParcelRecord record, Context context, String trackingCode) {
        String statusString;
        if (ParcelStatus.NOT_SPECIFIED.equals(record.getStatus())) {
            Date statusChanged = record.getDate();
            statusString = App.getDatabase().findEvent(trackingCode,
                    statusChanged);
        } else {
            statusString = context.getResources().getString(record.getStatus().getTitleRes());
        }
        return statusString;
    }

    private void stopIfDelivered(ParcelDatabase db, String trackingCode) {
        List<TrackingEvent> list = db.getStatusesByTracking(trackingCode);
        if (App.tracker.isDelivered(context, list)){
            AlarmCanceller.cancelAlarm(context, trackingCode);
            db.setActive(trackingCode, 0);
        }
    }

    /**
     * Compares the saved record with the fresh one. Two NOTHING_FOUND records count as unchanged
     * whatever their dates or locations; otherwise any difference in date, location or status
     * counts as a change.
     */
    private boolean hasChanged(ParcelRecord existed, ParcelRecord freshInfo) {
        if (ParcelStatus.NOTHING_FOUND.equals(existed.getStatus()) && ParcelStatus.NOTHING_FOUND.equals(freshInfo.getStatus())) {
            return false;
        }

        if (!existed.getDate().equals(freshInfo.getDate())) {
            return true;
        }

        if (!existed.getLocation().equals(freshInfo.getLocation())) {
            return true;
        }

        if (!existed.getStatus().equals(freshInfo.getStatus())) {
            return true;
        }

        return false;
    }


    @Override
    protected ParcelRecord doInBackground(Object... parms) {
        Log.d("Bug check", "UpdateTask.doInBackground() started: ");

        context = (Context) parms[0];
        trackingCode = (String) parms[1];

        // Three arguments mean a SwipeRefreshLayout at index 2; four mean a ProgressDialog at
        // index 3, and index 2 is then not read.
        if (parms.length == 3) {
            refreshLayout = (SwipeRefreshLayout) parms[2];
        } else if (parms.length == 4) {
            progressDialog = (ProgressDialog) parms[3];
        }

        ParcelDatabase db = App.getDatabase();
        ParcelDetails parcel = db.getParcelByTracking(trackingCode);
        String parcelName = parcel.getName();

        Log.d("doInBackground", "retrieve: "
                + "me.empirical.android.widget.belposttracker.TRACKING_CODE_" + trackingCode + " parcel name: "
                + parcel.getName() + " widgetID:" + parcel.getWidgetId() + " undateTime:"
                + parcel.getUpdateTime());

        ParcelRecord status;

        if (NetworkUtils.isConnected(context)) {

            Log.d("doInBackground", "if runned!");
            TrackingEvent event = TrackingUpdater.updateTracking(trackingCode, context);
            status = StatusMapper.toRecord(event);


        } else
        {

            Log.d("doInBackground", "else runned!");
            String showText = context.getResources().getString(StringIds.tapToUpdate);

            // The offline record uses the tap-to-update text as its location, the epoch date and
            // yellow; its NO_UPDATE status keeps onPostExecute from saving it or touching the
            // widget.
            status = new ParcelRecord(ParcelStatus.NO_UPDATE, showText, new Date(0), Color.YELLOW);
        }

        // Runs on both paths, so a parcel whose stored events show it delivered stops even
        // without a network fetch.
        stopIfDelivered(db, trackingCode);
        // The parcel name is carried in the note so onPostExecute can title the notification
        // without another database read.
        status.setNote(parcelName);

        return status;
    }

    @Override
    protected void onPostExecute(ParcelRecord status) {

        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(context);

        if (!ParcelStatus.NO_UPDATE.equals(status.getStatus()))
        {
            int currentStatus = status.getStatus().getCode();

            int checkpreviousStatus = prefs
                    .getInt("me.empirical.android.widget.belposttracker.PARCEL_STATUS_" + trackingCode,
                            ParcelStatus.NOTHING_FOUND.getCode());

            // The comparison uses the record saved by the previous run, so it must happen before
            // saveParcel below overwrites it.
            boolean changed = hasChanged(ParcelPrefs.loadParcel(context, trackingCode), status);
            Log.d("checkpreviousStatus ", checkpreviousStatus + "current status"
                    + currentStatus);

            // A notification is shown only while the main screen is hidden; while it is visible the
            // UI is told to update and the phone vibrates instead.
            if (changed && !App.isActivityVisible()) {
                // if parcel status changed, notify user

                String statusString = statusText(status, context, trackingCode);
                String parcelName = status.getNote();

                NotificationUtils.showParcelNotification(context, parcelName, statusString,
                        trackingCode);
            }

            if (changed && App.isActivityVisible()) {

                // send broadcast to update information
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("me.empirical.android.widget.belposttracker.logic.UPDATE_UI"));

                NotificationUtils.vibrate(context, trackingCode);
            } else {
                // While the main screen is visible the UI is refreshed even when nothing changed.
                if (App.isActivityVisible()) {
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("me.empirical.android.widget.belposttracker.logic.UPDATE_UI"));
                }
            }

            Log.d("Bug check",
                    "current status: " + context.getString(status.getStatus().getTitleRes()));

            ParcelDatabase db = App.getDatabase();
            // Saving the fresh record here makes it the baseline for the next run's hasChanged
            // check.
            ParcelPrefs.saveParcel(status, context, trackingCode);

            ParcelDetails parcel = db.getParcelByTracking(trackingCode);

            if (parcel.getWidgetId() != ActionBarIds.negativeTwo) {
                WidgetUpdater.updateWidget(status, context, parcel.getWidgetId(),
                        trackingCode);
                Log.d("onPostExecute","Update widget with ID: " + parcel.getWidgetId());
            }
        }

        // Both indicators are stopped on every path, including NO_UPDATE, and the fields are
        // cleared in finally so the task keeps no reference to the views once it has finished.
        try {
            if (refreshLayout != null && refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
            if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        } catch (IllegalArgumentException e) {
            // ignored
        } catch (Exception e) {
            // ignored
        } finally {
            refreshLayout = null;
            progressDialog = null;
        }

        super.onPostExecute(status);

    }

}

/*
 * Removes one tracked parcel off the main thread. It takes a Context and a tracking code, then
 * clears the parcel row, its status events, its saved preferences and its widget tracking entry.
 * It frees the bound app widget id when one is set, and finally asks App.tracker to refresh that
 * code.
 */
package me.empirical.android.widget.belposttracker.logic;

import android.appwidget.AppWidgetHost;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import me.empirical.android.widget.belposttracker.beans.App;
import me.empirical.android.widget.belposttracker.beans.ParcelDetails;
import me.empirical.android.widget.belposttracker.ui.BelpostTrackerWidgetProvider;
import me.empirical.android.widget.belposttracker.utils.ParcelPrefs;

import unnamed.ParcelDatabase;

public class DeleteTask extends AsyncTask<Object, Void, Void> {

    @Override
    protected Void doInBackground(Object... params) {
        Log.e("DeleteTask", "started");

        // Callers pass the Context first and the tracking code second; no other parameters are
        // read.
        Context context = (Context) params[0];
        String trackingCode = (String) params[1];
        ParcelDatabase db = App.getDatabase();
        // Read before the deletes, while the row still holds the widget id.
        ParcelDetails parcel = db.getParcelByTracking(trackingCode);

        db.deleteParcel(trackingCode);
        db.deleteStatuses(trackingCode);
        ParcelPrefs.deleteParcel(context, trackingCode);
        BelpostTrackerWidgetProvider.removeTracking(context, trackingCode);
        // A null or non-positive widget id means no widget is bound, so no id is freed.
        if (parcel.getWidgetId() != null && parcel.getWidgetId() > 0) {
            deleteWidget(context, parcel);
        }

        App.tracker.refresh(context, trackingCode);

        Log.e("DeleteTask", "ended");

        return null;
    }

    private void deleteWidget(Context context, ParcelDetails parcel) {
        AppWidgetHost host = new AppWidgetHost(context, 0);
        host.deleteAppWidgetId(parcel.getWidgetId());
    }

}

/*
 * Fetches the current events for a tracking code from App.tracker, stores only those not yet in
 * the database, and returns the newest stored event, or a "noupdate" sentinel when nothing was
 * stored. updateTracking drives the chain loadRecords, storeNewRecords and filterNewRecords. The
 * text "Not found, please try again later" gets special handling so that a lone not-found result
 * never sits beside real stored history.
 */
package me.empirical.android.widget.belposttracker.logic;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import me.empirical.android.widget.belposttracker.beans.App;
import me.empirical.android.widget.belposttracker.beans.TrackingEvent;

import unnamed.ParcelDatabase;

public class TrackingUpdater {

    /**
     * Returns the fetched events to store. A lone not-found result is returned when storage is
     * empty or holds only that same text, and an empty list is returned when storage holds real
     * events. Otherwise each fetched event that storage lacks, by TrackingEvent.equals, is kept.
     * Example: stored A and B, fetched A, B and C gives [C].
     */
    private static List<TrackingEvent> filterNewRecords(List<TrackingEvent> inputDatabase,
                                            List<TrackingEvent> list) {

        List<TrackingEvent> statusses = new ArrayList<TrackingEvent>();

        // a single "not found" result is kept as is when the database is empty or holds only "not found"
        if ((list.size() == 1 && list.get(0).getDescription().equals("Not found, please try again later")
                && inputDatabase.size() == 0)
                || (list.size() == 1
                && list.get(0).getDescription().equals("Not found, please try again later") && inputDatabase.size() == 1
                && inputDatabase.get(0).getDescription().equals("Not found, please try again later"))) {
            return list;
        }

        if (list.size() == 1 && list.get(0).getDescription().equals("Not found, please try again later")) {
            return statusses;
        }


        for (TrackingEvent item : list) {

            if (!inputDatabase.contains(item)) {
                statusses.add(item);
            }

        }

        return statusses;
    }

    public static TrackingEvent updateTracking(String trackingCode, Context context) {
        List<TrackingEvent> list = loadRecords(trackingCode, context);
        Log.d(":doUpdateTask", "midle");
        TrackingEvent status = storeNewRecords(list, trackingCode, context);
        Log.d(":doUpdateTask", "ended");
        return status;
    }

    private static TrackingEvent storeNewRecords(List<TrackingEvent> list,
                                              String trackingCode, Context context) {
        Log.d(":databaseUpdate", "started");
        ParcelDatabase db = App.getDatabase();


        List<TrackingEvent> inputDatabase = db.getStatusesByTracking(trackingCode);

        List<TrackingEvent> statusses = filterNewRecords(inputDatabase, list);

        Log.d(":databaseUpdate = ",
                inputDatabase.size() + "need to store " + statusses.size());

        if (statusses.size() > 0) {
            // A stored not-found placeholder is wiped before new events are written, so it never
            // sits beside real events; with a stored not-found and a fresh not-found, the old row
            // is swapped for the new one.
            if (containsNotFound(inputDatabase)) {
                db.deleteStatuses(trackingCode);
            }

            // Sorting by TrackingEvent's natural order before the inserts makes the last element
            // the one returned as the latest status.
            Collections.sort(statusses);

            for (TrackingEvent status : statusses) {
                db.addStatus(status, trackingCode);

            }

            Log.d(":databaseUpdate", "ended");

            return statusses.get(statusses.size() - 1);
        } else {

            Log.d(":databaseUpdate", "ended no update");
            // Message "noupdate" maps to ParcelStatus.NO_UPDATE in StatusMapper, which makes
            // onPostExecute skip all saving and widget work.
            return new TrackingEvent(new Date(), "noupdate", "");
        }
    }

    private static boolean containsNotFound(List<TrackingEvent> inputDatabase) {
        for (TrackingEvent record : inputDatabase) {
            if (record.getDescription().equals("Not found, please try again later"))
                return true;

        }

        return false;
    }

    private static List<TrackingEvent> loadRecords(String trackingCode,
                                                Context context) {

        List<TrackingEvent> list = App.tracker
                .getRecords(trackingCode, context);

        return list;
    }

}

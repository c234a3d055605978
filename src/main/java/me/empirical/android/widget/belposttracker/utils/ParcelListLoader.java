/*
 * Builds the parcel list for ListParcelsNewViewFragment off the main thread. It loads parcels from
 * the database according to a filter and joins each one with per-tracking-number values from the
 * default SharedPreferences into a ParcelInfo. It then sorts the list by the stored sort
 * preference and hands it to the fragment in onPostExecute. Callers must execute it with three
 * parameters in this order: a Context, a ParcelFilter and the fragment. context and fragment are
 * set in doInBackground and read back in onPostExecute.
 */
package me.empirical.android.widget.belposttracker.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import me.empirical.android.widget.belposttracker.beans.App;
import me.empirical.android.widget.belposttracker.beans.ParcelDetails;
import me.empirical.android.widget.belposttracker.beans.ParcelFilter;
import me.empirical.android.widget.belposttracker.beans.ParcelInfo;
import me.empirical.android.widget.belposttracker.beans.ParcelStatus;
import me.empirical.android.widget.belposttracker.beans.TrackingEvent;
import me.empirical.android.widget.belposttracker.ui.fragments.ListParcelsNewViewFragment;

import unnamed.ParcelDatabase;
import unnamed.SortType;

public class ParcelListLoader extends AsyncTask<Object, Void, List<ParcelInfo>> {
    /**
     * Both fields are assigned from params in doInBackground and stay null until the task runs.
     */
    private Context context;
    private ListParcelsNewViewFragment fragment;

    /**
     * Returns days in transit. It counts from the stored START_TRACKING_DATE_ value when that
     * value is non-zero. Otherwise it counts from the first status with a positive date, in
     * TrackingEvent's natural order. It returns -1 when there is no such status.
     */
    private int getStartTrackingDays(String trackingNumber, SharedPreferences preference) {
        long date = preference.getLong("me.empirical.android.widget.belposttracker.START_TRACKING_DATE_" + trackingNumber, 0);
        boolean updateMode = date == 0;
        if (!updateMode) {
            return daysSince(new Date(date));
        }
        // without a stored start date, the first dated status counts as the start
        ParcelDatabase db = App.getDatabase();
        List<TrackingEvent> statuses = db.getStatusesByTracking(trackingNumber);
        // Sorts the list returned by the database in place, using TrackingEvent's compareTo.
        Collections.sort(statuses);
        int i = 0;
        while (i < statuses.size()) {
            Date eventDate = statuses.get(i).getDate();
            // Null dates and dates at or before the epoch are skipped.
            if (eventDate == null || eventDate.getTime() <= 0) {
                i++;
            } else {
                return daysSince(eventDate);
            }
        }
        return -1;
    }

    /**
     * Returns whole days elapsed, truncated by integer division. A null date gives 0, and a future
     * date gives zero or a negative count. For example, 36 hours ago is 129,600,000 / 86,400,000 =
     * 1.
     */
    public int daysSince(Date date) {
        int days = 0;
        Date now = new Date();
        if (date != null) {
            days = (int) ((now.getTime() - date.getTime()) / DateUtils.DAY_IN_MILLIS);
        }
        return days;
    }

    @Override
    protected List<ParcelInfo> doInBackground(Object... params) {
        // The order of params is fixed: Context, ParcelFilter, fragment. A different order fails
        // with a ClassCastException.
        this.context = (Context) params[0];
        ParcelFilter filter = (ParcelFilter) params[1];
        this.fragment = (ListParcelsNewViewFragment) params[2];
        List<ParcelDetails> parcels = new ArrayList<>();
        List<ParcelInfo> infos = new ArrayList<>();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        ParcelDatabase db = App.getDatabase();
        // A filter that matches none of the five branches leaves parcels empty, so the task
        // returns an empty list.
        if (ParcelFilter.ALL.equals(filter)) {
            parcels = db.getAllParcels();
        } else if (ParcelFilter.DELIVERED.equals(filter)) {
            parcels = db.getInactiveParcels();
        } else if (ParcelFilter.ACTIVE.equals(filter)) {
            parcels = db.getActiveParcels();
        } else if (ParcelFilter.MARKED.equals(filter)) {
            parcels = db.getMarkedParcels();
        } else if (ParcelFilter.NEWSTATUS.equals(filter)) {
            parcels = db.getParcelsWithNewStatuses();
        }
        for (ParcelDetails pd : parcels) {
            String trackingNumber = pd.getTrackingNumber();
            // getWidgetId() must be non-null here because toString() is called on it.
            String widgetId = pd.getWidgetId().toString();
            String name = prefs.getString("me.empirical.android.widget.belposttracker.NAME_TRACKING_PARCEL_" + trackingNumber, "");
            String postOffice = prefs.getString("me.empirical.android.widget.belposttracker.POST_OFFICE_" + trackingNumber, "");
            // A missing event time defaults to 0, which becomes a Date at the epoch.
            long lastEventTime = prefs.getLong("me.empirical.android.widget.belposttracker.EVENT_TIME_LONG_" + trackingNumber, 0);
            boolean marked = pd.isMarked();
            int newStatuses = db.countNewStatuses(trackingNumber);
            // A missing status code falls back to LOADING.
            ParcelStatus status = ParcelStatus.fromCode(prefs.getInt("me.empirical.android.widget.belposttracker.PARCEL_STATUS_" + trackingNumber, ParcelStatus.LOADING.getCode()));
            ParcelInfo parcelInfo = new ParcelInfo();
            Date lastEventDate = new Date(lastEventTime);
            // When no start date is stored, getStartTrackingDays queries the database once for
            // each parcel.
            parcelInfo.setStatus(status).setWidgetId(widgetId).setPostOffice(postOffice).setDate(lastEventDate).setDaysInTransit(getStartTrackingDays(trackingNumber, prefs)).setName(name).setTrackingNumber(trackingNumber).setMarked(marked).setNewStatuses(newStatuses);
            if (pd.isActive()) {
                parcelInfo.setActive(true);
            } else {
                parcelInfo.setActive(false);
            }
            infos.add(parcelInfo);
        }
        // The sort type is read as a label and resolved with fromLabel, and its default is the
        // EVENT_DATE label.
        String sortTypeName = prefs.getString("me.empirical.android.widget.belposttracker.ui.sortType", SortType.EVENT_DATE.getLabel());
        boolean ascending = prefs.getBoolean("me.empirical.android.widget.belposttracker.ui.sortAsckending", true);
        SortType sortOption = SortType.fromLabel(sortTypeName);
        Comparator<ParcelInfo> comparator = sortOption.getComparator();
        // A sort type with no comparator only reverses the database order, and the ascending flag
        // is ignored.
        if (comparator == null) {
            Collections.reverse(infos);
        } else {
            // Collections.sort is stable, so with the reversed comparator, elements that compare
            // equal keep their database order.
            Collections.sort(infos, ascending ? comparator: Collections.reverseOrder(comparator));
        }
        return infos;
    }

    @Override
    protected void onPostExecute(List<ParcelInfo> res) {
        // Runs on the main thread and hands the list to the fragment passed as the third
        // parameter, together with the Context from the first.
        fragment.setResult(res, this.context);
        super.onPostExecute(res);
    }


}

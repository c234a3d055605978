package me.empirical.android.widget.belposttracker.logic;

import android.content.Context;

import java.util.List;

import me.empirical.android.widget.belposttracker.beans.TrackingEvent;

/**
 * Source of tracking events plus change bookkeeping used by the update and delete tasks.
 */
public interface TrackingStore {
    List<TrackingEvent> getRecords(String trackingCode, Context context);

    /**
     * A true result makes UpdateTask cancel the alarm and mark the parcel inactive.
     */
    boolean storeChanges(Context context, List<TrackingEvent> records);

    void refresh(Context context, String trackingCode);
}

package me.empirical.android.widget.belposttracker.logic;

import android.content.Context;

import java.util.List;

import me.empirical.android.widget.belposttracker.beans.TrackingEvent;

/**
 * Source of tracking events plus the delivered check and refresh used by the update and delete tasks.
 */
public interface TrackingStore {
    List<TrackingEvent> getRecords(String trackingCode, Context context);

    /**
     * True when the events show the parcel delivered; UpdateTask then cancels the alarm and marks
     * the parcel inactive.
     */
    boolean isDelivered(Context context, List<TrackingEvent> records);

    void refresh(Context context, String trackingCode);
}

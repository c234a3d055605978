package me.empirical.android.widget.belposttracker.logic;

import android.content.Context;

import java.util.List;

import me.empirical.android.widget.belposttracker.beans.TrackingEvent;

/**
 * Tracking events, the delivered check and the refresh that the update and delete tasks use.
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

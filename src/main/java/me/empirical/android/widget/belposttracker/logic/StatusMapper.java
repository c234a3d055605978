/*
 * Turns a fetched TrackingEvent into a ParcelRecord by matching known phrases in the event
 * description to a ParcelStatus; the location and date are copied across and the color is always
 * green.
 */
package me.empirical.android.widget.belposttracker.logic;

import android.graphics.Color;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import me.empirical.android.widget.belposttracker.beans.ParcelRecord;
import me.empirical.android.widget.belposttracker.beans.ParcelStatus;
import me.empirical.android.widget.belposttracker.beans.TrackingEvent;

public class StatusMapper {

    private static Map<String, ParcelStatus> fallbackByKey = new HashMap<>();

    static {
        fallbackByKey.put("notSpecified", ParcelStatus.NOT_SPECIFIED);
    }

    private static Map<String, ParcelStatus> statusByMessage = new HashMap<>();

    static {
        statusByMessage.put("Not found, please try again later", ParcelStatus.NOTHING_FOUND);
        statusByMessage.put("noupdate", ParcelStatus.NO_UPDATE);
        statusByMessage.put("Delivered", ParcelStatus.DELIVERED);
    }

    /**
     * Each key of statusByMessage is tested as a substring of the description, and the first hit
     * found while iterating the map returns at once; for example, a description such as "Parcel
     * Delivered to recipient" yields DELIVERED. A description that matches no key falls through to
     * NOT_SPECIFIED.
     */
    public static ParcelRecord toRecord(TrackingEvent event) {
        String message = event.getDescription();
        for (String key : statusByMessage.keySet()) {
            if (message.contains(key)) {
                return new ParcelRecord(statusByMessage.get(key), event.getLocation(),
                        event.getDate(), Color.GREEN);
            }
        }

        ParcelStatus status = fallbackByKey.get("notSpecified");
        Log.d("Post office", " " + event.getLocation());
        return new ParcelRecord(status, event.getLocation(), event.getDate(), Color.GREEN);
    }

}

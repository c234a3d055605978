package me.empirical.android.widget.belposttracker.logic;

import android.graphics.Color;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import me.empirical.android.widget.belposttracker.beans.ParcelStatus;
import me.empirical.android.widget.belposttracker.beans.StatusType;
import me.empirical.android.widget.belposttracker.beans.TrackingEvent;

public class StatusMapper {

    /**
     * Single fallback used when no known message substring matches.
     */
    private static Map<String, StatusType> fallbackByKey = new HashMap<>();

    static {
        fallbackByKey.put("notSpecified", StatusType.NOT_SPECIFIED);
    }

    /**
     * Keys are matched as substrings of the event message, and HashMap iteration order is
     * unspecified, so a message containing two keys may map to either.
     */
    private static Map<String, StatusType> statusByMessage = new HashMap<>();

    static {
        statusByMessage.put("Not found, please try again later", StatusType.NOTHING_FOUND);
        statusByMessage.put("noupdate", StatusType.NO_UPDATE);
        statusByMessage.put("Delivered", StatusType.DELIVERED);
    }

    /**
     * Every result is green; offline NO_UPDATE statuses built in UpdateTask are yellow instead.
     */
    public static ParcelStatus toRecord(TrackingEvent runtimeModel) {
        String message = runtimeModel.getMessage();
        for (String key : statusByMessage.keySet()) {
            if (message.contains(key)) {
                return new ParcelStatus(statusByMessage.get(key), runtimeModel.getOffice(),
                        runtimeModel.getDate(), Color.GREEN);
            }
        }

        StatusType status = fallbackByKey.get("notSpecified");
        Log.d("Post office", " " + runtimeModel.getOffice());
        // The office, not the message, becomes the status text, so UpdateTask looks the event text
        // up by date for this type.
        return new ParcelStatus(status, runtimeModel.getOffice(), runtimeModel.getDate(), Color.GREEN);
    }

}

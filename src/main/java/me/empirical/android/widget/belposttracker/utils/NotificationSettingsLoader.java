/*
 * Reads notification switches, silent-hours times and list-sort options from the default
 * SharedPreferences into a new NotificationSettings, using a default for each missing key.
 * Silent-hours times are stored as strings and are converted to seconds of the day before they are
 * set.
 */
package me.empirical.android.widget.belposttracker.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import me.empirical.android.widget.belposttracker.ui.fragments.prefs.TimePickerPreference;

import unnamed.SortType;

public class NotificationSettingsLoader {
    /**
     * Builds seconds of the day from the hour and minute that TimePickerPreference extracts. For
     * example, "23:00" gives 23 * 3600 + 0 = 82,800, and "07:00" gives 25,200.
     */
    private static int parseTimeToSeconds(String time) {
        return (TimePickerPreference.getHour(time) * 60) * 60 + (TimePickerPreference.getMinute(time) * 60);
    }

    public static NotificationSettings loadNotificationSettings(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        NotificationSettings settings = new NotificationSettings();
        boolean allNotifications = prefs.getBoolean("prefs_all_notification_switch", true);
        boolean playSound = prefs.getBoolean("prefs_sound_notification_switch", true);
        boolean silentHours = prefs.getBoolean("prefs_silent_hours_notification_switch", false);
        // Silent hours default to 23:00 through 07:00, so with the defaults the start is
        // numerically larger than the end.
        int from = parseTimeToSeconds(prefs.getString("prefs_silent_hours_from", "23:00"));
        int end = parseTimeToSeconds(prefs.getString("prefs_silent_hours_end", "07:00"));
        boolean vibrate = prefs.getBoolean("prefs_vibro_notification_switch", true);
        boolean light = prefs.getBoolean("prefs_led_notification_switch", true);
        // This default is the enum constant's toString(). ParcelListLoader reads the same key
        // through SortType.fromLabel.
        String typeValue = prefs.getString("me.empirical.android.widget.belposttracker.ui.sortType", SortType.EVENT_DATE.toString());
        SortType sortType = SortType.EVENT_DATE;
        // valueOf throws for a string that matches no constant name. The empty catch then leaves
        // EVENT_DATE in place, so a bad stored value never reaches the settings.
        try {
            sortType = SortType.valueOf(typeValue);
        } catch (Throwable th) {
        }
        // The key is spelled exactly as ParcelListLoader reads it, so both places must keep the
        // same string.
        boolean asc = prefs.getBoolean("me.empirical.android.widget.belposttracker.ui.sortAsckending", true);
        settings.setAllNotifications(allNotifications);
        settings.setPlaySound(playSound);
        settings.setSilentHours(silentHours);
        settings.setSilentHoursFrom(from);
        settings.setSilentHoursEnd(end);
        settings.setVibrate(vibrate);
        settings.setLight(light);
        settings.setSortType(sortType);
        settings.setSortAscending(asc);
        return settings;
    }
}

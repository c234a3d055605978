/*
 * Checks how NotificationUtils.showParcelNotification follows the notification preferences,
 * reading the result back from the shadow NotificationManager. post shows one notification and
 * fetches it by the tracking code as tag with id 1. With the master switch off nothing is posted;
 * inside silent hours the notification loses its default sound and its vibration pattern but keeps
 * its title.
 */
package me.empirical.android.widget.belposttracker.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Calendar;
import java.util.Locale;

/** The notification switches of the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class NotificationUtilsTest {
    private Context ctx;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        notifications = shadowOf((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private Notification post() {
        NotificationUtils.showParcelNotification(ctx, "Gift", "Delivered", "RA1");
        // Null when nothing was posted under tag RA1 with id 1.
        return notifications.getNotification("RA1", 1);
    }

    @Test
    public void withAllNotificationsOffNoneIsPosted() {
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putBoolean("prefs_all_notification_switch", false).commit();

        assertNull(post());
        assertEquals(0, notifications.size());
    }

    @Test
    public void insideSilentHoursThereIsNoSoundOrVibration() {
        // With default preferences the notification has sound and vibration, which gives the later
        // absence its meaning.
        Notification loud = post();
        assertTrue((loud.defaults & Notification.DEFAULT_SOUND) != 0);
        assertNotNull(loud.vibrate);

        // silent from this hour to two hours later, so now is inside whatever the minute
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // For example, at hour 22 the window is 22:00 to 00:00 because the end wraps with % 24, so
        // the notification code must also handle a window that crosses midnight.
        PreferenceManager.getDefaultSharedPreferences(ctx).edit()
                .putBoolean("prefs_silent_hours_notification_switch", true)
                .putString("prefs_silent_hours_from", String.format(Locale.US, "%02d:00", hour))
                .putString("prefs_silent_hours_end", String.format(Locale.US, "%02d:00", (hour + 2) % 24))
                .commit();
        Notification quiet = post();

        assertEquals(0, quiet.defaults & Notification.DEFAULT_SOUND);
        assertNull(quiet.vibrate);
        // The title still carries the parcel name passed to post; only the alerting changes.
        assertEquals("Gift", quiet.extras.getString(Notification.EXTRA_TITLE));
    }
}

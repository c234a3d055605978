/*
 * showParcelNotification loads the settings on every call and posts nothing when all notifications
 * are off. Inside silent hours it turns sound and vibration off, then posts under the tracking
 * code as tag with a fixed id, so a new status replaces that parcel's previous notification. On
 * Android 8 and later the three effect switches pick a channel from channelFor; on older versions
 * they go on the builder. vibrate follows the same rules without a notification, and
 * cancelParcelNotification removes by the same tag and id.
 */
package me.empirical.android.widget.belposttracker.utils;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Vibrator;
import android.util.Log;

import java.util.Calendar;

import me.empirical.android.widget.belposttracker.ui.BelpostTrackerMainActivity;

import unnamed.StringIds;

/**
 * Status notifications, one per tracking code (the code is the notification tag), following the
 * switches of the settings screen: with all notifications off nothing is posted, inside silent
 * hours there is no sound and no vibration.
 */
public class NotificationUtils {

	private static final int NOTIFICATION_ID = 1;
	/**
	 * Waits 0 ms, vibrates 250 ms, pauses 250 ms and vibrates 250 ms.
	 */
	private static final long[] VIBRATE_PATTERN = {0, 250, 250, 250};

	/**
	 * True when now lies in [from, end); a span whose end is before its start runs over midnight.
	 */
	private static boolean inSilentHours(NotificationSettings settings) {
		if (!settings.isSilentHours()) {
			return false;
		}
		Calendar now = Calendar.getInstance();
		// Seconds since local midnight: 23:30:15 gives 84615.
		int seconds = now.get(Calendar.HOUR_OF_DAY) * 3600 + now.get(Calendar.MINUTE) * 60 + now.get(Calendar.SECOND);
		int from = settings.getSilentHoursFrom();
		int end = settings.getSilentHoursEnd();
		// With from 79200 (22:00) and end 25200 (07:00), 84615 and 3600 are silent and 43200 is
		// not; equal bounds give an empty span.
		if (from <= end) {
			return seconds >= from && seconds < end;
		}
		return seconds >= from || seconds < end;
	}

	/**
	 * From Android 8 sound, vibration and light belong to the channel, so each combination of the
	 * three switches has a channel of its own.
	 */
	@TargetApi(Build.VERSION_CODES.O)
	private static String channelFor(Context context, boolean sound, boolean vibrate, boolean light) {
		// Sound off with vibration and light on gives "parcel_status_vibrate_light"; the three
		// switches allow eight channels.
		String id = "parcel_status" + (sound ? "_sound" : "") + (vibrate ? "_vibrate" : "") + (light ? "_light" : "");
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// A channel is only created when missing, so each id keeps the settings it was first made
		// with.
		if (nm.getNotificationChannel(id) == null) {
			NotificationChannel channel = new NotificationChannel(id,
					context.getString(StringIds.app_name), NotificationManager.IMPORTANCE_DEFAULT);
			if (!sound) {
				channel.setSound(null, null);
			}
			channel.enableVibration(vibrate);
			if (vibrate) {
				channel.setVibrationPattern(VIBRATE_PATTERN);
			}
			channel.enableLights(light);
			nm.createNotificationChannel(channel);
		}
		return id;
	}

	@SuppressWarnings("deprecation")
	public static void showParcelNotification(Context context, String parcelName, String statusText, String trackingCode) {
		NotificationSettings settings = NotificationSettingsLoader.loadNotificationSettings(context);
		if (!settings.isAllNotifications()) {
			Log.d("NotificationUtils", "notifications are off: " + trackingCode);
			return;
		}
		boolean silent = inSilentHours(settings);
		boolean sound = settings.isPlaySound() && !silent;
		boolean vibrate = settings.isVibrate() && !silent;
		// Light is not turned off in silent hours.
		boolean light = settings.isLight();

		// The main activity opens the details of this code when CLICKED_NOTIFICATION is set.
		Intent intent = new Intent(context, BelpostTrackerMainActivity.class);
		intent.putExtra("me.empirical.android.widget.belposttracker.CLICKED_NOTIFICATION", true);
		intent.putExtra("me.empirical.android.widget.belposttracker.TRACKING_CODE", trackingCode);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The code's hashCode as request code gives each tracking code its own PendingIntent, so
		// FLAG_UPDATE_CURRENT refreshes only that code's extras.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, trackingCode.hashCode(), intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			builder = new Notification.Builder(context, channelFor(context, sound, vibrate, light));
		} else {
			builder = new Notification.Builder(context);
		}
		// On older versions defaults carry sound and lights while vibration takes the explicit
		// pattern; on Android 8 and later the channel's settings apply.
		int defaults = 0;
		if (sound) {
			defaults |= Notification.DEFAULT_SOUND;
		}
		if (vibrate) {
			builder.setVibrate(VIBRATE_PATTERN);
		}
		if (light) {
			defaults |= Notification.DEFAULT_LIGHTS;
		}
		builder.setDefaults(defaults)
				.setSmallIcon(context.getApplicationInfo().icon)
				.setContentTitle(parcelName)
				.setContentText(statusText)
				.setTicker(statusText)
				.setWhen(System.currentTimeMillis())
				.setAutoCancel(true)
				.setContentIntent(pendingIntent);

		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.notify(trackingCode, NOTIFICATION_ID, builder.build());
	}

	public static void cancelParcelNotification(String trackingCode, Context context) {
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.cancel(trackingCode, NOTIFICATION_ID);
	}

	/**
	 * The vibration alone, for a change found while the app is in front; it follows the same
	 * switches as a notification's vibration.
	 */
	@SuppressWarnings("deprecation")
	public static void vibrate(Context context, String trackingCode) {
		NotificationSettings settings = NotificationSettingsLoader.loadNotificationSettings(context);
		if (!settings.isAllNotifications() || !settings.isVibrate() || inSilentHours(settings)) {
			return;
		}
		Log.d("NotificationUtils", "vibrate for " + trackingCode);
		Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		if (vibrator != null && vibrator.hasVibrator()) {
			// A repeat index of -1 plays the pattern once.
			vibrator.vibrate(VIBRATE_PATTERN, -1);
		}
	}
}

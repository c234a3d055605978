/*
 * Schedules, replaces and cancels repeating RTC_WAKEUP alarms that broadcast the UPDATE_ONE_WIDGET
 * action to BelpostTrackerWidgetProvider for one parcel. Each method builds the same shape of
 * intent: that action, a data URI made from the tracking code, the provider component and request
 * code 0, with the tracking code and widget id as extras. Since extras take no part in
 * PendingIntent matching, the action, URI and component decide which alarm a call touches.
 * setAlarm replaces an existing alarm, setAlarmForWidget, used by rescheduleAllAlarms, creates one
 * only where none is found, and cancelAlarm removes it.
 */
package me.empirical.android.widget.belposttracker.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import me.empirical.android.widget.belposttracker.beans.App;
import me.empirical.android.widget.belposttracker.beans.ParcelDetails;
import me.empirical.android.widget.belposttracker.ui.BelpostTrackerWidgetProvider;

public class AlarmCanceller {

	/**
	 * Only active parcels are scheduled. setAlarmForWidget skips any parcel that already has a
	 * matching alarm.
	 */
	public static void rescheduleAllAlarms(Context context){
		// Each call reads every parcel from the database; alarms of inactive parcels are neither
		// set nor cancelled here.
		for(ParcelDetails parcel : App.getDatabase().getAllParcels()){
			Log.d("Bug check", "setAlarmManagersAfterRebootTrackNumber: " + parcel.getTrackingNumber());
			int updateTime = parcel.getUpdateTime();
			String trackingCode = parcel.getTrackingNumber();
			int widgetId = parcel.getWidgetId();
			boolean active = parcel.isActive();
			if(active){
				setAlarmForWidget(trackingCode, context, updateTime, widgetId);
			}
		}

	}

	/**
	 * The parcel's widget id goes into the intent only as an extra, which matching ignores. A cancel
	 * only takes effect if this intent matches the scheduled one: same action, data URI, component
	 * and request code 0.
	 */
	public static void cancelAlarm(Context context, String trackingCode) {

		// The lookup only supplies the widget-id extra, which plays no part in deciding which
		// alarm is cancelled.
		ParcelDetails parcel = App.getDatabase().getParcelByTracking(trackingCode);
		Log.d("Bug check cancelAlarmManager widgetID: ", trackingCode);
		Uri uri = TrackingUris.buildUri(trackingCode,context);
		AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(context,BelpostTrackerWidgetProvider.class);
		intent.setAction("me.empirical.android.widget.belposttracker.UPDATE_ONE_WIDGET");
		intent.setData(uri);
		intent.putExtra("me.empirical.android.widget.belposttracker.TRACKING_CODE", trackingCode); 
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, parcel.getWidgetId());
		// FLAG_UPDATE_CURRENT yields the matching PendingIntent, creating one if none exists, and
		// AlarmManager.cancel removes every alarm whose intent matches it.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);       
		alarmManager.cancel(pendingIntent); 
		Log.d("cancelAlarmManager", "Cancelled Alarm. Action = me.empirical.android.widget.belposttracker.UPDATE_ONE_WIDGET URI = "+ uri);

	}

	/**
	 * If the probe below finds a matching PendingIntent, its alarm is cancelled before the new one
	 * is set, so the new repeating alarm replaces the old one rather than adding to it.
	 */
	public static void setAlarm(Context context, ParcelDetails parcel){

		String trackingCode = parcel.getTrackingNumber();
		Integer widgetId = parcel.getWidgetId();
		Uri uri = BelpostTrackerWidgetProvider.getTrackingUri(trackingCode, context);
		Intent intent = new Intent(context, BelpostTrackerWidgetProvider.class);
		intent.setAction("me.empirical.android.widget.belposttracker.UPDATE_ONE_WIDGET");
		intent.setData(uri);
		intent.putExtra("me.empirical.android.widget.belposttracker.TRACKING_CODE", trackingCode);
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		// FLAG_NO_CREATE returns an existing matching PendingIntent or null and never creates one.
		PendingIntent alarm = PendingIntent.getBroadcast(context, 0, intent,PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
		boolean isflagSet = (alarm != null);
		if(isflagSet){
			alarmManager.cancel(pendingIntent);
		}
		// The update time is in milliseconds, for both the first delay and the interval. For
		// example, 3600000 fires after one hour and then every hour. An update time of -2 schedules
		// nothing.
		int updateTime = parcel.getUpdateTime();
		// With -2, any alarm cancelled above stays cancelled.
		if(updateTime != -2){
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + updateTime, updateTime, pendingIntent);  
			Log.d("Ok Button", "Created Alarm. Action = me.empirical.android.widget.belposttracker.UPDATE_ONE_WIDGET URI = " + uri + " Seconds = " + updateTime);
		}

	}
	/**
	 * Unlike setAlarm, this leaves an existing matching PendingIntent alone, so a parcel that
	 * already has one keeps its original start time and interval.
	 */
	private static void setAlarmForWidget(String trackingCode, Context context, int updateTime, int widgetId){
		Log.d("Bug check", "setAlarmForWidget: " + trackingCode);
		Uri uri = TrackingUris.buildUri(trackingCode,context);
		Intent intent = new Intent(context, BelpostTrackerWidgetProvider.class);
		intent.setAction("me.empirical.android.widget.belposttracker.UPDATE_ONE_WIDGET");
		intent.setData(uri);
		intent.putExtra("me.empirical.android.widget.belposttracker.TRACKING_CODE", trackingCode);
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);      
		PendingIntent alarm = PendingIntent.getBroadcast(context, 0, intent,PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
		boolean isflagSet = (alarm != null);
		if(!isflagSet){
			PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);       
			// For -2 the PendingIntent is still obtained, but no alarm is set.
			if(updateTime != -2){
				alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + updateTime, updateTime, pendingIntent);  
				Log.d("Bug check", "Created Alarm. Action = me.empirical.android.widget.belposttracker.UPDATE_ONE_WIDGET URI = " + uri + " Seconds = " + updateTime);
			}
			Log.d("Bug check", "setAlarmForWidget: ALARM SET!");
		}
	}

}

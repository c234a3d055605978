/*
 * Turns one ParcelRecord into RemoteViews for a single widget id and pushes them to
 * AppWidgetManager at once. The caller supplies the record and the tracking code, and nothing is
 * cached, so every call rebuilds all four texts and the click intent.
 */
package me.empirical.android.widget.belposttracker.utils;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;

import me.empirical.android.widget.belposttracker.beans.ParcelRecord;
import me.empirical.android.widget.belposttracker.logic.UpdateTask;
import me.empirical.android.widget.belposttracker.ui.BelpostTrackerMainActivity;

import unnamed.LayoutIds;
import unnamed.ViewIds;

/**
 * Draws one home-screen widget from a parcel's last status: name (the record's note), status
 * text as UpdateTask.statusText gives it, place and event time. A tap opens the main activity on
 * that parcel's details.
 */
public class WidgetUpdater {

	public static void updateWidget(ParcelRecord record, Context context, Integer widgetId, String trackingCode) {
		Log.d("WidgetUpdater", "updateWidget: " + widgetId + " " + trackingCode);
		RemoteViews views = new RemoteViews(context.getPackageName(), LayoutIds.widget_layout);
		views.setTextViewText(ViewIds.widget_nameTrakingParcel, record.getNote());
		views.setTextViewText(ViewIds.parcelStatus, UpdateTask.statusText(record, context, trackingCode));
		views.setTextViewText(ViewIds.postOffice, record.getLocation());
		// DateFormatter.format gives an empty text for a null date or the epoch-zero date, so a
		// parcel with no event shows a blank time.
		views.setTextViewText(ViewIds.timeUpdate, DateFormatter.format(record.getDate()));

		// The main activity opens the details of the parcel bound to this widget id; the id as
		// request code keeps one PendingIntent per widget.
		Intent intent = new Intent(context, BelpostTrackerMainActivity.class);
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId.intValue());
		// With FLAG_UPDATE_CURRENT, a PendingIntent that already exists for this widget id takes
		// the new extras; FLAG_IMMUTABLE keeps the receiver from changing them.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, widgetId, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		views.setOnClickPendingIntent(ViewIds.wholeWidget, pendingIntent);

		AppWidgetManager.getInstance(context).updateAppWidget(widgetId, views);
	}
}

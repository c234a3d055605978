/*
 * Handles a tap on a highlighted status row: counts the tap for ads, sets the parcel list's reload
 * flag, marks the status read in the database, redraws the parcel's widget when it has one, and
 * turns the row back into a plain one in place. Setting the event's sort index to 0 makes any
 * later bind of the same event take the plain branch in StatusesListAdapter.
 */
package me.empirical.android.widget.belposttracker.material;

import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;

import me.empirical.android.widget.belposttracker.beans.App;
import me.empirical.android.widget.belposttracker.beans.ParcelDetails;
import me.empirical.android.widget.belposttracker.beans.TrackingEvent;
import me.empirical.android.widget.belposttracker.ui.fragments.ListParcelsNewViewFragment;
import me.empirical.android.widget.belposttracker.utils.ActionBarIds;
import me.empirical.android.widget.belposttracker.utils.ParcelPrefs;
import me.empirical.android.widget.belposttracker.utils.WidgetUpdater;

class StatusesClickListener implements View.OnClickListener {

    final StatusesListAdapter adapter;
    final TrackingEvent event;
    final StatusesViewHolder holder;

    StatusesClickListener(StatusesListAdapter adapter, TrackingEvent event, StatusesViewHolder holder) {
        this.adapter = adapter;
        this.event = event;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        App.countAdAndMaybeShow(false, 1);

        // A static flag on the fragment class, set on every tap.
        ListParcelsNewViewFragment.reloadRequested = true;
        // Сохраняем в БД тот факт, что статус прочитан
        adapter.storage.markStatusRead(this.event, adapter.parcelNumber);

        // Обновляем виджет
        ParcelDetails parcel = adapter.storage.getParcelByTracking(adapter.parcelNumber);
        // A widget id equal to negativeTwo skips the update; any other id is passed to
        // WidgetUpdater.
        if (parcel.getWidgetId() != ActionBarIds.negativeTwo) {
            WidgetUpdater.updateWidget(ParcelPrefs.loadParcel(this.adapter.activity, adapter.parcelNumber), this.adapter.activity, parcel.getWidgetId(), adapter.parcelNumber);
            Log.d("onPostExecute", "Update widget with ID: " + parcel.getWidgetId());
        }

        // Убираем подсветку с этого пункта
        event.setSortIndex(0);
        holder.innerClickableView.setBackgroundColor(Color.TRANSPARENT);
        // Removing the listener makes a second tap do nothing, so each highlight is marked read
        // once.
        holder.innerClickableView.setOnClickListener(null);
        // Matches StatusesViewHolder, which looks up rippleLayout only on these versions; below
        // them the field is null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            holder.rippleLayout.interceptTouches = false;
        }
    }
}

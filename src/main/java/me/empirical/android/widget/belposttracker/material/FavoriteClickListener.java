/*
 * Toggles a parcel's starred flag when its star image is tapped, keeping the in-memory ParcelInfo,
 * the row's star icon and the adapter's database in step so all three agree after every tap.
 */
package me.empirical.android.widget.belposttracker.material;

import android.view.View;

import me.empirical.android.widget.belposttracker.beans.App;
import me.empirical.android.widget.belposttracker.beans.ParcelInfo;

import unnamed.Drawables;

class FavoriteClickListener implements View.OnClickListener {

    final MainListAdapter adapter;
    final ParcelInfo parcel;
    final MainListViewHolder holder;

    FavoriteClickListener(MainListAdapter adapter, ParcelInfo parcel, MainListViewHolder holder) {
        this.adapter = adapter;
        this.parcel = parcel;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The ad check runs on every tap, before the toggle, using the adapter's activity.
        App.maybeShowAd(this.adapter.activity);
        if (!this.parcel.isMarked()) {
            this.parcel.setMarked(true);
            holder.markedImage.setImageResource(Drawables.star_icon_on);
            // Storage takes the flag as an int: 1 for marked, 0 for unmarked.
            adapter.storage.setParcelMarked(this.parcel.getTrackingNumber(), 1);
        } else {
            this.parcel.setMarked(false);
            holder.markedImage.setImageResource(Drawables.star_icon_off);
            adapter.storage.setParcelMarked(this.parcel.getTrackingNumber(), 0);
        }
    }

}

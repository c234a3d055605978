/*
 * Opens the overflow popup menu for a row by handing the holder, parcel and position captured at
 * bind time back to MainListAdapter.showPopupMenu.
 */
package me.empirical.android.widget.belposttracker.material;

import android.view.View;

import me.empirical.android.widget.belposttracker.beans.ParcelInfo;

class ItemClickListener implements View.OnClickListener {

    final MainListAdapter adapter;
    final MainListViewHolder holder;
    final ParcelInfo parcel;
    /**
     * Fixed when the listener is built in onBindViewHolder; a new listener is made on each bind.
     */
    final int position;

    ItemClickListener(MainListAdapter adapter, MainListViewHolder holder, ParcelInfo parcel, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.parcel = parcel;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.showPopupMenu(this.holder, this.parcel, this.position);
    }

}

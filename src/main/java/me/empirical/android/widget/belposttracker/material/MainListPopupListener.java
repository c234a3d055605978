/*
 * Handles the row popup menu, choosing an action by each item's order value rather than its id:
 * 100 marks the parcel read, 101 copies the tracking number, 102 shares it, and any other order
 * opens the delete dialog. The parcel and holder are those captured when the menu was shown.
 */
package me.empirical.android.widget.belposttracker.material;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import me.empirical.android.widget.belposttracker.beans.ParcelInfo;
import me.empirical.android.widget.belposttracker.ui.BelpostTrackerMainActivity;
import me.empirical.android.widget.belposttracker.utils.NotificationUtils;
import me.empirical.android.widget.belposttracker.utils.ParcelActions;

class MainListPopupListener implements PopupMenu.OnMenuItemClickListener {

    final MainListAdapter adapter;
    final ParcelInfo parcel;
    final MainListViewHolder holder;

    MainListPopupListener(MainListAdapter adapter, ParcelInfo parcel, MainListViewHolder holder) {
        this.adapter = adapter;
        this.parcel = parcel;
        this.holder = holder;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        BelpostTrackerMainActivity activity = (BelpostTrackerMainActivity) this.adapter.activity;
        String tracking = this.parcel.getTrackingNumber();
        // Orders are matched instead of ids, so both popup menus must keep these order values for
        // the branches to fire.
        if (item.getOrder() == 100) {
            // The unread count is reset before markParcelRead, so the badge and stored
            // state agree that nothing is unread.
            this.parcel.setNewStatuses(0);
            adapter.markParcelRead(this.holder, tracking);

            // The parcel's notification is cancelled as well, so reading it in the list also
            // clears it there.
            NotificationUtils.cancelParcelNotification(tracking, this.adapter.activity);

            // Hides the mark-read item on this menu instance only.
            item.setVisible(false);
        } else if (item.getOrder() == 101) {
            ParcelActions.copyToClipboard(activity, tracking);
        } else if (item.getOrder() == 102) {
            ParcelActions.shareParcel(activity, tracking);
        } else {
            adapter.showDeleteDialog(activity, this.parcel);
        }
        // Returns true for every item, reporting the click as handled.
        return true;
    }

}

/*
 * Handles the answer to the delete dialog. The positive button calls DateFormatter.removeParcel,
 * removes the parcel from both adapter lists and tells the view that one row went away. The
 * negative button does nothing.
 */
package unnamed;

import com.afollestad.materialdialogs.MaterialDialog;

import me.empirical.android.widget.belposttracker.beans.ParcelInfo;
import me.empirical.android.widget.belposttracker.ui.BelpostTrackerMainActivity;
import me.empirical.android.widget.belposttracker.utils.DateFormatter;

class DeleteConfirmListener extends MaterialDialog.ButtonCallback {

    final ParcelListAdapter outer;
    final String number;
    final BelpostTrackerMainActivity activity;

    DeleteConfirmListener(ParcelListAdapter outer, String number, BelpostTrackerMainActivity activity) {
        this.outer = outer;
        this.number = number;
        this.activity = activity;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        DateFormatter.removeParcel(number, activity);
        ParcelInfo ip = outer.findByNumber(number);
        // The row index is read from the filtered list the view shows, and it is read before the
        // removal.
        int pos = outer.filteredParcels.indexOf(ip);
        outer.filteredParcels.remove(ip);
        outer.parcels.remove(ip); // removes full collection
        outer.notifyItemRemoved(pos);
    }

    @Override
    public void onNegative(MaterialDialog dialog) {

    }
}

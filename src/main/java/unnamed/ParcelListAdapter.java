/*
 * Base RecyclerView adapter for parcels that keeps two lists: parcels, the full set, and
 * filteredParcels, the rows that are shown and counted. setParcels copies its input into both
 * lists. ParcelFilter later replaces filteredParcels with a search result, and the
 * DeleteConfirmListener that showDeleteDialog creates removes a parcel from both lists. Subclasses
 * supply the view holders and can build row text with getStatusText and trimAfterDot.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import com.afollestad.materialdialogs.MaterialDialog;

import me.empirical.android.widget.belposttracker.beans.ParcelInfo;
import me.empirical.android.widget.belposttracker.beans.ParcelStatus;
import me.empirical.android.widget.belposttracker.ui.BelpostTrackerMainActivity;

public abstract class ParcelListAdapter extends RecyclerView.Adapter implements Filterable {

    protected List<ParcelInfo> parcels;
    /**
     * After an empty search this can be the same object as parcels, so the second remove in
     * DeleteConfirmListener finds nothing left to remove.
     */
    protected List<ParcelInfo> filteredParcels;
    private ParcelFilter filter;

    /**
     * Looks up the parcel by its tracking number in the full list, not the filtered one. Returns
     * the first match, or null if none matches.
     */
    ParcelInfo findByNumber(String number) {
        Iterator<ParcelInfo> iterator = parcels.iterator();
        while (iterator.hasNext()) {
            ParcelInfo parcel = iterator.next();
            // equals is called on the stored number, so a null argument never matches.
            if (parcel.getTrackingNumber().equals(number))
                return parcel;
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return filteredParcels.size();
    }

    /**
     * Keeps the text before the first dot, so "Box.old" gives "Box". A title with no dot comes
     * back unchanged, and the title must not be null.
     */
    protected String trimAfterDot(String title) {
        if (title.indexOf(".") != -1)
            title = title.substring(0, (title.indexOf(".")));
        return title;
    }

    /**
     * Get current status
     */
    protected String getStatusText(ParcelInfo parcel, Activity activity, ParcelDatabase parcelDatabase) {

        String text;
        String parcelNumber = parcel.getTrackingNumber();
        Date parcelDate = parcel.getDate();
        ParcelStatus status = parcel.getStatus();
        Resources res = activity.getResources();

        // Only NOT_SPECIFIED takes its text from parcelDatabase, looked up by tracking number and
        // date. Every other status uses its own string resource.
        if (ParcelStatus.NOT_SPECIFIED.equals(status))
            text = parcelDatabase.findEvent(parcelNumber, parcelDate);
        else
            text = res.getString(status.getTitleRes());

        return text;
    }

    /**
     * Set new data to this adapter.
     *
     * @param parcels - new data
     */
    public void setParcels(List<ParcelInfo> parcels) {
        // Both lists are fresh copies, so a later removal touches neither the caller's list nor
        // the other adapter list.
        this.parcels = new ArrayList<>();
        this.parcels.addAll(parcels);
        this.filteredParcels = new ArrayList<>();
        this.filteredParcels.addAll(parcels);
        notifyDataSetChanged();
    }

    /**
     * Show dialog deletes parcels. That is the function!
     *
     * @param activity - current activity
     * @param pi       - parcel will be removed
     */
    public void showDeleteDialog(final BelpostTrackerMainActivity activity, final ParcelInfo pi) {
        final String name = pi.getName();
        final String num = pi.getTrackingNumber();

        // For the name "Box" and the number "RR1", the result reads "<message> Box (RR1)?". A null
        // name is printed as "null".
        String text = activity.getResources().getString(StringIds.deleteParcelMessage) + " " + name + " "
                + "(" + num + ")?";

        MaterialDialog.Builder dialog = new MaterialDialog.Builder(activity)
                .title(StringIds.deleteParcelTitle)
                .content(text)
                .positiveText(StringIds.deleteButtonYes)
                .negativeText(StringIds.deleteButtonCancel);
        // Only the number is handed over, and the listener looks the parcel up again when the user
        // confirms.
        dialog.callback(new DeleteConfirmListener(this, num, activity));
        dialog.positiveColorRes(ColorResourceIds.drawer_text);
        dialog.negativeColorRes(ColorResourceIds.drawer_text);

        dialog.cancelable(true).show();
    }

    @Override
    public Filter getFilter() {
        // The filter is created on the first call and reused after that.
        if (filter == null)
            filter = new ParcelFilter(this);
        return filter;
    }

}

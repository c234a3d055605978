package unnamed;

import android.widget.Filter;

import java.util.ArrayList;

import me.empirical.android.widget.belposttracker.beans.ParcelInfo;

/**
 * Filters by a case-insensitive substring match on the name.
 */
class ParcelFilter extends android.widget.Filter {
    final ParcelListAdapter adapter;

    ParcelFilter(ParcelListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        String charString = constraint == null ? null : constraint.toString().toLowerCase(); // current input text for filtering
        FilterResults filterResults = new FilterResults();
        // A null or empty query shows every parcel by returning the full list itself rather than a
        // copy.
        if (charString == null || charString.toString().length() <= 0) {
            synchronized (this) {
                filterResults.values = adapter.parcels;
                filterResults.count = adapter.parcels.size();
            }
            return filterResults;
        } else {
            ArrayList<ParcelInfo> filteredParcels = new ArrayList<>();
            // Both the name and the query are lower-cased, so "box" matches "Box". A parcel
            // without a name never matches.
            for (int i = 0, l = adapter.parcels.size(); i < l; i++) {
                ParcelInfo parcel = adapter.parcels.get(i);
                if (parcel.getName() != null && parcel.getName().toLowerCase().contains(charString)) {
                    filteredParcels.add(parcel);
                }
            }
            filterResults.count = filteredParcels.size();
            filterResults.values = filteredParcels;
            return filterResults;
        }
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // Replaces the shown list with the filter's result and refreshes the whole view.
        adapter.filteredParcels = (ArrayList<ParcelInfo>) results.values;
        adapter.notifyDataSetChanged();
    }
}

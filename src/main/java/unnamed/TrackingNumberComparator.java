/*
 * Backs the TRACKING_NUMBER choice in SortType; compare hands off to compareTrackingNumbers, which
 * checks for null parcels before it reads any tracking number.
 */
package unnamed;

import java.util.Comparator;

import me.empirical.android.widget.belposttracker.beans.ParcelInfo;

/**
 * Orders parcels by tracking number case-insensitively, with null parcels and numbers last.
 */
public class TrackingNumberComparator implements Comparator<ParcelInfo> {

    @Override
    public int compare(ParcelInfo first, ParcelInfo second) {
        return compareTrackingNumbers(first, second);
    }

    public int compareTrackingNumbers(ParcelInfo l, ParcelInfo r) {
        if (l == null) {
            return r == null ? 0 : 1;
        } else if (r == null) {
            return -1;
        } else if (l.getTrackingNumber() == null) {
            // Two null numbers are equal.
            return r.getTrackingNumber() == null ? 0 : 1;
        } else {
            if (r.getTrackingNumber() == null) {
                return -1;
            }
            // Case is ignored, so "ab12" and "AB12" compare as 0, and "AB12" sorts before "ab13".
            return l.getTrackingNumber().compareToIgnoreCase(r.getTrackingNumber());
        }
    }
}

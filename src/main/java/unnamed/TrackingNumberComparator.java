package unnamed;

import java.util.Comparator;

import me.empirical.android.widget.belposttracker.beans.ParcelInfo;

/**
 * Despite the name, this orders by recipient case-insensitively, with null parcels and recipients
 * last.
 */
public class TrackingNumberComparator implements Comparator {

    @Override
    public int compare(Object first, Object second) {
        return compareTrackingNumbers((ParcelInfo) first, (ParcelInfo) second);
    }

    public int compareTrackingNumbers(ParcelInfo l, ParcelInfo r) {
        if (l == null) {
            return r == null ? 0 : 1;
        } else if (r == null) {
            return -1;
        } else if (l.getRecipient() == null) {
            // Two null recipients are equal.
            return r.getRecipient() == null ? 0 : 1;
        } else {
            if (r.getRecipient() == null) {
                return -1;
            }
            return l.getRecipient().compareToIgnoreCase(r.getRecipient());
        }
    }
}

package unnamed;

import java.util.Comparator;

import me.empirical.android.widget.belposttracker.beans.ParcelInfo;

/**
 * Orders parcels by sender case-insensitively; null parcels and null senders go last.
 */
public class ParcelNameComparator implements Comparator {

    @Override
    public int compare(Object first, Object second) {
        return compareParcelNames((ParcelInfo) first, (ParcelInfo) second);
    }

    public int compareParcelNames(ParcelInfo l, ParcelInfo r) {
        if (l == null) {
            return r == null ? 0 : 1;
        } else if (r == null) {
            return -1;
        } else if (l.getSender() == null) {
            // Two null senders are equal.
            return r.getSender() == null ? 0 : 1;
        } else {
            if (r.getSender() == null) {
                return -1;
            }
            return l.getSender().compareToIgnoreCase(r.getSender());
        }
    }
}

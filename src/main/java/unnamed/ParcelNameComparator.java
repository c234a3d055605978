package unnamed;

import java.util.Comparator;

import me.empirical.android.widget.belposttracker.beans.ParcelInfo;

/**
 * Orders parcels by name case-insensitively; null parcels and null names go last.
 */
public class ParcelNameComparator implements Comparator<ParcelInfo> {

    @Override
    public int compare(ParcelInfo first, ParcelInfo second) {
        return compareParcelNames(first, second);
    }

    public int compareParcelNames(ParcelInfo l, ParcelInfo r) {
        if (l == null) {
            return r == null ? 0 : 1;
        } else if (r == null) {
            return -1;
        } else if (l.getName() == null) {
            // Two null names are equal.
            return r.getName() == null ? 0 : 1;
        } else {
            if (r.getName() == null) {
                return -1;
            }
            return l.getName().compareToIgnoreCase(r.getName());
        }
    }
}

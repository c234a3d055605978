/*
 * Orders ParcelInfo by getDaysInTransit ascending; a null parcel sorts after every non-null one,
 * and two nulls compare as equal.
 */
package unnamed;

import java.util.Comparator;

import me.empirical.android.widget.belposttracker.beans.ParcelInfo;

public class DaysOnWayComparator implements Comparator<ParcelInfo> {

    @Override
    public int compare(ParcelInfo first, ParcelInfo second) {
        return compareDaysOnWay(first, second);
    }

    public int compareDaysOnWay(ParcelInfo l, ParcelInfo r) {
        if (l == null) {
            return r == null ? 0 : 1;
        } else if (r == null) {
            return -1;
        }
        // Both parcels are non-null here; the left value's compareTo does the work, so it must not
        // be null.
        return l.getDaysInTransit().compareTo(r.getDaysInTransit());
    }
}

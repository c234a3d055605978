/*
 * Orders ParcelInfo by event date, earliest first; a null parcel sorts after all others, and among
 * non-null parcels a missing date sorts after any real date.
 */
package unnamed;

import java.util.Comparator;
import java.util.Date;

import me.empirical.android.widget.belposttracker.beans.ParcelInfo;

public class EventDateComparator implements Comparator<ParcelInfo> {

    @Override
    public int compare(ParcelInfo first, ParcelInfo second) {
        return compareEventDates(first, second);
    }

    public int compareEventDates(ParcelInfo l, ParcelInfo r) {
        if (l == null) {
            return r == null ? 0 : 1;
        } else if (r == null) {
            return -1;
        }
        Date dl = l.getDate();
        // Two null dates are equal.
        if (dl == null) {
            return r.getDate() == null ? 0 : 1;
        }
        Date dr = r.getDate();
        if (dr == null) {
            return -1;
        }
        // Date.compareTo compares millisecond times, so 1000 against 2000 gives a negative result.
        return dl.compareTo(dr);
    }
}

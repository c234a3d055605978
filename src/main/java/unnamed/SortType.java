/*
 * Pairs each sort choice with a stored text label and the ParcelInfo comparator that carries it
 * out; each comparator is created once per constant and shared by all users of that constant, and
 * fromLabel turns a saved label back into a constant.
 */
package unnamed;

import java.util.Comparator;

import me.empirical.android.widget.belposttracker.beans.ParcelInfo;

public enum SortType {
    PARCEL_NAME("MainSortParcelName", new ParcelNameComparator()),
    TRACKING_NUMBER("MainSortTrackingNumber", new TrackingNumberComparator()),
    EVENT_DATE("MainSortEventDate", new EventDateComparator()),
    DAYS_ON_WAY("MainSortDaysOnWay", new DaysOnWayComparator());

    private String label;
    private Comparator<ParcelInfo> comparator;

    SortType(String label, Comparator<ParcelInfo> comparator) {
        this.label = label;
        this.comparator = comparator;
    }

    /**
     * Get {@link SortType} by its label
     */
    public static SortType fromLabel(String label) {
        for (SortType st : values()) {
            if (st.getLabel().equals(label)) {
                return st;
            }
        }
        // Labels are compared with equals, so case matters and null never matches; any unmatched
        // label falls back to EVENT_DATE.
        return EVENT_DATE;
    }

    public String getLabel() {
        return label;
    }

    public Comparator<ParcelInfo> getComparator() {
        return comparator;
    }

}

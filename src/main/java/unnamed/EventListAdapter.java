package unnamed;

import android.support.v7.widget.ay;

import java.util.List;

import me.empirical.android.widget.belposttracker.beans.TrackingEvent;

/**
 * Base class for adapters that display the tracking events of a single parcel.
 */
public abstract class EventListAdapter extends ay {

    /**
     * Set new data to this adapter.
     *
     * @param events - new data
     */
    public abstract void bindEvents(List<TrackingEvent> events);
}

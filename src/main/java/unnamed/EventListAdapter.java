package unnamed;

import android.support.v7.widget.RecyclerView;

import java.util.List;

import me.empirical.android.widget.belposttracker.beans.TrackingEvent;

/**
 * Base class for adapters that display the tracking events of a single parcel.
 */
public abstract class EventListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set new data to this adapter.
     *
     * @param events - new data
     */
    public abstract void bindEvents(List<TrackingEvent> events);
}

/*
 * Binds the tracking events of one parcel to status cards. Each card shows the event date split
 * into month name, day name and day of month, the description, the place and a relative time.
 * Events with a positive sort index are highlighted and get a StatusesClickListener, which marks
 * them read and flattens the row. bindEvents swaps in a new list and redraws every card, and the
 * parcel number given to the constructor is what the click listener uses for database and widget
 * calls.
 */
package me.empirical.android.widget.belposttracker.material;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import me.empirical.android.widget.belposttracker.beans.App;
import me.empirical.android.widget.belposttracker.beans.TrackingEvent;
import me.empirical.android.widget.belposttracker.utils.DateFormatter;

import unnamed.EventListAdapter;
import unnamed.LayoutIds;
import unnamed.ParcelDatabase;

public class StatusesListAdapter extends EventListAdapter {

    /**
     * Handle shared with StatusesClickListener for marking statuses read.
     */
    final ParcelDatabase storage = App.getDatabase();
    private List<TrackingEvent> statuses;
    Activity activity;
    String parcelNumber;

    /**
     * One static formatter for all instances, built with the device locale when the class loads;
     * SimpleDateFormat keeps internal state and is used only in onBindViewHolder.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM E d", Locale.getDefault());
    static {
        // Formatting in UTC keeps the shown day from shifting with the device's zone: an event at
        // 23:30 UTC shows that same calendar day everywhere.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public StatusesListAdapter(List<TrackingEvent> parcelStatuses, Activity activity, String parcelNumber) {
        // The list is kept by reference, not copied.
        this.statuses = parcelStatuses;
        this.activity = activity;
        this.parcelNumber = parcelNumber;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows no cards.
        return this.statuses != null ? this.statuses.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
        StatusesViewHolder holder = (StatusesViewHolder) baseHolder;
        TrackingEvent event = statuses.get(position);
        Date date = event.getDate();

        String monthName = "";
        String dayName = "";
        String dayOfMonth = "";

        // A null date or a time of zero leaves all three date fields blank.
        if (date != null && date.getTime() != 0) {
            // "MMM E d": month name, day name, day of month
            String[] parts = dateFormat.format(date).split(" ");
            // The split is used only when it yields exactly three parts, e.g. "Mar Tue 5" gives
            // month "Mar", day "Tue" and day of month "5"; any other count leaves the date blank.
            if (parts.length == 3) {
                monthName = parts[0];
                dayName = parts[1];
                dayOfMonth = parts[2];
            }
        }

        holder.dayNameView.setText(dayName);
        holder.dayOfMonthView.setText(dayOfMonth);
        holder.monthNameView.setText(monthName);

        if (event.getDescription() != null) {
            holder.eventView.setText(event.getDescription());
        }

        if (event.getLocation() != null && event.getLocation().length() > 0) {
            holder.placeView.setText(event.getLocation());
            holder.placeView.setVisibility(View.VISIBLE);
        } else {
            holder.placeView.setVisibility(View.GONE);
        }

        // The raw date, even null, goes to the formatter; a null or empty result hides the time
        // view.
        String relativeDate = DateFormatter.formatRelative(activity, date);
        if (relativeDate != null && relativeDate.length() > 0) {
            holder.timeView.setText(relativeDate);
            holder.timeView.setVisibility(View.VISIBLE);
        } else {
            holder.timeView.setVisibility(View.GONE);
        }

        // A positive sort index is what makes a row highlighted and clickable;
        // StatusesClickListener sets it to 0 once the event is read.
        if (event.getSortIndex() > 0) {
            StatusesClickListener listener = new StatusesClickListener(this, event, holder);
            holder.innerClickableView.setOnClickListener(listener);
            holder.innerClickableView.setBackgroundColor(Color.parseColor("#FFF9C4"));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                holder.rippleLayout.interceptTouches = true;
            }
        } else {
            // Both branches set listener, background and interception, because holders are
            // recycled between highlighted and plain rows.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                holder.rippleLayout.interceptTouches = false;
            }
            holder.innerClickableView.setOnClickListener(null);
            holder.innerClickableView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void bindEvents(List<TrackingEvent> events) {
        this.statuses = events;
        this.notifyDataSetChanged();
    }

    public StatusesViewHolder inflateViewHolder(ViewGroup parent, int type) {
        // Inflated with attachToRoot false; RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.statuses_list_item_layout, parent, false);
        return new StatusesViewHolder(view);
    }

}

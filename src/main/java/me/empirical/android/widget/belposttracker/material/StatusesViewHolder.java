/*
 * Holds the views of one status card, looked up once by id when the card is inflated so
 * StatusesListAdapter and StatusesClickListener can update them on each bind. The ripple layout is
 * looked up only on Ice Cream Sandwich and later, so any code touching rippleLayout needs the same
 * version check.
 */
package me.empirical.android.widget.belposttracker.material;

import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import unnamed.ViewIds;

public class StatusesViewHolder extends RecyclerView.ViewHolder {

    protected View innerClickableView;

    /**
     * Null below Ice Cream Sandwich; its interceptTouches flag decides whether the card's ripple
     * claims touches.
     */
    protected MaterialCustomRippleLayout rippleLayout;

    protected TextView dayNameView;
    protected TextView dayOfMonthView;

    protected TextView monthNameView;
    protected TextView eventView;

    protected TextView placeView;
    protected TextView timeView;

    public StatusesViewHolder(View viewItem) {
        super(viewItem);
        // The clickable inner view, whose background and listener change with the event's read
        // state.
        innerClickableView = viewItem.findViewById(ViewIds.innerClickableItem);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            rippleLayout = (MaterialCustomRippleLayout) viewItem.findViewById(ViewIds.materialInnerClickableItem);
        }
        dayNameView = (TextView) viewItem.findViewById(ViewIds.card_statuses_inner_day_name);
        dayOfMonthView = (TextView) viewItem.findViewById(ViewIds.card_statuses_inner_day_of_month);
        monthNameView = (TextView) viewItem.findViewById(ViewIds.card_statuses_inner_month_name);
        eventView = (TextView) viewItem.findViewById(ViewIds.card_statuses_inner_event);
        placeView = (TextView) viewItem.findViewById(ViewIds.card_statuses_inner_place);
        timeView = (TextView) viewItem.findViewById(ViewIds.card_statuses_inner_time);
    }

}

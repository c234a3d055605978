/*
 * Holds the views of one main-list row, looked up once by id when the row is inflated so
 * MainListAdapter and its listeners can set them on each bind without searching again. Every field
 * is filled in the constructor, so the layout must contain each of these ids: a missing id leaves
 * its field null, and a view of another type fails its cast.
 */
package me.empirical.android.widget.belposttracker.material;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.ViewIds;

public class MainListViewHolder extends RecyclerView.ViewHolder {

    protected TextView titleView;
    protected TextView numberView;

    protected TextView statusTimeView;

    protected TextView eventView;

    /**
     * Container whose visibility shows or hides the unread badge; the count itself is in
     * newStatusCountView.
     */
    protected View newStatusFrame;
    protected TextView newStatusCountView;

    /**
     * Shows the transit day count, or "?" for a negative count, for active parcels and is empty
     * for inactive ones.
     */
    protected TextView daysAfterAcceptView;

    protected ImageView truckImage;
    protected ImageView markedImage;

    /**
     * Opens the row's popup menu and also serves as its anchor.
     */
    protected ImageButton overflowButton;

    /**
     * The row body, whose tap hides the keyboard and opens the statuses list.
     */
    protected View innerClickableView;

    public MainListViewHolder(View viewItem) {
        super(viewItem);
        this.titleView = (TextView) viewItem.findViewById(ViewIds.main_item_title_name);
        this.numberView = (TextView) viewItem.findViewById(ViewIds.main_item_number);
        this.statusTimeView = (TextView) viewItem.findViewById(ViewIds.main_item_status_time);
        this.eventView = (TextView) viewItem.findViewById(ViewIds.main_item_event);

        this.newStatusFrame = viewItem.findViewById(ViewIds.main_item_frame_new_status);
        this.newStatusCountView = (TextView) viewItem.findViewById(ViewIds.main_item_count_new_statuses);

        this.daysAfterAcceptView = (TextView) viewItem.findViewById(ViewIds.main_item_days_after_accept);

        this.truckImage = (ImageView) viewItem.findViewById(ViewIds.main_item_truck_image);
        this.markedImage = (ImageView) viewItem.findViewById(ViewIds.main_item_marked);
        this.overflowButton = (ImageButton) viewItem.findViewById(ViewIds.main_item_overflow_button);

        this.innerClickableView = viewItem.findViewById(ViewIds.innerClickableItem);
    }

}

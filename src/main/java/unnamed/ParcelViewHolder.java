/*
 * Holds the views of one parcel row, found by id once when the holder is built, so that
 * ParcelsAdapter can fill text, icons and listeners on every bind without searching the layout
 * again; the fields are protected so the adapter in the same package sets them directly.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public class ParcelViewHolder extends RecyclerView.ViewHolder {
	protected TextView dateView;
	protected TextView daysView;
	protected TextView nameView;
	protected TextView statusView;
	protected ImageView markedIcon;
	protected ImageView dayIcon;
	protected ImageButton overflowButton;
	protected View clickableItem;


	public ParcelViewHolder(View v) {
		super(v);
		dayIcon = (ImageView) v.findViewById(ViewIds.daysCircle);
		nameView = (TextView) v.findViewById(ViewIds.namePlusNumber);
		dateView = (TextView) v.findViewById(ViewIds.eventDate);
		statusView = (TextView) v.findViewById(ViewIds.eventStatusPlusPlace);
		daysView = (TextView) v.findViewById(ViewIds.daysAfterAccept);
		markedIcon = (ImageView) v.findViewById(ViewIds.main_item_marked);
		overflowButton = (ImageButton) v.findViewById(ViewIds.main_item_overflow_button);
		// Kept as a plain View because the adapter uses it both for the unread tint and for the
		// tap that opens the parcel's statuses.
		clickableItem = v.findViewById(ViewIds.innerClickableItem);
	}
}

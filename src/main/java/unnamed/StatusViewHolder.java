/*
 * Holds the views of one tracking-event row for StatusesAdapter, found by id once when the holder
 * is built.
 */
package unnamed;

import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import me.empirical.android.widget.belposttracker.material.MaterialCustomRippleLayout;

public class StatusViewHolder extends RecyclerView.ViewHolder {
	protected TextView dateView;
	protected TextView statusView;
	protected View clickableItem;
	protected MaterialCustomRippleLayout rippleLayout;


	public StatusViewHolder(View v)
	{
		super(v);
		clickableItem = v.findViewById(ViewIds.innerClickableItem);
		// The ripple layout is looked up only on API 14 and later; below that rippleLayout stays
		// null, so StatusesAdapter repeats the same version check before each use.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			rippleLayout = (MaterialCustomRippleLayout) v.findViewById(ViewIds.materialInnerClickableItem);
		}


		dateView = (TextView) v.findViewById(ViewIds.eventDate);
		statusView = (TextView) v.findViewById(ViewIds.eventStatus);
	}
}

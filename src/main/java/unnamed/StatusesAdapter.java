/*
 * Shows one parcel's tracking events as rows and lets the user mark an unread event read by
 * tapping it. The list is held by reference and replaced through bindEvents, which redraws every
 * row. An event with a positive sort index is drawn as unread: tinted, clickable, and with the
 * ripple layout intercepting touches. Tapping it writes the read state to the database, flags the
 * parcel list for reload, refreshes a linked widget, and then switches the row to the read form in
 * place.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import me.empirical.android.widget.belposttracker.beans.App;
import me.empirical.android.widget.belposttracker.beans.ParcelDetails;
import me.empirical.android.widget.belposttracker.beans.ParcelRecord;
import me.empirical.android.widget.belposttracker.beans.TrackingEvent;
import me.empirical.android.widget.belposttracker.ui.fragments.ListParcelsNewViewFragment;
import me.empirical.android.widget.belposttracker.utils.ActionBarIds;
import me.empirical.android.widget.belposttracker.utils.DateFormatter;
import me.empirical.android.widget.belposttracker.utils.ParcelPrefs;
import me.empirical.android.widget.belposttracker.utils.WidgetUpdater;

public class StatusesAdapter extends EventListAdapter {

	final  ParcelDatabase cache  = App.getDatabase();
	private List<TrackingEvent> statuses;
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM E d",Locale.getDefault());
	Activity activity;
	String trackingNumber;
	static {
		// The formatter is static, so this one zone setting applies to every adapter instance.
		dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
	}


	public StatusesAdapter(List<TrackingEvent> istatuses, Activity iactivity, String itrackingNumber){
		statuses =  istatuses;
		activity  = iactivity;
		trackingNumber = itrackingNumber;

	}



	@Override
	public int getItemCount() {
		// A null list counts as empty, so the adapter works before bindEvents supplies events.
		return  statuses!=null ? statuses.size() : 0 ;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType){
		return inflateViewHolder(viewGroup,viewType);
	}

	@Override
	public void onBindViewHolder( final RecyclerView.ViewHolder holder, int position){

		final StatusViewHolder statusHolder = (StatusViewHolder) holder;
		final TrackingEvent event = statuses.get(position);
		final Date eventDate = event.getDate();

		final String place = event.getLocation();
		final String status = event.getDescription();

		// The place goes on a second line only when it is non-empty: "Arrived" and "Minsk" give
		// two lines, while a null or empty place leaves only the description.
		if ((place!=null) && (place.length()>0)) {
			statusHolder.statusView.setText(status + "\n" + place);
		}
		else
		{
			statusHolder.statusView.setText(status);
		}


		String dateStr = DateFormatter.format(eventDate);
		if (dateStr.length() > 0) {
			statusHolder.dateView.setText(dateStr);
		}
		else
		{
			statusHolder.dateView.setText("");
		}


		//check for 'readed'
		if (event.getSortIndex() > 0) {
			// The listener captures this bind's event and holder, and it removes itself after
			// running, so one tap marks the event only once.
			statusHolder.clickableItem.setOnClickListener(new View.OnClickListener() {
				@Override
			public void onClick(View v) {
					App.countAdAndMaybeShow(false, 1);
					// The static flag tells the parcel list to reload, so its unread counts catch
					// up with this change.
					ListParcelsNewViewFragment.reloadRequested = true;
					cache.markStatusRead(event,trackingNumber);
					ParcelDetails parcelDetails = cache.getParcelByTracking(trackingNumber);
					if (parcelDetails.getWidgetId() != ActionBarIds.negativeTwo) {
						ParcelRecord pi = ParcelPrefs.loadParcel(activity, trackingNumber);
						WidgetUpdater.updateWidget(pi, activity, parcelDetails.getWidgetId(), trackingNumber);
						Log.d("onPostExecute", "Update widget with ID: " + parcelDetails.getWidgetId());
					}

					// Zeroing the sort index in memory sends later rebinds of this event into the
					// read branch without another database read.
					event.setSortIndex(0);
					statusHolder.clickableItem.setBackgroundColor(Color.TRANSPARENT);

					statusHolder.clickableItem.setOnClickListener(null);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
						// Once the row is read the ripple stops intercepting touches, the same
						// state the read branch sets.
						statusHolder.rippleLayout.interceptTouches = false;
					}
				}
			});

			// The tint and touch interception are set after the listener, so the row reads as
			// unread only once it can actually be tapped.
			statusHolder.clickableItem.setBackgroundColor(Color.parseColor("#FFF9C4"));

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				statusHolder.rippleLayout.interceptTouches = true;
			}

		}
		else
		{
			// Listener, tint and interception are all reset here because a holder may be recycled
			// from an unread row.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				statusHolder.rippleLayout.interceptTouches = false;
			}

			statusHolder.clickableItem.setOnClickListener(null);
			statusHolder.clickableItem.setBackgroundColor(Color.TRANSPARENT);

		}



	}





	@Override
	public void bindEvents(List<TrackingEvent> events){
		// The new list replaces the old one by reference, and notifyDataSetChanged rebinds every
		// visible row.
		this.statuses = events;
		notifyDataSetChanged();

	}


		public StatusViewHolder inflateViewHolder(ViewGroup parent, int viewType)
		{
			LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
			// Status rows use their own layout; attachToRoot is false because RecyclerView
			// attaches the row itself.
			final View itemView = mInflater.inflate(LayoutIds.statuses_light_list_item_layout, parent, false);

			StatusViewHolder holder = new StatusViewHolder(itemView);
			return holder;
			}
}

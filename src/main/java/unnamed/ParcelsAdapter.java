/*
 * Binds a list of parcels to RecyclerView rows and handles what each row offers. The constructor
 * fills both parcels and filteredParcels, but only filteredParcels drives the count and the
 * binding, so whatever is in that list is what shows. onBindViewHolder fills a row from one
 * ParcelInfo and wires three listeners: the star toggles the marked flag in memory and in the
 * shared database, the row opens the statuses screen, and the overflow button builds a popup menu
 * whose MenuItemClickHandler dispatches by item order. The read action goes through markRead,
 * which writes the database, refreshes a linked widget and clears the row tint.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.List;

import me.empirical.android.widget.belposttracker.beans.App;
import me.empirical.android.widget.belposttracker.beans.ParcelDetails;
import me.empirical.android.widget.belposttracker.beans.ParcelInfo;
import me.empirical.android.widget.belposttracker.beans.ParcelRecord;
import me.empirical.android.widget.belposttracker.ui.BelpostTrackerMainActivity;
import me.empirical.android.widget.belposttracker.utils.ActionBarIds;
import me.empirical.android.widget.belposttracker.utils.DateFormatter;
import me.empirical.android.widget.belposttracker.utils.NotificationUtils;
import me.empirical.android.widget.belposttracker.utils.ParcelActions;
import me.empirical.android.widget.belposttracker.utils.ParcelPrefs;
import me.empirical.android.widget.belposttracker.utils.WidgetUpdater;

public class ParcelsAdapter extends ParcelListAdapter {
	/**
	 * Database handle used by the bind code and the star listener; markRead fetches its own from
	 * App.
	 */
	final  ParcelDatabase cache  = App.getDatabase();
	/**
	 * The bind and menu code cast this to BelpostTrackerMainActivity, so the adapter must be
	 * created with that activity.
	 */
	Activity activity;



	/**
	 * Both lists are new ArrayLists, so adding or removing items in iparcels later changes neither
	 * of them, though the ParcelInfo objects themselves are shared.
	 */
	public ParcelsAdapter(List<ParcelInfo> iparcels, Activity iactivity){
		//copy parcels items
		this.parcels = new ArrayList<ParcelInfo>();
		this.parcels.addAll(iparcels);
		//for filtering
		this.filteredParcels = new ArrayList<>();
		this.filteredParcels.addAll(iparcels);

		activity =  iactivity;

	}


	@Override
	public int getItemCount() {
		// Counts the list that onBindViewHolder indexes, so every position it is asked for exists
		// in filteredParcels.
		return filteredParcels.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType){
		return inflateViewHolder(viewGroup,viewType);
	}


	@Override
	public void onBindViewHolder( final RecyclerView.ViewHolder holder, final int position){
		// The cast holds because inflateViewHolder is the only place holders come from, and it
		// always builds a ParcelViewHolder.
		final ParcelViewHolder parcelHolder = (ParcelViewHolder) holder;
		final ParcelInfo parcel = filteredParcels.get(position);


		Resources res = activity.getResources();

		// A parcel named Books with number RR123 shows as "Books (RR123) ", trailing space
		// included.
		String name = parcel.getName() + " (" + parcel.getTrackingNumber() + ") ";
		parcelHolder.nameView.setText(name);


		final String dateStr = DateFormatter.format(parcel.getDate());
		parcelHolder.dateView.setText(dateStr);

		String status = getStatusText(parcel, activity, cache);

		String place = trimAfterDot(parcel.getPostOffice());

		// The status strings are marker values. A not-found parcel shows a fixed message and
		// clears its date. A non-existing status or place shows a loading message instead.
		if ("NOT_FOUND_ITEM".equals(status)) {
			String message = App.getAppContext().getResources().getString(StringIds.statusMainListNotFound);
			parcelHolder.statusView.setText(message);
			parcelHolder.dateView.setText("");

		}
		else if ("NON_EXISTED_ITEM".equals(status) || "NON_EXISTED_ITEM".equals(place)) {
			String message = App.getAppContext().getResources().getString(StringIds.statusLoading);
			parcelHolder.statusView.setText(message);
		}
		else {
			// Status and place are joined with ". " only when both are non-empty, so "Delivered"
			// and "Minsk" give "Delivered. Minsk"; if one is empty the other shows alone, and if
			// both are empty the line is blank.
			if ((status.length() > 0) && (place.length()>0)){
				status = status + ". " + place;
			}
			else {
				status = status + place;
			}

			parcelHolder.statusView.setText(status);
		}


		// Active parcels show a day count. Other parcels get the delivered icon and empty day
		// text.
		if (parcel.isActive()) {

			// The icon is set in both branches because a recycled holder still shows the drawable
			// of the parcel it last displayed.
			Drawable d = this.activity.getResources().getDrawable(Drawables.days_white);
			parcelHolder.dayIcon.setImageDrawable(d);


			Integer daysInTransit = parcel.getDaysInTransit();

			parcelHolder.daysView.setText(Integer.toString(daysInTransit));

			// A negative day count shows "?" in place of the number, coloured like a short transit.
			if (daysInTransit<0) {
				parcelHolder.daysView.setText("?");
			}

			// The colour test uses the raw count: -1 (shown as "?") and 30 both get the normal
			// text colour, while 31 turns yellow.
			if (daysInTransit<=30) {
				int textcolor = res.getColor(ColorResourceIds.drawer_text);
				parcelHolder.daysView.setTextColor(textcolor);
			} else {
				//yellow for > 30 days
				int textcolor = res.getColor(ColorResourceIds.color_yelow_dark);
				parcelHolder.daysView.setTextColor(textcolor);

			}

			//expand font for big daysInTransit
			if (daysInTransit > 99) {
				// At 100 days or more the text grows to 18 dip; 99 and below are set back to 12
				// sp.
				parcelHolder.daysView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
			} else {
				// back to the layout's size, for recycling
				parcelHolder.daysView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			}

		}
		else {

			// Only the icon and the text change here; with the text empty, colour and size left
			// over from an earlier bind don't show.
			Drawable daysgone = this.activity.getResources().getDrawable(Drawables.delivered_item_small);
			parcelHolder.dayIcon.setImageDrawable(daysgone);

			parcelHolder.daysView.setText("");

		}

		//check for 'readed'
		int newStatuses = parcel.getNewStatuses();
		// A positive count marks the parcel unread and tints the row yellow.
		if (newStatuses > 0) {
			parcelHolder.clickableItem.setBackgroundColor(Color.parseColor("#FFF9C4"));
		}
		else {
			//for recycling
			parcelHolder.clickableItem.setBackgroundColor(Color.TRANSPARENT);
		}


		// Set in both branches so a recycled row never keeps the previous parcel's star.
		if (parcel.isMarked()){
			parcelHolder.markedIcon.setImageResource(Drawables.star_icon_on_small);
		}
		else
		{
			parcelHolder.markedIcon.setImageResource(Drawables.star_icon_off_small);
		}
		// Cast once here so the row listener can hand the main activity to ParcelActions.
		final BelpostTrackerMainActivity mainActivity = (BelpostTrackerMainActivity) this.activity;
		parcelHolder.markedIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The ad check runs on every star tap, before the toggle.
				App.maybeShowAd(activity);
				// The toggle changes the in-memory flag, the icon and the stored value (1 marked,
				// 0 not) together, so a later rebind of the same ParcelInfo agrees with the
				// database.
				if (!parcel.isMarked()) {
					parcel.setMarked(true);
					parcelHolder.markedIcon.setImageResource(Drawables.star_icon_on_small);
					cache.setParcelMarked(parcel.getTrackingNumber(), 1);
				} else {
					parcel.setMarked(false);
					parcelHolder.markedIcon.setImageResource(Drawables.star_icon_off_small);
					cache.setParcelMarked(parcel.getTrackingNumber(), 0);
				}

			}
		});


		parcelHolder.clickableItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				InputMethodManager inputMethodManager = (InputMethodManager) activity
						.getSystemService(Activity.INPUT_METHOD_SERVICE);

				// The keyboard is hidden only when some view has focus, because the window token
				// comes from that view; the statuses screen then opens for this tracking number
				// either way.
				View focusedView = activity.getCurrentFocus();
				if (focusedView != null) {
					inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				}
				ParcelActions.showStatusesFragment(mainActivity, parcel.getTrackingNumber());
			}
		});



		parcelHolder.overflowButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
					// The menu is built on each tap, so its choice of items follows the parcel's
					// unread count at that moment.
					showPopupMenu(parcelHolder, parcel, position);
			}
		});
	}

	/**
	 * Marks the barcode's stored statuses read, then updates the widget. The widget is skipped when
	 * the database reports the item as non-existing. The row tint is cleared last.
	 */
	private void markRead(final ParcelViewHolder parcelHolder, String barcode) {
		ParcelDatabase cache = App.getDatabase();
		cache.markAllStatusesRead(barcode);


		// The parcel is read back after its statuses are marked, and its widget id decides whether
		// a widget needs refreshing.
		ParcelDetails parcelDetails = cache.getParcelByTracking(barcode);
		if (parcelDetails.getWidgetId() != ActionBarIds.negativeTwo) {
			// The widget is rebuilt from the record stored in ParcelPrefs, not from the ParcelInfo
			// held by the list.
			ParcelRecord pi = ParcelPrefs.loadParcel(activity, barcode);
			WidgetUpdater.updateWidget(pi, activity, parcelDetails.getWidgetId(), barcode);
			Log.d("onPostExecute", "Update widget with ID: " + parcelDetails.getWidgetId());
		}
		// Clearing the tint here updates the visible row at once, without waiting for a rebind.
		parcelHolder.clickableItem.setBackgroundColor(Color.TRANSPARENT);

	}


	/**
	 * Unread parcels (new statuses > 0) get a menu that includes the mark-read action. Read parcels get
	 * the other menu.
	 */
	private void showPopupMenu( final ParcelViewHolder parcelHolder, final ParcelInfo parcel, final int position) {
		PopupMenu popup = new PopupMenu(activity, parcelHolder.overflowButton);
		MenuInflater inflater = popup.getMenuInflater();
		if (parcel.getNewStatuses()>0) {
			inflater.inflate(MenuIds.popupmain, popup.getMenu());
		}
		else {
			inflater.inflate(MenuIds.popupmain_readed, popup.getMenu());
		}

		// The handler gets the holder as well as the parcel so the read action can clear the tint
		// of this exact row.
		popup.setOnMenuItemClickListener(new MenuItemClickHandler(parcelHolder, parcel));
		popup.show();
	}


	/**
	 * Click listener for popup menu items
	 */
	class MenuItemClickHandler implements PopupMenu.OnMenuItemClickListener {

		/**
		 * Fixed when the menu opens; the handler acts on this holder and parcel even if the row is
		 * rebound while the menu is showing.
		 */
		private final ParcelViewHolder parcelHolder;
		private final ParcelInfo parcel;

		MenuItemClickHandler(ParcelViewHolder parcelHolder, ParcelInfo parcel) {
			this.parcelHolder = parcelHolder;
			this.parcel = parcel;
		}

		@Override
		public boolean onMenuItemClick(MenuItem item) {
			// Items are told apart by their order value: 100 marks read, 101 shares, 102 opens the
			// tracking site, and any other order falls through to the delete dialog.
			BelpostTrackerMainActivity mainActivity = (BelpostTrackerMainActivity) activity;
			String number = parcel.getTrackingNumber();
			// The unread count is cleared before markRead, so a later rebind shows the row as read. Marking
			// read also cancels the parcel's notification.
			if (item.getOrder() == 100)  {
				parcel.setNewStatuses(0);
				markRead(parcelHolder, number);
				NotificationUtils.cancelParcelNotification(number, activity);
				// The mark-read item is hidden after use.
				item.setVisible(false);
			}
			else if (item.getOrder() == 101)  {
				ParcelActions.shareParcel(mainActivity, number);
			}
			else if (item.getOrder() == 102)  {
				ParcelActions.openTrackingSite(mainActivity, number);
			}
			else
			{
				showDeleteDialog(mainActivity, parcel);
			}
			// Returning true reports the click as handled.
			return true;
		}
	}


	public ParcelViewHolder inflateViewHolder(ViewGroup parent, int viewType){
		LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
		// attachToRoot is false because RecyclerView adds the row itself; parent still supplies
		// the layout params.
		final View itemView = mInflater.inflate(LayoutIds.main_light_list_item_layout, parent, false);
		ParcelViewHolder holder = new ParcelViewHolder(itemView);
		return holder;
	}

}

/*
 * Binds the main list of tracked parcels to RecyclerView rows and wires each row's controls.
 * onBindViewHolder reads a ParcelInfo from filteredParcels, fills the row's text, icons and unread
 * badge, then attaches fresh listeners: the star toggles the marked flag, the row body opens the
 * parcel's statuses, and the overflow button calls showPopupMenu, whose menu listener can call
 * markParcelRead. The parcels and filteredParcels fields are inherited and both start as separate
 * lists holding the given parcels. Binding casts the activity to BelpostTrackerMainActivity, so
 * the adapter must be built with that activity type.
 */
package me.empirical.android.widget.belposttracker.material;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import me.empirical.android.widget.belposttracker.beans.App;
import me.empirical.android.widget.belposttracker.beans.ParcelDetails;
import me.empirical.android.widget.belposttracker.beans.ParcelInfo;
import me.empirical.android.widget.belposttracker.ui.BelpostTrackerMainActivity;
import me.empirical.android.widget.belposttracker.utils.ActionBarIds;
import me.empirical.android.widget.belposttracker.utils.DateFormatter;
import me.empirical.android.widget.belposttracker.utils.ParcelPrefs;
import me.empirical.android.widget.belposttracker.utils.WidgetUpdater;

import unnamed.Drawables;
import unnamed.LayoutIds;
import unnamed.MenuIds;
import unnamed.ParcelDatabase;
import unnamed.ParcelListAdapter;
import unnamed.StringIds;

public class MainListAdapter extends ParcelListAdapter {

    /**
     * Read by the listeners in this package for the popup, the keyboard service and widget
     * updates.
     */
    Activity activity;
    /**
     * Database handle taken once when the adapter is built; the listeners reach storage through
     * this field.
     */
    final ParcelDatabase storage = App.getDatabase();

    public MainListAdapter(List<ParcelInfo> parcels, Activity activity) {
        // Two separate ArrayLists so that filtering filteredParcels leaves the full parcels list
        // untouched, and later changes to the caller's list are not seen here.
        this.parcels = new ArrayList<>();
        this.parcels.addAll(parcels);
        this.filteredParcels = new ArrayList<>();
        this.filteredParcels.addAll(parcels);
        this.activity = activity;
    }

    /**
     * Marks the stored statuses for one tracking number read and clears the row's new-status badge.
     * The home-screen widget is updated only when the stored widget id is not negativeTwo.
     */
    void markParcelRead(MainListViewHolder holder, String tracking) {
        ParcelDatabase storage = App.getDatabase();
        storage.markAllStatusesRead(tracking);
        // The details are read after the statuses are marked; only their widget id is used, to
        // decide whether and which widget to redraw.
        ParcelDetails parcel = storage.getParcelByTracking(tracking);
        if (parcel.getWidgetId() != ActionBarIds.negativeTwo) {
            WidgetUpdater.updateWidget(ParcelPrefs.loadParcel(this.activity, tracking), this.activity, parcel.getWidgetId(), tracking);
            Log.d("onPostExecute", "Update widget with ID: " + parcel.getWidgetId());
        }
        // The badge is cleared on the holder directly; nothing here rebinds the row.
        holder.newStatusFrame.setVisibility(View.GONE);
        holder.newStatusCountView.setText("");
    }

    void showPopupMenu(MainListViewHolder holder, ParcelInfo parcel, int position) {
        // The popup is anchored to the row's overflow button.
        PopupMenu popup = new PopupMenu(this.activity, holder.overflowButton);
        MenuInflater inflater = popup.getMenuInflater();
        // Parcels with unread statuses (a count above 0) get the menu that includes the mark-read
        // item; others get the already-read menu.
        if (parcel.getNewStatuses() > 0) {
            inflater.inflate(MenuIds.popupmain, popup.getMenu());
        } else {
            inflater.inflate(MenuIds.popupmain_readed, popup.getMenu());
        }
        /*列表项菜单监听*/
        popup.setOnMenuItemClickListener(new MainListPopupListener(this, parcel, holder));
        popup.show();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
        MainListViewHolder holder = (MainListViewHolder) baseHolder;
        // Positions index filteredParcels, so rows follow the filtered list, not the full one.
        ParcelInfo parcel = filteredParcels.get(position);

        holder.titleView.setText(parcel.getName());
        holder.numberView.setText(parcel.getTrackingNumber());

        String date = DateFormatter.format(parcel.getDate());
        holder.statusTimeView.setText(date);

        String statusText = getStatusText(parcel, activity, storage);
        // The trimmed post office is what the NON_EXISTED_ITEM check below compares against.
        String place = trimAfterDot(parcel.getPostOffice());

        // Three cases: a NOT_FOUND_ITEM status shows a fixed message and no time, a
        // NON_EXISTED_ITEM status or office shows a loading message and no time, and anything else
        // joins status and office.
        if ("NOT_FOUND_ITEM".equals(statusText)) {
            String notFound = App.getAppContext().getResources().getString(StringIds.statusMainListNotFound);
            holder.eventView.setText(notFound);
            holder.statusTimeView.setText("");
        } else if ("NON_EXISTED_ITEM".equals(statusText) || "NON_EXISTED_ITEM".equals(place)) {
            String loading = App.getAppContext().getResources().getString(StringIds.statusLoading);
            holder.eventView.setText(loading);
            holder.statusTimeView.setText("");
        } else {
            // Example: status "Accepted" and place "Minsk" give "Accepted. Minsk"; if either is
            // empty the other shows alone with no separator.
            if (statusText.length() > 0 && place.length() > 0) {
                holder.eventView.setText(statusText + ". " + place);
            } else {
                holder.eventView.setText(statusText + place);
            }
            holder.statusTimeView.setText(date);
        }

        if (parcel.isActive()) {
            Integer days = parcel.getDaysInTransit();
            holder.truckImage.setImageResource(Drawables.track_active);
            // The count is set before the checks. A negative count is replaced by "?", and its
            // colour is set like any count, so a recycled view does not keep a long transit's yellow.
            holder.daysAfterAcceptView.setText(Integer.toString(days));
            if (days < 0) {
                holder.daysAfterAcceptView.setText("?");
            }
            // Example: 30 days stays white and 31 turns yellow.
            if (days <= 30) {
                holder.daysAfterAcceptView.setTextColor(Color.WHITE);
            } else {
                holder.daysAfterAcceptView.setTextColor(Color.YELLOW);
            }
        } else {
            // Inactive parcels show the delivered icon and an empty day count.
            holder.truckImage.setImageResource(Drawables.delivered_item);
            holder.daysAfterAcceptView.setText("");
        }

        // Both visibility and text are set in each branch, so a recycled row never keeps a
        // previous parcel's badge.
        if (parcel.getNewStatuses() > 0) {
            holder.newStatusFrame.setVisibility(View.VISIBLE);
            holder.newStatusCountView.setText(Integer.toString(parcel.getNewStatuses()));
        } else {
            holder.newStatusFrame.setVisibility(View.GONE);
            holder.newStatusCountView.setText("");
        }

        if (parcel.isMarked()) {
            holder.markedImage.setImageResource(Drawables.star_icon_on);
        } else {
            holder.markedImage.setImageResource(Drawables.star_icon_off);
        }

        // The cast fails if the adapter was built with any other activity type.
        final BelpostTrackerMainActivity activity = (BelpostTrackerMainActivity) this.activity;

        // New listeners are created on every bind, capturing this row's parcel, holder and
        // position, so a tap acts on the parcel currently bound to the row.
        holder.markedImage.setOnClickListener(new FavoriteClickListener(this, parcel, holder));

        holder.innerClickableView.setOnClickListener(new HideKeyboardClickListener(this, activity, parcel));

        holder.overflowButton.setOnClickListener(new ItemClickListener(this, holder, parcel, position));
    }

    public MainListViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false; RecyclerView attaches the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.main_list_item_layout, parent, false);
        return new MainListViewHolder(itemView);
    }

}

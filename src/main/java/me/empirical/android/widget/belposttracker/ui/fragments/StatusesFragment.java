package me.empirical.android.widget.belposttracker.ui.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.melnykov.fab.FloatingActionButton;

import java.util.Collections;
import java.util.List;

import me.empirical.android.widget.belposttracker.beans.App;
import me.empirical.android.widget.belposttracker.beans.ParcelDetails;
import me.empirical.android.widget.belposttracker.beans.ParcelStatus;
import me.empirical.android.widget.belposttracker.beans.TrackingEvent;
import me.empirical.android.widget.belposttracker.logic.UpdateTask;
import me.empirical.android.widget.belposttracker.material.ListDividerDecoration;
import me.empirical.android.widget.belposttracker.material.StatusesListAdapter;
import me.empirical.android.widget.belposttracker.ui.BelpostTrackerMainActivity;
import me.empirical.android.widget.belposttracker.utils.ActionBarIds;
import me.empirical.android.widget.belposttracker.utils.DateFormatter;
import me.empirical.android.widget.belposttracker.utils.NotificationUtils;
import me.empirical.android.widget.belposttracker.utils.ParcelActions;
import me.empirical.android.widget.belposttracker.utils.ParcelPrefs;
import me.empirical.android.widget.belposttracker.utils.RateDialogHelper;
import me.empirical.android.widget.belposttracker.utils.WidgetUpdater;

import unnamed.AnimIds;
import unnamed.ColorResourceIds;
import unnamed.Drawables;
import unnamed.EventListAdapter;
import unnamed.LayoutIds;
import unnamed.MenuIds;
import unnamed.ParcelDatabase;
import unnamed.StatusesAdapter;
import unnamed.StringIds;
import unnamed.ViewIds;

/**
 * Shows the tracking events of one parcel, whose tracking code comes from the fragment arguments.
 * The instance is retained, so its fields outlive a configuration change.
 */
public class StatusesFragment extends Fragment {

	private BroadcastReceiver updateReceiver;
	/**
	 * Fetched when the fragment is created, from the database the application opened.
	 */
	private final ParcelDatabase parcelStore = App.getDatabase();
	private Bundle arguments;
	private BelpostTrackerMainActivity activity;
	private RecyclerView statusList;
	private EventListAdapter adapter;
	private SharedPreferences preferences;
	private SwipeRefreshLayout refreshLayout;
	private List<TrackingEvent> statuses;
	private boolean initialLoad = true;
	private boolean hasUnread = false;
	String trackingCode;
	ParcelDetails parcelInfo;

	private void createUpdateReceiver() {
		updateReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Each UPDATE_UI broadcast reloads the list from the database. The receiver is
				// only registered between onStart and onStop.
				loadStatuses(trackingCode);
			}
		};
	}

	/**
	 * Shows either the empty placeholder or the list, depending on whether
	 * there are any statuses, and picks the matching refresh layout.
	 */
	private void updateEmptyState(View view) {
		View refresh = view.findViewById(ViewIds.refresh);
		View refreshNothing = view.findViewById(ViewIds.refreshNothing);
		// The stored status is keyed by the tracking number. When nothing is stored it falls back
		// to NOTHING_FOUND, which shows the "not found" text rather than "loading".
		final ParcelStatus status = ParcelStatus.fromCode(preferences.getInt(
				"me.empirical.android.widget.belposttracker.PARCEL_STATUS_" + parcelInfo.getTrackingNumber(),
				ParcelStatus.NOTHING_FOUND.getCode()));
		final String text = ParcelStatus.LOADING.equals(status) ? activity
				.getResources().getString(StringIds.statusLoading) : activity
				.getResources().getString(StringIds.statusNotFound);

		((TextView) view.findViewById(ViewIds.nothingfoundtextview))
				.setText(text);
		// Only one of the two swipe layouts is visible at a time, and refreshLayout is re-pointed
		// to the visible one so the refresh spinner appears where the user can see it.
		if (adapter.getItemCount() == 0) {
			refreshNothing.setVisibility(View.VISIBLE);
			refresh.setVisibility(View.GONE);
			refreshLayout = (SwipeRefreshLayout) view
					.findViewById(ViewIds.refreshNothing);
		} else {
			refreshNothing.setVisibility(View.GONE);
			refresh.setVisibility(View.VISIBLE);
			refreshLayout = (SwipeRefreshLayout) view
					.findViewById(ViewIds.refresh);
		}
	}

	/**
	 * This is where all the statuses get sorted - by time, from newest to
	 * oldest.
	 * 
	 * @param trackingCode
	 *            Parcel tracking code.
	 */
	private void loadStatuses(String trackingCode) {
		// Tells the parcel list fragment to reload, because statuses may have changed.
		ListParcelsNewViewFragment.reloadRequested = true;

		statuses = parcelStore.getStatusesByTracking(trackingCode);
		// Sorting by natural order and then reversing gives newest first, as the adapter expects.
		Collections.sort(statuses);
		Collections.reverse(statuses);
		adapter.bindEvents(statuses);
	}

	/**
	 * Finds if there are any unread statuses.
	 * 
	 * @param statuses
	 *            The statuses to check.
	 * @return true if there are any unread ones, false otherwise.
	 */
	private boolean hasUnreadStatus(List<TrackingEvent> statuses) {
		for (TrackingEvent status : statuses) {
			// An event with a sort index above zero counts as unread. An empty list yields false.
			if (status.getSortIndex() > 0) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Refresh the loaded statuses by running the update task.
	 */
	@SuppressLint("NewApi")
	final void refreshStatuses() {

		// Stays null until onCreateView has run updateEmptyState, so a refresh before then runs
		// without a spinner.
		if (refreshLayout != null) {
			refreshLayout.setRefreshing(true);
		}
		App.countAdAndMaybeShow(false, 1);
		UpdateTask task = new UpdateTask();
		// On API 11 and later the task is put on the serial executor explicitly, so updates run
		// one after another. The spinner layout is handed to the task so it can be stopped when
		// the task ends.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			task.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, activity,
					trackingCode, refreshLayout);
		else
			task.execute(activity, trackingCode, refreshLayout);

	}

	/**
	 * Marks all the statuses read and updates the widget of the parcel, if
	 * there is one.
	 * 
	 * @param trackingCode
	 *            Parcel tracking code.
	 */
	private void markAllRead(String trackingCode) {
		ParcelDatabase db = App.getDatabase();
		db.markStatusesRead(statuses, trackingCode);

		// Also update the widget if exists
		ParcelDetails parcel = db.getParcelByTracking(trackingCode);
		// The widget is only updated when the parcel widget id differs from ActionBarIds.negativeTwo.
		if (parcel.getWidgetId() != ActionBarIds.negativeTwo) {
			WidgetUpdater.updateWidget(
					ParcelPrefs.loadParcel(activity, trackingCode),
					activity, parcel.getWidgetId(), trackingCode);
			Log.d("onPostExecute", "Update widget with ID: " + parcel.getWidgetId());
		}
		// Reloads so the adapter reflects the new read state.
		loadStatuses(this.trackingCode);
	}

	/**
	 * Opens the parcel configuration fragment for the current tracking code.
	 */
	@SuppressLint("InlinedApi")
	final void openConfiguration() {

		final AddAndConfigurationParcel addFragment = new AddAndConfigurationParcel();
		FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
		// Set animations
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			transaction.setCustomAnimations(AnimIds.abc_fade_in, AnimIds.abc_fade_out,
					AnimIds.abc_fade_in, AnimIds.abc_fade_out);
		addFragment.setArguments(buildArguments());
		transaction.replace(ViewIds.myfragment, addFragment);
		// Placed on the back stack so Back returns to this status screen.
		transaction.addToBackStack("settingBackStack");
		transaction.commit();
	}

	/**
	 * Sets up the arguments bundle, including the tracking code and the
	 * calling class.
	 * 
	 * @return Filled arguments object.
	 */
	private Bundle buildArguments() {
		final Bundle args = new Bundle();
		args.putString("me.empirical.android.widget.belposttracker.TRACKING_CODE", trackingCode);
		// Tells the configuration fragment it was opened from an existing parcel rather than to
		// add one.
		args.putString("calledClass", "configuration_parcel_activity");

		return args;
	}

	/**
	 * Show a dialog to delete a parcel.
	 * 
	 * @param trackingCode
	 *            The parcel tracking code.
	 * @param parcelName
	 *            Easily identifiable parcel name.
	 */
	public void showDeleteDialog(final BelpostTrackerMainActivity activity,
			final String trackingCode, final String parcelName) {
		String message = activity.getResources().getString(
				StringIds.deleteParcelMessage)
				+ " " + parcelName + " (" + trackingCode + ")?";
		MaterialDialog.Builder builder = new MaterialDialog.Builder(activity)
				.title(StringIds.deleteParcelTitle)
				.content(message)
				.positiveText(StringIds.deleteButtonYes)
				.negativeText(StringIds.deleteButtonCancel);
		builder.callback(new MaterialDialog.ButtonCallback() {
			@Override
			public void onPositive(MaterialDialog dialog) {
				// Remove parcel from list
				DateFormatter.removeParcel(parcelInfo.getTrackingNumber(), activity);
				// Runs only after the user confirms. Cancelling leaves the parcel untouched.
				activity.getSupportFragmentManager().popBackStack();
			}

			@Override
			public void onNegative(MaterialDialog dialog) {
			}
		});
		builder.positiveColorRes(ColorResourceIds.drawer_text);
		builder.negativeColorRes(ColorResourceIds.drawer_text);
		builder.cancelable(true).show();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		Log.d("onAttach", "runned");
		super.onAttach(activity);
		this.activity = (BelpostTrackerMainActivity) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		preferences = PreferenceManager.getDefaultSharedPreferences(activity);
		// Retained so the arguments and parcel data survive rotation without being read again.
		setRetainInstance(true);
		setHasOptionsMenu(true);

		// Get the arguments
		if (getArguments() != null) {
			arguments = getArguments();
		}
		createUpdateReceiver();
	}

	// Inflate the menu; this adds items to the action bar if it is present.
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(MenuIds.parcel_status_activity_actions, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View view = inflater.inflate(LayoutIds.fragement_statusesview,
				container, false);

		// Load argument
		trackingCode = arguments.getString("me.empirical.android.widget.belposttracker.TRACKING_CODE");
		// Load parcel
		parcelInfo = parcelStore.getParcelByTracking(trackingCode);
		NotificationUtils.cancelParcelNotification(trackingCode, activity);
		activity.supportInvalidateOptionsMenu();
		activity.getSupportActionBar()
				.setTitle(parcelInfo.getName());
		activity.getSupportActionBar().setSubtitle(trackingCode);
		// This local list only feeds the adapter and the unread check. The statuses field is
		// filled later by loadStatuses in onResume.
		List<TrackingEvent> statuses = parcelStore.getStatusesByTracking(trackingCode);
		Collections.sort(statuses);
		Collections.reverse(statuses);
		// Computed once per view creation. It is cleared only by "mark all read", and the menu
		// relies on it.
		hasUnread = hasUnreadStatus(statuses);
		initialLoad = false;

		if (preferences.getBoolean(
				"KEY_LIGHT_DESIGN", false)) {
			adapter = new StatusesAdapter(statuses, activity,
					trackingCode);
		} else {
			adapter = new StatusesListAdapter(statuses,
					activity, trackingCode);
		}

		statusList = (RecyclerView) view.findViewById(ViewIds.statuses_list_view);
		statusList.setHasFixedSize(true);
		LinearLayoutManager llm = new LinearLayoutManager(activity);
		llm.setOrientation(LinearLayoutManager.VERTICAL);
		statusList.setLayoutManager(llm);
		statusList.setItemAnimator(new DefaultItemAnimator());
		// Every data change re-checks whether the empty placeholder or the list should be shown.
		this.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {

			@Override
			public void onChanged() {
				super.onChanged();

				updateEmptyState(view);
			}
		});
		statusList.setAdapter(adapter);
		ListDividerDecoration listDivider = new ListDividerDecoration(activity, LinearLayoutManager.VERTICAL);
		statusList.addItemDecoration(listDivider);
		SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh() {
				refreshStatuses();
			}
		};
		// Must run after the adapter is set, because it decides which swipe layout refreshLayout
		// points to. Both layouts get the listener, since a later status change can switch them.
		updateEmptyState(view);
		for (int layoutId : new int[]{ViewIds.refresh, ViewIds.refreshNothing}) {
			SwipeRefreshLayout layout = (SwipeRefreshLayout) view.findViewById(layoutId);
			layout.setColorSchemeResources(
					ColorResourceIds.indigo_material, ColorResourceIds.teal_material,
					ColorResourceIds.orange_material, ColorResourceIds.red_material);
			layout.setOnRefreshListener(refreshListener);
		}
		// Handling of floating action button
		FloatingActionButton addFab = (FloatingActionButton) view
				.findViewById(ViewIds.fab);

		addFab.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				openConfiguration();
			}
		});
		if (statusList != null) {
			// Lets the button react to list scrolling.
			addFab.attachToRecyclerView(statusList);
		}
		// Float buttons default to on. When they are off, onPrepareOptionsMenu moves the settings
		// action into the action bar instead.
		if (preferences.getBoolean(
				"KEY_FLOAT_BUTTONS", true))
			addFab.show();
		else
			addFab.setVisibility(View.GONE);

		return view;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		final ParcelDatabase db = App.getDatabase();

		// Handle item selection
		super.onOptionsItemSelected(item);
		// Every branch falls through to return true, so each selection is reported as handled
		// here.
		if (item.getItemId() == ViewIds.refresh) {
			refreshStatuses();
		} else if (item.getItemId() == ViewIds.action_settings) {
			openConfiguration();
		} else if (item.getItemId() == ViewIds.rateApplication) {
			RateDialogHelper.rateApp(activity);
		} else if (item.getItemId() == ViewIds.faveButtonMenu) {
			// The favourite buttons are swapped: the "fave" item stores 0, clears the marked
			// flag and shows the "unfave" item next time.
			ListParcelsNewViewFragment.reloadRequested = true;
			db.setParcelMarked(parcelInfo.getTrackingNumber(), 0);
			parcelInfo.setMarked(false);
			activity.supportInvalidateOptionsMenu();
		} else if (item.getItemId() == ViewIds.unfaveButtonMenu) {
			ListParcelsNewViewFragment.reloadRequested = true;
			db.setParcelMarked(parcelInfo.getTrackingNumber(), 1);
			parcelInfo.setMarked(true);
			activity.supportInvalidateOptionsMenu();
		} else if (item.getItemId() == ViewIds.makeDelivered) {
			ListParcelsNewViewFragment.reloadRequested = true;
			parcelInfo.setActive(false);
			// Delivered parcels are stored as inactive (0) and hidden from the active list.
			db.setActive(trackingCode, 0);
			activity.supportInvalidateOptionsMenu();
		} else if (item.getItemId() == ViewIds.makeUnDelivered) {
			ListParcelsNewViewFragment.reloadRequested = true;
			parcelInfo.setActive(true);
			db.setActive(trackingCode, 1);
			activity.supportInvalidateOptionsMenu();
		} else if (item.getItemId() == ViewIds.copyTrackingNumber) {
			ParcelActions.copyToClipboard(activity, trackingCode);
			return true;
		} else if (item.getItemId() == ViewIds.removeParcelMenu) {
			ListParcelsNewViewFragment.reloadRequested = true;
			// Ask before removing the parcel
			showDeleteDialog(activity, trackingCode, parcelInfo.getName());
			activity.supportInvalidateOptionsMenu();
		} else if (item.getItemId() == ViewIds.markAllReadMenu) {
			ListParcelsNewViewFragment.reloadRequested = true;
			// Cleared before reloading so the menu hides "mark all read" once supportInvalidateOptionsMenu()
			// refreshes the screen.
			hasUnread = false;
			markAllRead(trackingCode);
			loadStatuses(trackingCode);
			activity.supportInvalidateOptionsMenu();
		}
		return true;
	}

	@Override
	@SuppressLint("InlinedApi")
	public void onPrepareOptionsMenu(Menu menu) {
		MenuItem faveButton = menu.findItem(ViewIds.faveButtonMenu);
		MenuItem unFaveButton = menu.findItem(ViewIds.unfaveButtonMenu);
		MenuItem deliveredButton = menu.findItem(ViewIds.makeDelivered);
		MenuItem unDeliveredButton = menu.findItem(ViewIds.makeUnDelivered);
		MenuItem markAllRead = menu.findItem(ViewIds.markAllReadMenu);
		// The activity can force all parcel actions hidden, whatever the parcel state.
		if (activity.isDrawerOpen()) {
			// Forcing menu items to be hidden
			faveButton.setVisible(false);
			unFaveButton.setVisible(false);
			deliveredButton.setVisible(false);
			unDeliveredButton.setVisible(false);
			markAllRead.setVisible(false);
		} else {
			if (parcelInfo != null) {
				faveButton.setVisible(parcelInfo.isMarked());
				unFaveButton.setVisible(!parcelInfo.isMarked());
				deliveredButton.setVisible(parcelInfo.isActive());
				unDeliveredButton.setVisible(!parcelInfo.isActive());
				// Shown only when unread events were found at view creation, or not cleared since.
				markAllRead.setVisible(hasUnread);
			} else {
				// If there is no parcel then we should really hide all options
				faveButton.setVisible(false);
				unFaveButton.setVisible(false);
				deliveredButton.setVisible(false);
				unDeliveredButton.setVisible(false);
				markAllRead.setVisible(false);
			}

		}
		if (!preferences.getBoolean(
				"KEY_FLOAT_BUTTONS", true)) {
			// Without the floating button, settings is the only way into configuration, so it is
			// shown in the action bar when there is room and gets the edit icon.
			MenuItem item = menu.findItem(ViewIds.action_settings);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				MenuItemCompat.setShowAsAction(item,
						MenuItem.SHOW_AS_ACTION_IF_ROOM);
			}
			item.setIcon(Drawables.ic_create_white_24dp);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads on every resume so changes made in configuration or by background updates
		// appear.
		loadStatuses(trackingCode);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Listen for any updates
		LocalBroadcastManager.getInstance(activity).registerReceiver(
				updateReceiver,
				new IntentFilter(
						"me.empirical.android.widget.belposttracker.logic.UPDATE_UI"));
	}

	@Override
	public void onStop() {
		// Unregister broadcast
		LocalBroadcastManager.getInstance(activity).unregisterReceiver(
				updateReceiver);

		super.onStop();
	}

}

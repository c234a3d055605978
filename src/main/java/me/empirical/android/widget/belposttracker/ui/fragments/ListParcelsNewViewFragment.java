/*
 * Shows the parcels in a RecyclerView and keeps the list in step with background loading and
 * refreshing. prepareContent starts a ParcelListLoader with this fragment, and setResult receives
 * the finished list. The list may arrive before or after the view exists, so resultReady and
 * shouldReloadAdapter decide whether onCreateView builds the adapter from the stored list or
 * setResult pushes the list into an existing adapter. Refreshing queues one UpdateTask per parcel,
 * and a local UPDATE_UI broadcast, heard only between onStart and onStop, triggers a reload.
 * Search text filters the current adapter.
 */
package me.empirical.android.widget.belposttracker.ui.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.DefaultItemAnimator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import com.melnykov.fab.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import me.empirical.android.widget.belposttracker.beans.App;
import me.empirical.android.widget.belposttracker.beans.ParcelFilter;
import me.empirical.android.widget.belposttracker.beans.ParcelInfo;
import me.empirical.android.widget.belposttracker.logic.UpdateTask;
import me.empirical.android.widget.belposttracker.material.ListDividerDecoration;
import me.empirical.android.widget.belposttracker.material.MainListAdapter;
import me.empirical.android.widget.belposttracker.ui.BelpostTrackerMainActivity;
import me.empirical.android.widget.belposttracker.utils.ClipboardBackup;
import me.empirical.android.widget.belposttracker.utils.ParcelActions;
import me.empirical.android.widget.belposttracker.utils.ParcelListLoader;
import me.empirical.android.widget.belposttracker.utils.RateDialogHelper;

import unnamed.ColorResourceIds;
import unnamed.Drawables;
import unnamed.LayoutIds;
import unnamed.MenuIds;
import unnamed.ParcelListAdapter;
import unnamed.ParcelsAdapter;
import unnamed.SortDialogHelper;
import unnamed.StringIds;
import unnamed.ViewIds;

/**
 * Lists parcels for one ParcelFilter. The instance is retained, so parcels, filter and both flags
 * outlive the views that onCreateView rebuilds.
 */
public class ListParcelsNewViewFragment extends Fragment implements SearchView.OnQueryTextListener {
    /**
     * Static, so it affects whichever instance builds its view next. onCreateView clears it, drops
     * the cached state and starts a reload.
     */
    public static volatile boolean reloadRequested=false;
	BelpostTrackerMainActivity activity;
	/**
	 * Stays ACTIVE until prepareContent stores another filter; the subtitle and later reloads read
	 * it.
	 */
	ParcelFilter filter=ParcelFilter.ACTIVE;
	protected ParcelListLoader loader;
    private SwipeRefreshLayout swipeRefresh;
    private ListParcelsNewViewFragment selfFragment;
    private ParcelListAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Starts empty and is replaced wholesale by setResult; each new adapter is built over whatever
     * list is held at that moment.
     */
    private List<ParcelInfo> parcels=new ArrayList<ParcelInfo>();
    /**
     * Set once setResult has stored a list; it is reset only on a requested reload.
     */
    private volatile boolean resultReady=false;
    /**
     * True when the adapter exists before the data does, so setResult must hand the list to the
     * adapter and then clear the flag.
     */
    volatile boolean shouldReloadAdapter=false;
    private BroadcastReceiver updateReceiver;
    private SharedPreferences preferences;

    /**
     * The receiver reloads the current filter and marks the adapter for refresh, so the new list
     * reaches the on-screen adapter.
     */
    private void createReceiver() {
        updateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (loader == null) {
                    Log.d("BroadcastReceiver", "runned");
                    prepareContent(filter, activity);
                    shouldReloadAdapter=true;
                }
            }
        };
    }

    /**
     * All tasks share SERIAL_EXECUTOR, and only the last one gets swipeRefresh, so it runs after
     * every earlier task. With three parcels, the loop queues parcels 0 and 1, then parcel 2 goes
     * with the layout. With no parcels, the spinner is simply switched off.
     */
    @SuppressLint("NewApi")
    final void callUpdateTask(){
        Log.d("callUpdateTask", "runned");
        if(parcels.size()>0){
            if(swipeRefresh!=null) {
                swipeRefresh.setRefreshing(true);
            }
            App.countAdAndMaybeShow(false, App.getDatabase().countAllStatuses());
            for (int i = 0; i < parcels.size() - 1; i++) {
                String trackingCode= parcels.get(i).getTrackingNumber();
                UpdateTask t = new UpdateTask();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    t.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, activity, trackingCode);
                } else {
                    t.execute(activity, trackingCode);
                }
            }
            String trackingCode= parcels.get(parcels.size() - 1).getTrackingNumber();
            UpdateTask t = new UpdateTask();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                t.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, activity, trackingCode, swipeRefresh);
            } else {
                t.execute(activity, trackingCode, swipeRefresh);
            }
        }else{
            if(swipeRefresh!=null)
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Same reload as the broadcast receiver, for callers that change data while this list is not
     * showing.
     */
    public void reloadNonVisible(){
        Log.d("reloadNonVisible", "runned");
        prepareContent(filter, activity);
        shouldReloadAdapter=true;
    }

    /**
     * When no adapter is waiting, the list is only stored; the next onCreateView builds its
     * adapter from it.
     */
    public void setResult(List<ParcelInfo> result, Context context){
        Log.d("setResult", "runned "+shouldReloadAdapter+" runned");
        parcels=result;
        resultReady=true;
        if(shouldReloadAdapter){
            adapter.setParcels(parcels);
            shouldReloadAdapter=false;
        }
    }

    /**
     * Loading uses THREAD_POOL_EXECUTOR, so it is not queued behind the serial update tasks.
     */
    @SuppressLint("NewApi")
    public void prepareContent(ParcelFilter filter, Context context){
        this.filter=filter;
        Log.d("prepareContent", "runned");
        ParcelListLoader task = new ParcelListLoader();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context, filter, this);
        } else {
            task.execute(context,filter, this);
        }
    }

    public void setActivity(BelpostTrackerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Returns true so the search view treats every change as handled; filtering is skipped while
     * the list has no adapter.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        if(recyclerView.getAdapter()!=null){
            ((ParcelListAdapter) recyclerView.getAdapter()).getFilter().filter(newText);
        }
        return true;
    }

    /**
     * The host must be a BelpostTrackerMainActivity, or the cast throws ClassCastException.
     */
    @Override
    public void onAttach(Activity activity) {
        Log.d("onAttach", "runned");
        super.onAttach(activity);
        this.activity=(BelpostTrackerMainActivity)activity;
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
        Log.d("onCreate","runned");
        super.onCreate(savedInstanceState);

        // Retaining the instance keeps parcels, flags and the receiver across configuration
        // changes, while views are rebuilt.
        setRetainInstance(true);
        setHasOptionsMenu(true);
        selfFragment=this;
        preferences=PreferenceManager.getDefaultSharedPreferences(activity);
        createReceiver();
	}

	@Override
	@SuppressLint("InlinedApi")
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(MenuIds.parcel_main_list_actions, menu);

        MenuItem searchItem = menu.findItem(ViewIds.search);

        // When floating buttons are turned off (they default to on), the new-parcel action moves
        // into the bar, with a white add icon.
        if(!preferences.getBoolean("KEY_FLOAT_BUTTONS", true)){
            MenuItem newParcel=menu.findItem(ViewIds.action_new_parcel);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                MenuItemCompat.setShowAsAction(newParcel, MenuItem.SHOW_AS_ACTION_IF_ROOM);
            }
            newParcel.setIcon(Drawables.ic_add_white_24dp);
        }

        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint(getResources().getString(StringIds.menu_search_hint));

        AutoCompleteTextView searchTextView = (AutoCompleteTextView) searchView.findViewById(ViewIds.search_src_text);
        searchTextView.setHintTextColor(Color.WHITE);

        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Log.d("onCreateView","started"+" readyResult "+resultReady+" shouldReloadAdapter "+shouldReloadAdapter+"size "+parcels.size());

        // Consuming the request first stops later view rebuilds from reloading again; clearing
        // both flags discards the old result before the new load begins.
        if(reloadRequested){
            reloadRequested=false;
            resultReady=false;
            shouldReloadAdapter=false;
            reloadNonVisible();
        }

        activity.getSupportActionBar().setTitle(
                StringIds.app_name);
        String titleStr = getResources().getString(filter.getTitleRes());
        activity.getSupportActionBar().setSubtitle(titleStr);
        View v=inflater.inflate(LayoutIds.fragement_listview, container, false);

        v.setDrawingCacheEnabled(false);

        swipeRefresh = (SwipeRefreshLayout) v.findViewById(ViewIds.refresh);
        if (swipeRefresh != null) {
            swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    callUpdateTask();
                }
            });
            swipeRefresh.setColorSchemeResources(ColorResourceIds.indigo_material, ColorResourceIds.teal_material, ColorResourceIds.orange_material, ColorResourceIds.red_material);
        }
        // Example: on a first visit the list is still loading, so the flag is set and setResult
        // will fill this adapter; after a rotation with resultReady true, the adapter is built
        // straight from the retained list.
        if(!resultReady){
            shouldReloadAdapter=true;
        }
        // Both adapters are used through the ParcelListAdapter type, so search filtering and
        // setParcels work with either design.
        if (preferences.getBoolean("KEY_LIGHT_DESIGN", false)) {
            adapter = new ParcelsAdapter(parcels, activity);
        } else {
            adapter = new MainListAdapter(parcels, activity);
        }

        recyclerView = (RecyclerView) v.findViewById(ViewIds.recycle_view_list_parcels);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(activity);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        ListDividerDecoration dividerDecoration = new ListDividerDecoration(activity, LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(dividerDecoration);

        FloatingActionButton buttonFloat = (FloatingActionButton) v.findViewById(ViewIds.fab);
        buttonFloat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ParcelActions.showAddFragment(activity);
            }
        });
        // Attaching to the list lets the button react as the list is scrolled.
        buttonFloat.attachToRecyclerView(recyclerView);

        // Matches the menu setup: with the preference off, the button is removed from layout and
        // the bar action takes its place.
        if (preferences.getBoolean("KEY_FLOAT_BUTTONS", true)) {
            buttonFloat.show();
        } else {
            buttonFloat.setVisibility(View.GONE);
        }
        Log.d("onCreateView", "ended" + " readyResult " + resultReady + " shouldReloadAdapter " + shouldReloadAdapter);
        return v;
    }

    /**
     * Returns true for every item, including ones matched by no branch.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        if(item.getItemId() == ViewIds.refreshAll){
            callUpdateTask();
        } else if(item.getItemId() == ViewIds.action_new_parcel){
            ParcelActions.showAddFragment(activity);
        } else if (item.getItemId() == ViewIds.actionSortItems) {
            SortDialogHelper.showSortDialog(activity, this);
        } else if (item.getItemId() == ViewIds.installPaid) {
            RateDialogHelper.openPaidVersion(activity);
        } else if (item.getItemId() == ViewIds.rateApplication) {
            RateDialogHelper.rateApp(activity);
        } else if (item.getItemId() == ViewIds.contactUs) {
            // Opens a chooser of mail apps with a fixed recipient, a subject from resources and an
            // empty body.
            String msg=getString(StringIds.subjectEmail);
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:"+ Uri.encode("developer@mail.example")+"?" + "subject=" + Uri.encode(msg) + "&body=" + Uri.encode("")));
            startActivity(Intent.createChooser(intent, getString(StringIds.activitySendName)));
        } else if (item.getItemId() == ViewIds.tryPackTrack) {
            RateDialogHelper.openPromoUrl(activity);
        } else if (item.getItemId() == ViewIds.openConfig) {
            ParcelActions.showSettingsFragment(activity);
        } else if (item.getItemId() == ViewIds.exportInfo) {
            ClipboardBackup.copyDataToClipboard(activity);
        } else if (item.getItemId() == ViewIds.importInfo) {
            ClipboardBackup.importFromClipboard(activity);
        }

        return true;
    }

    /**
     * Registered only while started, so UPDATE_UI broadcasts sent while the fragment is stopped
     * are not delivered to it.
     */
    @Override
    public void onStart() {
        super.onStart();
        LocalBroadcastManager.getInstance(activity).registerReceiver(
                updateReceiver,
                new IntentFilter("me.empirical.android.widget.belposttracker.logic.UPDATE_UI"));
    }

    @Override
    public void onStop() {
        // Unregistered before super.onStop, which pairs with the registration made after
        // super.onStart.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(updateReceiver);
        super.onStop();
    }
}

/*
 * Runs the main screen: a navigation drawer whose five parcel entries each swap in a parcel-list
 * fragment with a different filter, plus banner and interstitial ads. onCreate builds the drawer
 * configuration first, then picks the starting fragment from the launch intent: a status view for
 * a notification tap or a widget id, otherwise the list of active parcels. A drawer click builds
 * the new list fragment at once but only sets pendingFragmentSwap. The replace transaction runs
 * later in onDrawerClosed, so the swap happens after the drawer animation. The back stack listener
 * and syncDrawerState keep the toolbar showing either the drawer icon or an up arrow.
 */
package me.empirical.android.widget.belposttracker.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import me.empirical.android.amazon.librarypromoconten.amazon.AmazonPromo;
import me.empirical.android.widget.belposttracker.beans.App;
import me.empirical.android.widget.belposttracker.beans.ParcelDetails;
import me.empirical.android.widget.belposttracker.beans.ParcelFilter;
import me.empirical.android.widget.belposttracker.ui.fragments.ListParcelsNewViewFragment;
import me.empirical.android.widget.belposttracker.ui.fragments.StatusesFragment;
import me.empirical.android.widget.belposttracker.utils.RateDialogHelper;

import unnamed.AnimIds;
import unnamed.AppInfo;
import unnamed.AppListResponse;
import unnamed.ColorResourceIds;
import unnamed.Drawables;
import unnamed.LayoutIds;
import unnamed.NavDrawerAdapter;
import unnamed.NavEntry;
import unnamed.NavMenuItem;
import unnamed.NavMenuSection;
import unnamed.NavMenuState;
import unnamed.StringIds;
import unnamed.ViewIds;

public class BelpostTrackerMainActivity extends ActionBarActivity {
    /**
     * Static handle to the most recently created activity, set in onCreate; the ad listener and
     * the drawer toggle reach the context through it.
     */
    public static Activity instance;
    public static volatile int defaultTab = 3;
    public static volatile boolean enabled = true;
    private NavMenuState drawerConfig;
    private DrawerLayout drawerLayout;
    private ListView drawerList;
    private ActionBarDrawerToggle drawerToggle;
    private SharedPreferences preferences;
    /**
     * Built by showSection and held here until onDrawerClosed commits it into the myfragment
     * container.
     */
    ListParcelsNewViewFragment parcelsFragment;
    /**
     * Set by showSection and cleared by onDrawerClosed once the replace is committed; a second
     * pick before the drawer closes just overwrites parcelsFragment, so only the last pick is
     * shown.
     */
    boolean pendingFragmentSwap = false;
    public View rootView;
    /**
     * Created in onCreate only when the layout contains the banner view, so it stays null
     * otherwise.
     */
    public InterstitialAd interstitialAd;


    /**
     * Keeps one interstitial ready: each close requests a fresh ad, and each successful load hands
     * the instance to App so other code can show it.
     */
    AdListener adListener = new AdListener() {
        public void onAdClosed() {
            Log.d("onAdClosed", "runned");
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
            // Reattaching this same listener makes the next close trigger another reload.
            interstitialAd.setAdListener(adListener);
        }

        public void onAdFailedToLoad(int errorCode) {
        }

        // Leaving the app from an ad counts as a click and is timestamped in preferences; nothing
        // is recorded while no activity has been created.
        public void onAdLeftApplication() {
            if (instance != null) {
                recordAdClick(instance);
            }
        }

        public void onAdLoaded() {
            Log.d("onAdLoaded", "runned");
            App.setInterstitialAd(interstitialAd);
        }

    };

    /**
     * Position indexes the items array directly, so the section header at index 0 also reaches
     * showSection with id 100; that id matches no case and only runs the ad check.
     */
    void selectItem(int position) {
        NavEntry item = drawerConfig.getItems()[position];

        showSection(item.getId());
        drawerList.setItemChecked(position, true);
        if (item.isSelected()) {
            setTitle(item.getLabel());
        }

        // Closing the drawer fires onDrawerClosed, which commits the fragment that showSection
        // prepared.
        if (drawerLayout.isDrawerOpen(drawerList)) {
            drawerLayout.closeDrawer(drawerList);
        }
    }

    /**
     * Stores the current wall-clock time in default preferences; commit() writes synchronously, so
     * the value is saved before this returns.
     */
    public static void recordAdClick(Context context) {
        SharedPreferences.Editor spe = PreferenceManager.getDefaultSharedPreferences(context).edit();
        spe.putLong("postalservice.timeClickAd", System.currentTimeMillis());
        spe.commit();
    }

    /**
     * Forces scanner settings on every launch, overwriting any user choice: beep off and vibrate
     * on, each under both the plain key and the zxing-prefixed key.
     */
    private void applyScanPreferences(SharedPreferences inPrefs) {
        SharedPreferences.Editor prefsEdit = inPrefs.edit();

        prefsEdit.putBoolean("preferences_play_beep", false);
        prefsEdit.putBoolean("zxing_preferences_play_beep", false);

        prefsEdit.putBoolean("preferences_vibrate", true);
        prefsEdit.putBoolean("zxing_preferences_vibrate", true);

        prefsEdit.commit();
    }

    /**
     * Arguments for a status fragment opened from a notification; the tracking code is null if the
     * intent lacks that extra, and calledClass names the main list screen as the caller.
     */
    private Bundle createTrackingArgs(String inTrackingCode) {
        final Bundle args = new Bundle();
        args.putString("me.empirical.android.widget.belposttracker.TRACKING_CODE", inTrackingCode);
        args.putString("calledClass", "main_list_activity");
        return args;
    }

    // Section ids are the drawer item ids assigned in buildDrawerConfig()
    private void showSection(int sectionId) {
        // The ad check runs on every section pick, the header row included.
        App.maybeShowAd(this);

        // Cases 101 to 105 differ only in filter: clear the whole back stack, build a new list
        // fragment and load its content now, leaving placement to the drawer close. For example,
        // id 103 prepares ParcelFilter.ACTIVE, the same filter onCreate uses for the default
        // screen.
        switch (sectionId) {
            default:
                break;
            case 101:
                pendingFragmentSwap = true;
                // Popping with null and INCLUSIVE removes every entry; the resulting back stack
                // change calls syncDrawerState, which brings back the drawer icon.
                getSupportFragmentManager().popBackStack(null,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
                parcelsFragment = new ListParcelsNewViewFragment();
                parcelsFragment.setActivity(this);
                parcelsFragment.prepareContent(ParcelFilter.ALL, getBaseContext());
                break;
            case 102:
                pendingFragmentSwap = true;
                getSupportFragmentManager().popBackStack(null,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
                parcelsFragment = new ListParcelsNewViewFragment();
                parcelsFragment.setActivity(this);
                parcelsFragment.prepareContent(ParcelFilter.MARKED, getBaseContext());
                break;
            case 103:
                pendingFragmentSwap = true;
                getSupportFragmentManager().popBackStack(null,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
                parcelsFragment = new ListParcelsNewViewFragment();
                parcelsFragment.setActivity(this);
                parcelsFragment.prepareContent(ParcelFilter.ACTIVE, getBaseContext());
                break;
            case 104:
                pendingFragmentSwap = true;
                getSupportFragmentManager().popBackStack(null,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
                parcelsFragment = new ListParcelsNewViewFragment();
                parcelsFragment.setActivity(this);
                parcelsFragment.prepareContent(ParcelFilter.NEWSTATUS, getBaseContext());
                break;
            case 105:
                pendingFragmentSwap = true;
                getSupportFragmentManager().popBackStack(null,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
                parcelsFragment = new ListParcelsNewViewFragment();
                parcelsFragment.setActivity(this);
                parcelsFragment.prepareContent(ParcelFilter.DELIVERED, getBaseContext());
                break;
        }
    }

    void clearBackground(View view) {
        view.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Paints a drawer row in the selected-item colour; clearBackground reverts a row to
     * transparent.
     */
    final void highlightSelected(View view) {
        view.setBackgroundColor(getResources()
                .getColor(ColorResourceIds.drawer_selected_item_background));
    }

    /**
     * Builds a fixed two-entry promo list for the promo call in onCreate, added as app2 then app3;
     * nothing is fetched here.
     */
    private AppListResponse buildPromoList() {
        AppListResponse appList = new AppListResponse();
        List<AppInfo> infoList = new ArrayList<AppInfo>();
        AppInfo app3 = new AppInfo();

        app3.setApplicationDescription("Quick & Easy");
        app3.setApplicationIcon("https://cdn.example/promo/app1.png");
        app3.setApplicationName("iCloud Lock Activation Check");
        app3.setCountReviews(1);
        app3.setPackageName("com.example.promo.app1");
        app3.setPrice("FREE");
        app3.setRating(5.0f);
        AppInfo app2 = new AppInfo();
        app2.setApplicationDescription("One Button Booster");
        app2.setApplicationIcon("https://cdn.example/promo/app2.png");
        app2.setApplicationName("True RAM Cleaner");
        app2.setCountReviews(1);
        app2.setPackageName("com.example.promo.app2");
        app2.setPrice("FREE");
        app2.setRating(5.0f);
        infoList.add(app2);
        infoList.add(app3);
        appList.setData(infoList);
        return appList;
    }

    /**
     * Shows an up arrow while the back stack holds any entry and the drawer icon when it is empty.
     * For example, with one entry pushed the count is 1, so the indicator is disabled and a
     * toolbar tap pops that entry. Needs drawerToggle and the support action bar to exist.
     */
    final void syncDrawerState() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            drawerToggle.setDrawerIndicatorEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } else {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            drawerToggle.setDrawerIndicatorEnabled(true);
        }
    }

    private void applyDrawerShadow() {
        drawerLayout.setDrawerShadow(drawerConfig.getDrawerShadow(),
                GravityCompat.START);
    }

    /**
     * The getters in onCreate read these ids back.
     */
    private NavMenuState buildDrawerConfig() {
        // Labels are loaded first; the header and the five items use ids 100 to 105, and the cases
        // in showSection must stay in step with these numbers.
        final Resources res = getResources();
        final String strMenuParcelsTitle =
                res.getString(StringIds.menuSectionParcels);
        final String strParcelsAll =
                res.getString(StringIds.parcelsSectionAll);
        final String strParcelsMarked =
                res.getString(StringIds.parcelsSectionMarked);
        final String strParcelsActive =
                res.getString(StringIds.parcelsSectionActive);
        final String strParcelsNewStatus =
                res.getString(StringIds.parcelsSectionNewStatusActionBar);
        final String strParcelsDelivered =
                res.getString(StringIds.parcelsSectionDelivered);

        // Array order is list order: index 0 is the header (id 100) and indexes 1 to 5 hold ids
        // 101 to 105, which is how a position in selectItem turns into a section id.
        final NavEntry[] navItems = new NavEntry[]{
                NavMenuSection
                        .create(100, strMenuParcelsTitle),
                NavMenuItem.create(101,
                        strParcelsAll,
                        "navdrawer_friends", false,
                        this),
                NavMenuItem.create(102,
                        strParcelsMarked,
                        "navdrawer_airport", false,
                        this),
                NavMenuItem.create(103,
                        strParcelsActive,
                        "navdrawer_airport", false,
                        this),
                NavMenuItem.create(104,
                        strParcelsNewStatus,
                        "navdrawer_airport", false,
                        this),
                NavMenuItem.create(105,
                        strParcelsDelivered,
                        "navdrawer_airport", false,
                        this)
        };

        // Gathers layout, view ids, shadow, accessibility strings and adapter so onCreate can wire
        // the drawer from one object; the adapter shares the same navItems array.
        final NavMenuState navConf = new NavMenuState();
        navConf.setContentLayout(LayoutIds.main_layout);
        navConf.setDrawerLayoutId(ViewIds.drawer_layout);
        navConf.setDrawerListId(ViewIds.left_drawer);
        navConf.setItems(navItems);
        navConf.setDrawerShadow(Drawables.drawer_shadow);
        navConf.setDrawerOpenDescription(StringIds.drawer_open);
        navConf.setDrawerCloseDescription(StringIds.drawer_close);
        navConf.setAdapter(new NavDrawerAdapter(this,
                LayoutIds.navdrawer_item, navItems));

        return navConf;
    }

    /**
     * Looks up the parcel bound to a home-screen widget. If the lookup finds none, it gives an empty
     * parcel and the tracking code is empty.
     */
    public Bundle createArgsForId(Integer inWidgetId) {
        final Bundle args = new Bundle();
        ParcelDetails parcel = App.getDatabase().getParcelByWidgetId(inWidgetId);
        // Uses the same argument keys as createTrackingArgs, so a status fragment opened from a
        // widget gets the same fields as one opened from a notification.
        args.putString("me.empirical.android.widget.belposttracker.TRACKING_CODE", parcel.getTrackingNumber());
        args.putString("calledClass", "main_list_activity");
        return args;
    }

    public boolean isDrawerOpen() {
        return drawerLayout.isDrawerOpen(drawerList);
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        drawerToggle.onConfigurationChanged(configuration);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loading AsyncTask here initialises that class on the main thread; any failure is
        // ignored.
        try {
            Class.forName("android.os.AsyncTask");
        } catch (Throwable ignore) {

        }

        // Assigned before the toggle and the ad listener can run, since both read instance.
        instance = this;
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // The three dialog checks run on every create, before the layout is set.
        RateDialogHelper.checkLightDesignDialog(this);
        RateDialogHelper.checkPromoteDialog(this);
        RateDialogHelper.checkRateDialog(this);

        // syncDrawerState uses drawerToggle, which is only assigned further down in this method.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                syncDrawerState();
            }
        });

        applyScanPreferences(preferences);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Must come before setContentView, since the config supplies the content layout id.
        drawerConfig = buildDrawerConfig();
        setContentView(drawerConfig.getContentLayout());
        final Toolbar toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        // Only a fresh start adds a fragment; after recreation the fragment manager restores the
        // earlier one itself.
        if (savedInstanceState == null) {
            // A notification tap wins, then a nonzero widget id opens that widget's parcel, and
            // otherwise the active parcel list is shown. For example, an intent with widget id 7
            // and no notification flag yields a status fragment built by createArgsForId(7).
            final Integer widgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
            final Boolean clickedNotification = getIntent().getBooleanExtra("me.empirical.android.widget.belposttracker.CLICKED_NOTIFICATION", false);
            final FragmentManager fm = getSupportFragmentManager();
            Fragment fragment;
            if (clickedNotification) {
                fragment = new StatusesFragment();
                fragment.setArguments(createTrackingArgs(getIntent().getStringExtra("me.empirical.android.widget.belposttracker.TRACKING_CODE")));
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            } else {
                if (widgetId == 0) {
                    // Gets the activity and its content prepared before being added, as in
                    // showSection.
                    fragment = new ListParcelsNewViewFragment();
                    ((ListParcelsNewViewFragment) fragment).setActivity(this);
                    ((ListParcelsNewViewFragment) fragment).prepareContent(ParcelFilter.ACTIVE, getBaseContext());

                } else {
                    fragment = new StatusesFragment();
                    fragment.setArguments(createArgsForId(widgetId));
                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                }
            }
            // Added without a back stack entry, so the start screen shows the drawer icon rather
            // than an up arrow.
            fm.beginTransaction()
                    .add(ViewIds.myfragment, fragment, "myFragment")
                    .commit();
        }



        // The view ids come from drawerConfig, so they match the layout set above.
        drawerLayout = (DrawerLayout) findViewById(drawerConfig.getDrawerLayoutId());
        drawerList = (ListView) findViewById(drawerConfig.getDrawerListId());
        drawerList.setAdapter(drawerConfig.getAdapter());
        drawerList.setOnItemClickListener(new MainActivityItemClickListener(this));
        applyDrawerShadow();


        // Ties the drawer to the toolbar icon: opening hides the keyboard, and closing performs
        // any pending fragment swap.
        drawerToggle = new ActionBarDrawerToggle(
                this,
                drawerLayout,
                toolbar,
                drawerConfig.getDrawerOpenDescription(),
                drawerConfig.getDrawerCloseDescription()) {

            @Override
            public void onDrawerOpened(View view) {
                // Nothing is hidden when no view has focus.
                InputMethodManager inputMethodManager = (InputMethodManager) BelpostTrackerMainActivity.instance.getSystemService(Activity.INPUT_METHOD_SERVICE);
                View focusedView = BelpostTrackerMainActivity.instance.getCurrentFocus();
                if (focusedView != null) {
                    inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Invalidating the menu makes onPrepareOptionsMenu hide the all_menu group while
                // the drawer is open.
                BelpostTrackerMainActivity.this.supportInvalidateOptionsMenu();

            }

            @SuppressLint("InlinedApi")
            @Override
            public void onDrawerClosed(View aView) {
                BelpostTrackerMainActivity.this.supportInvalidateOptionsMenu();
                // Clearing the flag first stops a later close without a new pick from replacing
                // the fragment again.
                if (pendingFragmentSwap) {
                    pendingFragmentSwap = false;
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    // Fades are set only from API 11 up; older versions swap without animation.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        transaction.setCustomAnimations(
                                AnimIds.abc_fade_in, AnimIds.abc_fade_out,
                                AnimIds.abc_fade_in, AnimIds.abc_fade_out);
                    }
                    transaction.replace(ViewIds.myfragment, parcelsFragment).commit();
                }

            }
        };
        // When the indicator is disabled the icon is an up arrow; tapping it pops one back stack
        // entry, which in turn calls syncDrawerState.
        drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSupportFragmentManager().popBackStack();
            }
        });

        drawerLayout.setDrawerListener(drawerToggle);
        // The first sync sets the icon from whatever back stack exists at this point.
        syncDrawerState();

        // The interstitial is created in the same branch as the banner, so without a banner view
        // interstitialAd stays null.
        AdView ad = (AdView) findViewById(ViewIds.adView);
        if (ad != null) {
            final AdRequest adRequest = new AdRequest.Builder().build();
            ad.loadAd(adRequest);

            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getResources().getString(StringIds.admob_publisher_id_full_Screen));
            AdRequest interstitialRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(interstitialRequest);
            interstitialAd.setAdListener(adListener);

        }

        // Any failure while checking for or showing the promo is logged and swallowed, so startup
        // continues.
        try {
            if (AmazonPromo.isAvailable(this)) {
                final AppListResponse list = buildPromoList();
                AmazonPromo.showPromo(instance, list);
            }
        } catch (Throwable thr) {
            Log.d("", "", thr);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true only when the toggle used the tap; any other item is reported as unhandled,
        // which lets fragments' own menu handlers receive it.
        if (drawerToggle != null) {
            if (drawerToggle.onOptionsItemSelected(item)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The screen counts as hidden until onResume marks it visible again.
        App.activityPaused();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncing after restore makes the toggle icon match the drawer's open or closed state.
        drawerToggle.syncState();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        final boolean drawerOpen = drawerLayout.isDrawerOpen(drawerList);
        menu.setGroupVisible(ViewIds.all_menu, !drawerOpen);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getInt gives 0 for a missing key, so the display options are reapplied only when
        // onSaveInstanceState stored a value.
        int displayOptions = savedInstanceState.getInt("KEY_Display_Option");
        if (displayOptions != 0) {
            getSupportActionBar().setDisplayOptions(displayOptions);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with App.activityPaused in onPause.
        App.activityResumed();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so the up-arrow or drawer display options survive recreation.
        outState.putInt("KEY_Display_Option", getSupportActionBar().getDisplayOptions());
    }
}

/*
 * Each test seeds preference keys, launches the activity, answers its dialogs by clicking their
 * buttons and then reads the keys back, so the key strings here must match those the activity
 * uses. A dialog is found through ShadowDialog when it is a MaterialDialog and through
 * ShadowAlertDialog when it is a platform AlertDialog.
 */
package me.empirical.android.widget.belposttracker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import me.empirical.android.widget.belposttracker.beans.App;
import me.empirical.android.widget.belposttracker.material.MainListAdapter;

import unnamed.AppListParser;
import unnamed.AppListResponse;
import unnamed.ParcelsAdapter;
import unnamed.StringIds;
import unnamed.ViewIds;

/** Launch dialogs, store links, ads counting, promo list and AppListParser. */
@RunWith(RobolectricTestRunner.class)
public class LaunchJobsTest {
    /**
     * One day in milliseconds, used to backdate the stored launch day and the ad-click time.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // The static activity instance and the app's interstitial outlive a test, so both are
        // cleared to keep them from the next test.
        BelpostTrackerMainActivity.instance = null;
        App.setInterstitialAd(null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static BelpostTrackerMainActivity launch() {
        BelpostTrackerMainActivity activity = Robolectric.buildActivity(BelpostTrackerMainActivity.class).setup().get();
        // setup runs create, start and resume, and idling then runs anything posted to the main
        // looper before launch returns.
        idle();
        return activity;
    }

    /** Skips the first-launch questions and the promote dialog. */
    private void notFirstLaunch() {
        prefs.edit().putBoolean("KEY_LIGHT_DESIGN_ASK_DIALOG", true).putBoolean("promote_packtrack", true).commit();
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static String dialogText() {
        // The latest dialog must be a MaterialDialog, or the cast throws.
        TextView content = ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView();
        return content.getText().toString();
    }

    private static void answer(DialogAction action) {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(action).performClick();
        idle();
    }

    private static RecyclerView.Adapter listAdapter(BelpostTrackerMainActivity activity) {
        // The list fragment is found by the tag "myFragment"; if it is missing, getView throws.
        View list = activity.getSupportFragmentManager().findFragmentByTag("myFragment").getView();
        return ((RecyclerView) list.findViewById(ViewIds.recycle_view_list_parcels)).getAdapter();
    }

    @Test
    public void firstLaunch_oldDesignAndNoButtons_listUsesLightAdapterWithoutFab() {
        BelpostTrackerMainActivity activity = launch();
        // A first launch asks three questions in order: the UI choice, then the design, then the
        // floating buttons.
        assertEquals(text(StringIds.chooseUIMessage), dialogText());
        answer(DialogAction.POSITIVE);
        assertEquals(text(StringIds.designDialogMessage), dialogText());
        answer(DialogAction.NEGATIVE);
        // A NEGATIVE design answer stores KEY_LIGHT_DESIGN as true.
        assertTrue(prefs.getBoolean("KEY_LIGHT_DESIGN", false));
        assertEquals(text(StringIds.floatingButtonMessage), dialogText());
        answer(DialogAction.NEGATIVE);
        // The read uses true as its default, so the check passes only if false was written.
        assertFalse(prefs.getBoolean("KEY_FLOAT_BUTTONS", true));
        assertTrue(listAdapter(activity) instanceof ParcelsAdapter);
        View list = activity.getSupportFragmentManager().findFragmentByTag("myFragment").getView();
        assertEquals(View.GONE, list.findViewById(ViewIds.fab).getVisibility());
        // no parcels: the update-problem check clears its flag
        assertFalse(prefs.getBoolean("KEY_UPDATE_PROBLEM", true));

        int shown = ShadowDialog.getShownDialogs().size();
        launch();
        // The second launch opens no new dialog, because the answers are now stored.
        assertEquals("asked only once", shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void firstLaunch_newDesignAndButtons_storesKeysAndKeepsMainAdapter() {
        BelpostTrackerMainActivity activity = launch();
        answer(DialogAction.POSITIVE);
        answer(DialogAction.POSITIVE);
        // The read uses true as its default, so only a stored false passes; POSITIVE answers keep
        // MainListAdapter and the floating buttons.
        assertFalse(prefs.getBoolean("KEY_LIGHT_DESIGN", true));
        answer(DialogAction.POSITIVE);
        assertTrue(prefs.getBoolean("KEY_FLOAT_BUTTONS", false));
        assertTrue(listAdapter(activity) instanceof MainListAdapter);
    }

    @Test
    public void rateDialog_afterTenLaunchesAndTheWait_neverStopsIt() {
        notFirstLaunch();
        // Seeded with 8 launches, a launch day six days back and launchToPromt 5. The launches
        // below bring the count to 9, with no dialog, then to 10, with the dialog, since six days
        // exceed the wait.
        prefs.edit().putLong("belposttracker.ratedialog.launchCount", 8)
                .putLong("belposttracker.ratedialog.launchDay", System.currentTimeMillis() - 6 * DAY)
                .putInt("belposttracker.ratedialog.launchToPromt", 5).commit();
        launch();
        assertNull("ninth launch", ShadowAlertDialog.getLatestAlertDialog());
        launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(text(StringIds.rateDialogTitle), shadowOf(dialog).getTitle().toString());
        // The NEGATIVE button sets dontshowagain; after that, launches neither show the dialog nor
        // raise the count past 10.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(prefs.getBoolean("belposttracker.ratedialog.dontshowagain", false));

        ShadowAlertDialog.reset();
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("no longer counted", 10, prefs.getLong("belposttracker.ratedialog.launchCount", 0));
    }

    @Test
    public void rateDialog_waitsForTheDaysEvenAfterManyLaunches() {
        notFirstLaunch();
        // Forty launches but only four of the five days, so the day wait alone holds the dialog
        // back.
        prefs.edit().putLong("belposttracker.ratedialog.launchCount", 40)
                .putLong("belposttracker.ratedialog.launchDay", System.currentTimeMillis() - 4 * DAY)
                .putInt("belposttracker.ratedialog.launchToPromt", 5).commit();
        launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void rateMenu_opensStoreFirst_toastWhenNothingOpens() {
        notFirstLaunch();
        BelpostTrackerMainActivity activity = launch();
        shadowOf(activity).clickMenuItem(ViewIds.rateApplication);
        // The menu first opens a market details link for this package and marks the rate dialog as
        // done when that succeeds.
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(prefs.getBoolean("belposttracker.ratedialog.dontshowagain", false));

        prefs.edit().clear().commit();
        // checkActivities(true) makes Robolectric throw when no activity handles an intent, so the
        // link fails, a toast shows and dontshowagain stays unset after the clear.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(activity).clickMenuItem(ViewIds.rateApplication);
        assertEquals("Could not open Android market, please install the market app.", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.getBoolean("belposttracker.ratedialog.dontshowagain", false));
    }

    @Test
    public void interstitial_showsAtThresholdOnlyThreeDaysAfterAClick_thenResets() {
        BelpostTrackerMainActivity activity = launch();
        final int[] closed = {0};
        InterstitialAd ad = new InterstitialAd(activity);
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                closed[0]++;
            }
        });
        ad.loadAd(new AdRequest.Builder().build());
        idle();
        App.setInterstitialAd(ad);
        // The test expects onAdLeftApplication to count as a click made now, which holds the ad
        // back until timeClickAd is backdated below.
        activity.adListener.onAdLeftApplication();
        // With a threshold of 30 and a count of 28, two calls raise the count to 30, but a click
        // under three days old keeps the ad hidden.
        prefs.edit().putInt("postalservice.countToShowAd", 30).putInt("postalservice.adCount", 28).commit();

        App.maybeShowAd(activity);
        App.maybeShowAd(activity);
        idle();
        assertEquals("a click just now holds it back", 0, closed[0]);
        assertEquals(30, prefs.getInt("postalservice.adCount", 0));

        // Backdating the click just past three days lets the next call show the ad, and closed
        // counts it once it closes.
        prefs.edit().putLong("postalservice.timeClickAd", System.currentTimeMillis() - 3 * DAY - 1000).commit();
        App.maybeShowAd(activity);
        idle();
        assertEquals(1, closed[0]);
        // Showing resets the count to 0 and sets a new threshold between 50 and 55.
        assertEquals(0, prefs.getInt("postalservice.adCount", -1));
        int next = prefs.getInt("postalservice.countToShowAd", 0);
        assertTrue(next >= 50 && next <= 55);
    }

    @Test
    public void promo_offeredOnlyWithAmazonStore_opensChosenAppThere() {
        notFirstLaunch();
        launch();
        // Without the store package installed, launch offers no promo dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        PackageInfo store = new PackageInfo();
        store.packageName = "com.amazon.venezia";
        // Installing a package under that store's name makes the next launch offer a two-item
        // list.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        BelpostTrackerMainActivity activity = launch();
        ShadowAlertDialog promo = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(2, promo.getItems().length);
        assertTrue(promo.getItems()[0].toString().startsWith("True RAM Cleaner"));
        promo.clickOnItem(0);
        // Choosing item 0 starts a store link for com.example.promo.app2.
        assertEquals("amzn://apps/android?p=com.example.promo.app2",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void appListParser_readsListAndGivesNullForBadJson() {
        AppListResponse list = AppListParser.parse("{\"data\":[{\"applicationName\":\"Booster\",\"packageName\":\"a.b\","
                + "\"price\":\"FREE\",\"rating\":4.5,\"countReviews\":3},{\"applicationName\":\"Cleaner\"}]}");
        assertEquals(2, list.getData().size());
        assertEquals("a.b", list.getData().get(0).getPackageName());
        assertEquals(3, list.getData().get(0).getCountReviews());
        assertEquals("Cleaner", list.getData().get(1).getApplicationName());

        // Truncated JSON and a data object in place of an array both give null, and failures are
        // logged under the "AppListParser" tag.
        assertNull(AppListParser.parse("{\"data\":[{\"applicationName\":"));
        assertNull(AppListParser.parse("{\"data\":{\"applicationName\":\"x\"}}"));
        assertFalse(ShadowLog.getLogsForTag("AppListParser").isEmpty());
    }
}

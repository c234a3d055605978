/*
 * Counts ad-worthy actions in default shared preferences and shows the stored interstitial once
 * the count reaches a random threshold and at least three days have passed since the stored
 * timeClickAd. It also holds the process-wide database, application context, tracker and an
 * activity-visibility flag. onCreate must run before getDatabase or getAppContext return non-null,
 * and setInterstitialAd must be called before any ad can show.
 */
package me.empirical.android.widget.belposttracker.beans;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.InterstitialAd;

import me.empirical.android.widget.belposttracker.logic.TrackingStore;
import me.empirical.android.widget.belposttracker.ui.BelpostTrackerMainActivity;

import unnamed.ParcelDatabase;

public class App extends Application {
	static InterstitialAd interstitialAd;
	private static ParcelDatabase database;
	private static Context appContext;
	public static TrackingStore tracker;
	/**
	 * Set only by activityResumed and activityPaused, so it reflects those calls rather than the
	 * real activity state.
	 */
	private static boolean activityVisible = false;
	
	public static ParcelDatabase getDatabase() {
		return database;
	}
	public static void maybeShowAd (Context context) {
		maybeShowAdForced(context, false);
	}
	public static void maybeShowAdForced(Context context, boolean forced) {
		countAdAndShow(context, forced, 1);
	}
	/**
	 * Example: on the first call the count goes from 0 to 1 and a threshold of 30 to 35 is drawn.
	 * Reaching that threshold, or passing forced as true, still needs a non-null interstitial and
	 * three days since timeClickAd.
	 */
	private static void countAdAndShow(Context context, boolean forced, int countBy) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor ed = sp.edit();
		int adCount = sp.getInt("postalservice.adCount", 0);
		adCount += countBy;
		ed.putInt("postalservice.adCount", adCount);
		int countToShowAd = sp.getInt("postalservice.countToShowAd", 0);
		if (countToShowAd == 0) {
			// Math.random lies in [0,1), so the cast yields 30 to 35.
			countToShowAd = (int) (30 + (6 * Math.random()));
			ed.putInt("postalservice.countToShowAd", countToShowAd);
		}
		if (forced || adCount >= countToShowAd) {
			if (interstitialAd != null) {
				long timeClickAd = sp.getLong("postalservice.timeClickAd", 0);
				if(timeClickAd == 0) {
					// Backdating by exactly three days makes the check below pass at once;
					// 3*24*60*60*1000 is 259,200,000 and fits in an int.
					timeClickAd = System.currentTimeMillis() - 3*24*60*60*1000;
					ed.putLong("postalservice.timeClickAd", timeClickAd);
				}
				if (System.currentTimeMillis() >= timeClickAd + 3*24*60*60*1000) {
					
					// Without a live main activity nothing shows, yet the counter below still
					// resets.
					if (BelpostTrackerMainActivity.instance != null) {
						BelpostTrackerMainActivity.instance.runOnUiThread(new Runnable() {
							@Override
							public void run() {								
								interstitialAd.show();									
							}
						});
					}
					
					ed.putInt("postalservice.adCount", 0);
					// Later thresholds are drawn from 50 to 55.
					ed.putInt("postalservice.countToShowAd", (int) (50 + (6 * Math.random())));
				}
			}
		}
		// commit writes every edit above synchronously, including the incremented count when no ad
		// showed.
		ed.commit();
	}
	public static void setInterstitialAd(InterstitialAd interstitialAd) {
		App.interstitialAd = interstitialAd;
	}
	public static void countAdAndMaybeShow(boolean forced, int countBy) {
		countAdAndShow(getAppContext(), forced, countBy);
	}
	
	public static boolean isActivityVisible() {
		return activityVisible;
	}
	public static void activityResumed() {
		activityVisible = true;
	}
	public static void activityPaused() {
		activityVisible = false;
	}
	public static Context getAppContext() {
		return appContext;
	}
	@Override
	public void onCreate() {
		try {
			// Forces AsyncTask's class initialization on the main thread before anything else uses
			// it; any failure is ignored.
			Class.forName("android.os.AsyncTask");
		} catch(Throwable ignore) {

		}
		super.onCreate();
		database = new ParcelDatabase(getApplicationContext());
		appContext = getApplicationContext();
	}
	@Override
	public void onTerminate() {
		super.onTerminate();
		database.close();
	}
}

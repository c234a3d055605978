/*
 * Static helpers the main activity calls to move between screens and to act on a tracking number.
 * Each screen helper builds a support fragment transaction that replaces the ViewIds.myfragment
 * container, adds fade or slide animations only on API 11 and above, and pushes a named back-stack
 * entry so Back returns to the previous screen. Argument bundles carry the tracking code under the
 * TRACKING_CODE key and a calledClass value naming the caller. The remaining helpers copy text to
 * the clipboard, share a tracking number through a chooser and open the tracking site in a
 * browser.
 */
package me.empirical.android.widget.belposttracker.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import me.empirical.android.widget.belposttracker.beans.App;
import me.empirical.android.widget.belposttracker.logic.YanwenTracker;
import me.empirical.android.widget.belposttracker.ui.BelpostTrackerMainActivity;
import me.empirical.android.widget.belposttracker.ui.fragments.AddAndConfigurationParcel;
import me.empirical.android.widget.belposttracker.ui.fragments.StatusesFragment;
import me.empirical.android.widget.belposttracker.ui.fragments.prefs.PreferenceListFragment;

import unnamed.AnimIds;
import unnamed.ParcelDatabase;
import unnamed.StringIds;
import unnamed.ViewIds;
import unnamed.XmlIds;

public class ParcelActions {

    /**
     * Fetched once, when the class is initialised, and shared by all calls.
     */
    private static final ParcelDatabase database = App.getDatabase();

    /**
     * The add screen gets an empty tracking code and the widget id ActionBarIds.negativeTwo, while
     * newTrackingArgs puts in no widget id at all.
     */
    private static Bundle newMainListArgs() {
      Bundle args = new Bundle();
      args.putString("me.empirical.android.widget.belposttracker.TRACKING_CODE", "");
      args.putInt("widgetId", ActionBarIds.negativeTwo);
      args.putString("calledClass", "main_list_activity");
      return args;
    }

    private static Bundle newTrackingArgs(String trackingCode) {
      Bundle args = new Bundle();
      args.putString("me.empirical.android.widget.belposttracker.TRACKING_CODE", trackingCode);
      args.putString("calledClass", "main_list_activity");
      return args;
    }

    public static void showAddFragment(BelpostTrackerMainActivity activity) {
      AddAndConfigurationParcel fr = new AddAndConfigurationParcel();
      FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
      fr.setArguments(newMainListArgs());
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        // The four animations are for enter, exit, pop-enter and pop-exit; below API 11 the
        // transaction keeps its default transitions.
        transaction.setCustomAnimations(AnimIds.abc_fade_in, AnimIds.abc_fade_out, AnimIds.abc_fade_in, AnimIds.abc_fade_out);
      }
      transaction.replace(ViewIds.myfragment, fr);
      // The add and configuration screens share the "settingBackStack" name.
      transaction.addToBackStack("settingBackStack");
      transaction.commit();
    }

    public static void showStatusesFragment(BelpostTrackerMainActivity activity, String code) {
      StatusesFragment fr = new StatusesFragment();
      FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        transaction.setCustomAnimations(AnimIds.anim_slide_in_left, AnimIds.anim_slide_out_left,
    		  AnimIds.anim_slide_in_right, AnimIds.anim_slide_out_right);
      }
      fr.setArguments(newTrackingArgs(code));
      // The tag lets the statuses fragment be found later with findFragmentByTag.
      transaction.replace(ViewIds.myfragment, fr, "parcelContentFragmentTag");
      transaction.addToBackStack("parcelInfoBackStack");
      transaction.commit();
    }

    public static void showSettingsFragment(BelpostTrackerMainActivity activity) {
      // The XML id goes through the constructor, and the fragment saves it under "xml" so it
      // survives re-creation.
      PreferenceListFragment preferenceListFragment = new PreferenceListFragment(XmlIds.settings);
      FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        transaction.setCustomAnimations(AnimIds.abc_fade_in, AnimIds.abc_fade_out, AnimIds.abc_fade_in, AnimIds.abc_fade_out);
      }
      transaction.replace(ViewIds.myfragment, preferenceListFragment, "configApp");
      transaction.addToBackStack("configApp");
      transaction.commit();
    }

    public static void showConfigParcelFragment(BelpostTrackerMainActivity activity, String trackingCode) {
      AddAndConfigurationParcel fr = new AddAndConfigurationParcel();
      FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        transaction.setCustomAnimations(AnimIds.abc_fade_in, AnimIds.abc_fade_out, AnimIds.abc_fade_in, AnimIds.abc_fade_out);
      }
      Bundle args = new Bundle();
      args.putString("me.empirical.android.widget.belposttracker.TRACKING_CODE", trackingCode);
      // This calledClass value differs from the "main_list_activity" value the add screen gets.
      args.putString("calledClass", "configuration_parcel_activity");
      fr.setArguments(args);
      transaction.replace(ViewIds.myfragment, fr);
      transaction.addToBackStack("settingBackStack");
      transaction.commit();
    }

    @SuppressLint("NewApi")
	public static void copyToClipboard(BelpostTrackerMainActivity activity, String text) {
      // Below API 11 only the older android.text.ClipboardManager is used; the NewApi lint warning
      // is suppressed because the ClipData branch runs only from API 11.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
          android.text.ClipboardManager cm = (android.text.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
          cm.setText(text);
        } else {
          android.content.ClipboardManager cm = (android.content.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
          // The clip gets an empty label; only the text is copied for use.
          android.content.ClipData clip = android.content.ClipData.newPlainText("", text);
          cm.setPrimaryClip(clip);
        }
      String text1 = activity.getResources().getString(StringIds.clipboad_coppied_label);
      Toast.makeText(activity, text1, Toast.LENGTH_SHORT).show();
    }

    /**
     * Hands the tracking number, with the parcel's name as the subject, to any app that can send
     * text.
     */
    public static void shareParcel(BelpostTrackerMainActivity activity, String code) {
      // The subject comes from the note stored in ParcelPrefs for this code, not from the
      // database.
      String name = ParcelPrefs.loadParcel(activity, code).getNote();
      Intent intent = new Intent(Intent.ACTION_SEND);
      intent.setType("text/plain");
      intent.putExtra(Intent.EXTRA_SUBJECT, name);
      intent.putExtra(Intent.EXTRA_TEXT, code);
      activity.startActivity(Intent.createChooser(intent, activity.getString(StringIds.activitySendName)));
    }

    /**
     * Opens the tracking site in the browser with the number filled in as the form field the
     * tracker posts.
     */
    public static void openTrackingSite(BelpostTrackerMainActivity activity, String code) {
      // appendQueryParameter encodes the code and joins it to any query the URL already has; code
      // RR123456789CN gives a URL ending in InputTrackNumbers=RR123456789CN.
      Uri uri = Uri.parse(YanwenTracker.siteUrl()).buildUpon().appendQueryParameter("InputTrackNumbers", code).build();
      // startActivity throws ActivityNotFoundException if no installed app can view the URI.
      activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

}

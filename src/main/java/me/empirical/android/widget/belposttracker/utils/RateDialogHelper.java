/*
 * Static helpers behind the app's one-time prompts and store links. checkRateDialog and
 * checkPromoteDialog count launches in shared preference keys and show the rate dialog or the
 * promo dialog once enough launches and days have passed. checkLightDesignDialog starts a chain of
 * MaterialDialogs (configure UI, design, floating buttons), whose listener classes call back into
 * this class and end in checkUpdateProblem. The rate, promo and paid-version links try a market:
 * URI first, fall back to an https URL, and show a toast when neither opens.
 */
package me.empirical.android.widget.belposttracker.utils;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Resources;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import java.util.List;

import me.empirical.android.widget.belposttracker.beans.App;
import me.empirical.android.widget.belposttracker.beans.ParcelDetails;
import me.empirical.android.widget.belposttracker.ui.BelpostTrackerMainActivity;

import com.afollestad.materialdialogs.MaterialDialog;

import unnamed.ColorResourceIds;
import unnamed.StringIds;

public class RateDialogHelper {
    /**
     * Does nothing once dontshowagain is set. Otherwise it counts this launch and shows the rate
     * dialog once there are at least ten launches and daysToPrompt days have passed since the
     * first recorded launch.
     */
    public static void checkRateDialog(Context context) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (!defaultSharedPreferences.getBoolean("belposttracker.ratedialog.dontshowagain", false)) {
            Editor edit = defaultSharedPreferences.edit();
            // launchCount goes up by one on every call that passes the dontshowagain check.
            long launchCount = defaultSharedPreferences.getLong("belposttracker.ratedialog.launchCount", 0) + 1;
            edit.putLong("belposttracker.ratedialog.launchCount", launchCount);
            long launchDay = defaultSharedPreferences.getLong("belposttracker.ratedialog.launchDay", 0);
            // A stored 0 means no first launch has been recorded yet, so the current time becomes
            // the start.
            if (launchDay == 0) {
                launchDay = System.currentTimeMillis();
                edit.putLong("belposttracker.ratedialog.launchDay", launchDay);
            }
            int daysToPrompt = defaultSharedPreferences.getInt("belposttracker.ratedialog.launchToPromt", 0);
            if (daysToPrompt == 0) {
                // Math.random() * 6 lies in [0, 6), so the cast gives 0 to 5 and daysToPrompt is 5
                // to 10. The value is stored so later launches reuse it instead of drawing again.
                daysToPrompt = ((int) (Math.random() * 6.0d)) + 5;
                edit.putInt("belposttracker.ratedialog.launchToPromt", daysToPrompt);
            }
            // the dialog waits for ten launches and the chosen number of days since the first launch
            if (launchCount >= 10 && System.currentTimeMillis() >= launchDay + ((long) (daysToPrompt * 24 * 60 * 60 * 1000))) {
                // The dialog's listeners get this same Editor. The count and day written above are
                // committed right after show(), before any button is pressed.
                showRateDialog(context, edit);
            }
            edit.commit();
        }
    }

    /**
     * Builds a three-button dialog whose listeners write through edit and commit on their own.
     * Rate and "no" stop future prompts, and remind-later restarts the countdown.
     */
    public static void showRateDialog(Context context, Editor edit) {
        OnClickListener noRateListener = new NoRateListener(edit);
        OnClickListener rateListener = new RateListener(edit, context);
        OnClickListener remindLaterListener = new RemindLaterListener(edit);
        String message = context.getResources().getString(StringIds.rateDialogMessage);
        String title = context.getResources().getString(StringIds.rateDialogTitle);
        String rateButton = context.getResources().getString(StringIds.rateDialogRateButton);
        String remindLaterButton = context.getResources().getString(StringIds.remindLaterButton);
        String noRateButton = context.getResources().getString(StringIds.noRateButton);
        // setCancelable(false) keeps the back key from dismissing the dialog, so the outcome comes
        // from one of the three buttons.
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(rateButton, rateListener).setNeutralButton(remindLaterButton, remindLaterListener).setNegativeButton(noRateButton, noRateListener).setCancelable(false).create().show();
    }

    /**
     * Acts only while KEY_UPDATE_PROBLEM is true or absent, since the default is true. With no
     * parcels it stores false and returns. Otherwise it hands off to
     * ClipboardBackup.refreshParcelsWithDialog and leaves the flag unchanged.
     */
    public static void checkUpdateProblem(BelpostTrackerMainActivity activity) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        Editor edit = defaultSharedPreferences.edit();
        List<ParcelDetails> allParcels = App.getDatabase().getAllParcels();
        if (defaultSharedPreferences.getBoolean("KEY_UPDATE_PROBLEM", true)) {
            if (allParcels.size() == 0) {
                // remove and putBoolean on the same key in one edit leave the stored value as
                // false once committed.
                edit.remove("KEY_UPDATE_PROBLEM");
                edit.putBoolean("KEY_UPDATE_PROBLEM", false);
                edit.commit();
                return;
            }
            ClipboardBackup.refreshParcelsWithDialog(activity);
        }
    }

    /**
     * Returns false only when no activity can handle the intent. Any other exception from
     * startActivity propagates to the caller.
     */
    private static boolean tryStartActivity(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * Tries the market: URI first, then the https Play Store page for this package. dontshowagain
     * is set only when one of them starts, and a toast is shown when neither does.
     */
    public static void rateApp(Context context) {
        Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String marketUrl = "market://details?id=" + context.getPackageName();
        String browserUrl = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        intent.setData(Uri.parse(marketUrl));
        if (!tryStartActivity(context, intent)) {
            intent.setData(Uri.parse(browserUrl));
            if (tryStartActivity(context, intent)) {
                edit.putBoolean("belposttracker.ratedialog.dontshowagain", true);
                edit.commit();
                return;
            }
            Toast.makeText(context, "Could not open Android market, please install the market app.", Toast.LENGTH_SHORT).show();
            return;
        }
        edit.putBoolean("belposttracker.ratedialog.dontshowagain", true);
        edit.commit();
    }

    /**
     * Shows the configure-UI dialog at most once. KEY_LIGHT_DESIGN_ASK_DIALOG is set and committed
     * right after show(), so it stays set even if the dialog is cancelled.
     */
    public static void checkLightDesignDialog(BelpostTrackerMainActivity activity) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        Resources resources = activity.getResources();
        Editor edit = defaultSharedPreferences.edit();
        if (!defaultSharedPreferences.getBoolean("KEY_LIGHT_DESIGN_ASK_DIALOG", false)) {
            // The same Editor is handed down through ConfigureUiListener, DesignListener and
            // FloatingButtonListener.
            showConfigureUIDialog(resources, edit, activity);
            edit.putBoolean("KEY_LIGHT_DESIGN_ASK_DIALOG", true);
            edit.commit();
        }
    }

    /**
     * Uses the same market-then-browser fallback as rateApp, but both URLs come from string
     * resources and no preference is written.
     */
    public static void openPromoUrl(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String marketUrl = context.getString(StringIds.app_promo_url_market);
        String browserUrl = context.getString(StringIds.app_promo_url_browser);
        intent.setData(Uri.parse(marketUrl));
        if (!tryStartActivity(context, intent)) {
            intent.setData(Uri.parse(browserUrl));
            if (!tryStartActivity(context, intent)) {
                Toast.makeText(context, "Could not open Android market, please install the market app.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Step one of the chain. Through ConfigureUiListener, positive leads to showDesignDialog and
     * negative leads to checkUpdateProblem.
     */
    private static void showConfigureUIDialog(Resources resources, Editor editor, BelpostTrackerMainActivity activity) {
        String message = resources.getString(StringIds.chooseUIMessage);
        String yes = resources.getString(StringIds.configureUIYes);
        String no = resources.getString(StringIds.configureUINo);
        MaterialDialog.ButtonCallback listener = new ConfigureUiListener(activity,resources,editor);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.cancelable(true);
        builder.content(message);
        builder.positiveText(yes);
        builder.negativeText(no);
        builder.callback(listener);
        builder.negativeColorRes(ColorResourceIds.drawer_text);
        builder.positiveColorRes(ColorResourceIds.drawer_text);
        builder.show();
    }

    /**
     * Opens the store page for the package name held in the app_paid_version string, using the
     * same market-then-browser fallback and toast.
     */
    public static void openPaidVersion(BelpostTrackerMainActivity activity){
        String package_name = activity.getString(StringIds.app_paid_version);
        String marketUrl = "market://details?id=" + package_name;
        String browserUrl = "https://play.google.com/store/apps/details?id=" + package_name;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(marketUrl));
        if (!tryStartActivity(activity, intent)) {
            intent.setData(Uri.parse(browserUrl));
            if (!tryStartActivity(activity, intent)) {
                Toast.makeText(activity, "Could not open Android market, please install the market app.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Only positive and negative set promote_packtrack. The neutral "not now" button writes
     * nothing, so checkPromoteDialog can show the dialog again.
     */
    public static void showUpdateDialog(Context context) {
        Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        String message = context.getResources().getString(StringIds.updateDialogMessage);
        String title = context.getResources().getString(StringIds.updateDialogTitle);
        String updateButton = context.getResources().getString(StringIds.updateButton);
        String notNowButton = context.getResources().getString(StringIds.notNowButton);
        String neverButton = context.getResources().getString(StringIds.neverButton);
        MaterialDialog.ButtonCallback updateDialogListener = new UpdateDialogListener(edit, context);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.cancelable(true);
        builder.title(title);
        builder.content(message);
        builder.neutralText(notNowButton);
        builder.positiveText(updateButton);
        builder.negativeText(neverButton);
        builder.callback(updateDialogListener);
        builder.negativeColorRes(ColorResourceIds.drawer_text);
        builder.positiveColorRes(ColorResourceIds.drawer_text);
        builder.show();
    }

    /**
     * Step three of the chain. FloatingButtonListener stores KEY_FLOAT_BUTTONS and always ends
     * with checkUpdateProblem.
     */
    static void showFloatingButtonDialog(Resources resources, Editor editor, BelpostTrackerMainActivity activity) {
        String message = resources.getString(StringIds.floatingButtonMessage);
        String yesButton = resources.getString(StringIds.floatButtonButtonYes);
        String noButton = resources.getString(StringIds.floatButtonButtonNo);
        MaterialDialog.ButtonCallback listener = new FloatingButtonListener(editor,activity);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.cancelable(true);
        builder.content(message);
        builder.positiveText(yesButton);
        builder.negativeText(noButton);
        builder.callback(listener);
        builder.negativeColorRes(ColorResourceIds.drawer_text);
        builder.positiveColorRes(ColorResourceIds.drawer_text);
        builder.show();
    }

    /**
     * Uses the same counting as checkRateDialog on the same launchCount, launchDay and
     * launchToPromt keys, but is gated by promote_packtrack and draws 1 to 3 days. Because the
     * keys are shared, a daysToPrompt already stored by either method is reused by the other, and
     * each method adds to the same launch count.
     */
    public static void checkPromoteDialog(Context context) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (!defaultSharedPreferences.getBoolean("promote_packtrack", false)) {
            Editor edit = defaultSharedPreferences.edit();
            long launchCount = defaultSharedPreferences.getLong("belposttracker.ratedialog.launchCount", 0) + 1;
            edit.putLong("belposttracker.ratedialog.launchCount", launchCount);
            long launchDay = defaultSharedPreferences.getLong("belposttracker.ratedialog.launchDay", 0);
            if (launchDay == 0) {
                launchDay = System.currentTimeMillis();
                edit.putLong("belposttracker.ratedialog.launchDay", launchDay);
            }
            int daysToPrompt = defaultSharedPreferences.getInt("belposttracker.ratedialog.launchToPromt", 0);
            if (daysToPrompt == 0) {
                // (int)(Math.random() * 3) is 0 to 2, so the wait drawn here is 1 to 3 days.
                daysToPrompt = ((int) (Math.random() * 3.0d)) + 1;
                edit.putInt("belposttracker.ratedialog.launchToPromt", daysToPrompt);
            }
            if (launchCount >= 10 && System.currentTimeMillis() >= launchDay + ((long) (daysToPrompt * 24 * 60 * 60 * 1000))) {
                // Nothing here resets launchCount or launchDay. Once both thresholds are met,
                // every later call shows the dialog until promote_packtrack is set.
                showUpdateDialog(context);
            }
            edit.commit();
        }
    }

    /**
     * Step two of the chain. DesignListener stores the design choice and then opens the
     * floating-button dialog.
     */
    static void showDesignDialog(Resources resources, Editor editor, BelpostTrackerMainActivity activity) {
        String message = resources.getString(StringIds.designDialogMessage);
        String newButton = resources.getString(StringIds.designNewButton);
        String oldButton = resources.getString(StringIds.designLightOldButton);
        MaterialDialog.ButtonCallback listener = new DesignListener(editor, resources, activity);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.cancelable(true);
        builder.content(message);
        builder.positiveText(newButton);
        builder.negativeText(oldButton);
        builder.callback(listener);
        builder.negativeColorRes(ColorResourceIds.drawer_text);
        builder.positiveColorRes(ColorResourceIds.drawer_text);
        builder.show();
    }

    /**
     * Looks up "myFragment" and detaches and re-attaches it, so its view is created again and
     * shows the changed preference.
     */
    static void reattachFragment(BelpostTrackerMainActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("myFragment");
        // Requires that a fragment with this tag exists. commit() schedules the transaction, so it
        // runs on the main thread after the current callback returns.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).attach(fragment).commit();
    }
}

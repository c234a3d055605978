/*
 * Builds a store promo from an AppListResponse: isAvailable tells whether the store app is
 * installed, and showPromo turns each AppInfo into one "name - description" row of a list dialog.
 * A tap on a row hands that app's package name to openInStore. The click listener keeps the same
 * apps list, so the position the dialog reports indexes straight back into it.
 */
package me.empirical.android.amazon.librarypromoconten.amazon;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.List;

import unnamed.AppInfo;
import unnamed.AppListResponse;

/**
 * Offers the maker's other apps where the Amazon app store is installed: a list dialog of the
 * promo apps, and the chosen one opens on its page in that store.
 */
public class AmazonPromo {
    private static final String STORE_PACKAGE = "com.amazon.venezia";
    private static final String STORE_URL = "amzn://apps/android?p=";
    private static final String WEB_URL = "http://www.amazon.com/gp/mas/dl/android?p=";
    private static final String TITLE = "Try our other apps";

    /**
     * True only where the Amazon app store is installed.
     */
    public static boolean isAvailable(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, so reaching
            // the next line proves the store is installed; flags 0 asks for no extra details.
            context.getPackageManager().getPackageInfo(STORE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void showPromo(final Activity activity, AppListResponse list) {
        // Row i of the dialog is apps.get(i), which the click handler relies on when it looks up
        // "which". An empty list gives a dialog with a title and no rows.
        final List<AppInfo> apps = list.getData();
        CharSequence[] items = new CharSequence[apps.size()];
        for (int i = 0; i < items.length; i++) {
            AppInfo app = apps.get(i);
            items[i] = app.getApplicationName() + " - " + app.getApplicationDescription();
        }
        new AlertDialog.Builder(activity)
                .setTitle(TITLE)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openInStore(activity, apps.get(which).getPackageName());
                    }
                })
                .setCancelable(true)
                .show();
    }

    /**
     * The store app is tried first; should it refuse the link, the store's web page opens.
     */
    static void openInStore(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_URL + packageName));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The same ACTION_VIEW intent is reused with only its data swapped, so any handler of
            // the web link, such as a browser, can take it.
            intent.setData(Uri.parse(WEB_URL + packageName));
            context.startActivity(intent);
        }
    }
}

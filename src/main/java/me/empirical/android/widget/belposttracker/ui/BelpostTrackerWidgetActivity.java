/*
 * Binds a newly placed home-screen widget to a parcel. onCreate reads the widget id and sets the
 * result to cancelled. If some parcels have no widget yet, it asks whether to track a new number
 * or reuse one of them; otherwise it opens the add form directly. Picking an existing parcel
 * records the widget id against its tracking code, redraws the widget and returns RESULT_OK with
 * both values. The add form passes the widget id to its fragment together with an empty tracking
 * code.
 */
package me.empirical.android.widget.belposttracker.ui;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

import me.empirical.android.widget.belposttracker.beans.App;
import me.empirical.android.widget.belposttracker.beans.ParcelDetails;
import me.empirical.android.widget.belposttracker.ui.fragments.AddAndConfigurationParcel;
import me.empirical.android.widget.belposttracker.utils.ParcelPrefs;
import me.empirical.android.widget.belposttracker.utils.WidgetUpdater;

import unnamed.ColorResourceIds;
import unnamed.LayoutIds;
import unnamed.StringIds;
import unnamed.ViewIds;

public class BelpostTrackerWidgetActivity extends ActionBarActivity {

    /**
     * Set once in onCreate from the launching intent; every later step writes or passes this id.
     */
    private Integer appWidgetId;

    /**
     * A two-choice dialog that cannot be dismissed: index 0 opens the add form, and index 1 lists
     * the parcels passed in.
     */
    private void showParcelChooser(final List<ParcelDetails> list) {
        final String titleStr = getResources().getString(StringIds.widgetDialogTitle);
        CharSequence[] values = {getResources().getString(StringIds.widgetFromNewNumber),
                getResources().getString(StringIds.widgetFromExistedNumber)};
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title(titleStr);
        builder.items(values);
        builder.cancelable(false);
        builder.itemsColorRes(ColorResourceIds.drawer_text);
        builder.itemsCallback(
                new MaterialDialog.ListCallback() {


                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView,
                                          int which, CharSequence text) {
                        if (which == 0) {
                            showAddParcelForm();
                        } else if (which == 1) {
                            showTrackingDialog(list);
                        }

                    }
                })
                .show();

    }

    /**
     * Stores the binding before redrawing, then returns OK with the tracking code and widget id;
     * the redraw uses what ParcelPrefs loads for that code.
     */
    private void finishWithParcel(ParcelDetails inParcel) {
        final String trackingCode = inParcel.getTrackingNumber();
        App.getDatabase().setWidgetIdForParcel(trackingCode, appWidgetId);
        WidgetUpdater.updateWidget(ParcelPrefs.loadParcel(this, trackingCode), this, appWidgetId, trackingCode);
        Intent resultValue = new Intent();
        resultValue.putExtra("me.empirical.android.widget.belposttracker.TRACKING_CODE", trackingCode);
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        setResult(RESULT_OK, resultValue);
        finish();
    }

    private void showTrackingDialog(final List<ParcelDetails> list) {
        CharSequence[] values = new CharSequence[list.size()];
        for (int i = 0; i < list.size(); i++) {
            // Each label is the tracking number followed by the name in parentheses; for example,
            // number RR123 with name Shoes shows "RR123(Shoes)". which indexes list directly, so
            // the labels must keep the list's order.
            values[i] = list.get(i).getTrackingNumber() + "(" + list.get(i).getName() + ")";
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.items(values).cancelable(false).itemsCallback(
                new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView,
                                          int which, CharSequence text) {
                        finishWithParcel(list.get(which));
                    }
                }).show();

    }

    /**
     * Reached from onCreate or from the chooser dialog; it swaps in the form layout first, so the
     * toolbar, banner and fragment container are found in that layout.
     */
    final void showAddParcelForm() {
        setContentView(LayoutIds.parcel_status_activity);

        AdView ad = (AdView) findViewById(ViewIds.adView);
        if (ad != null) {
            final AdRequest adRequest = new AdRequest.Builder().build();
            ad.loadAd(adRequest);
        }

        final Toolbar toolbar = (Toolbar) findViewById(ViewIds.toolbar);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        final FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = new AddAndConfigurationParcel();
        fragment.setArguments(createArgsForWidget(appWidgetId));
        fm.beginTransaction()
                .add(ViewIds.myfragment, fragment)
                .commit();
    }

    public Bundle createArgsForWidget(Integer widgetId) {
        final Bundle args = new Bundle();
        // The empty tracking code, the widget id and the widget_config_activity caller name set
        // these arguments apart from those built by the main screen.
        args.putString("me.empirical.android.widget.belposttracker.TRACKING_CODE", "");
        args.putInt("widgetId", widgetId);
        args.putString("calledClass", "widget_config_activity");
        return args;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        appWidgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID);
        // finish() does not end onCreate, so the remaining code still runs with the invalid id.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
        }
        // Cancelled is the default, so leaving before a choice reports the widget as not
        // configured; finishWithParcel replaces this with RESULT_OK.
        setResult(RESULT_CANCELED);
        // The chooser appears only if at least one parcel is unbound; an empty list goes straight
        // to the add form.
        List<ParcelDetails> list = App.getDatabase().getParcelsWithoutWidget();
        if (list.size() > 0)
            showParcelChooser(list);
        else
            showAddParcelForm();
    }
}

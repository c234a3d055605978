/*
 * onCreate reads the mode, the code and the widget id from the arguments and loads or creates the
 * ParcelDetails the form fills; onCreateView then wires the form to that parcel. save validates
 * the number, rebuilds the parcel from the fields and hands it to storeParcel, which writes the
 * row, the preferences and the alarm in one place shared with the clipboard import. Afterwards it
 * either returns the widget id to the widget host or queues a refresh behind a progress dialog and
 * pops the settings back stack. onCreate must run before onCreateView, because the spinner
 * selection reads parcel.
 */
package me.empirical.android.widget.belposttracker.ui.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.Date;

import me.empirical.android.widget.belposttracker.beans.App;
import me.empirical.android.widget.belposttracker.beans.ParcelDetails;
import me.empirical.android.widget.belposttracker.logic.UpdateTask;
import me.empirical.android.widget.belposttracker.utils.ActionBarIds;
import me.empirical.android.widget.belposttracker.utils.AlarmCanceller;
import me.empirical.android.widget.belposttracker.utils.IntervalMapper;
import me.empirical.android.widget.belposttracker.utils.ParcelPrefs;
import me.empirical.android.widget.belposttracker.utils.TrackerConfig;
import me.empirical.android.widget.belposttracker.utils.WidgetUpdater;

import unnamed.CommonResourceIds;
import unnamed.LayoutIds;
import unnamed.StringIds;
import unnamed.ViewIds;

/**
 * The form that adds a parcel (from the main list, or for a new home-screen widget) or edits the
 * name and update period of a stored one. "calledClass" tells the three apart:
 * main_list_activity and widget_config_activity add, configuration_parcel_activity edits the
 * parcel named by TRACKING_CODE, whose number then stays fixed.
 */
public class AddAndConfigurationParcel extends Fragment {

    /**
     * Holds one of "main_list_activity", "widget_config_activity" or
     * "configuration_parcel_activity"; a missing argument means main_list_activity.
     */
    private String calledClass;
    private String trackingCode;
    /**
     * Read only in the widget_config_activity flow; it defaults to ActionBarIds.negativeTwo, the
     * same value save writes as the widget id of a parcel added from the main list.
     */
    private Integer widgetId;
    /**
     * The stored parcel when editing; a fresh ParcelDetails (active, no widget, period 0) when
     * adding.
     */
    private ParcelDetails parcel;
    private EditText numberField;
    private EditText nameField;
    private Spinner periodSpinner;

    private boolean isEditing() {
        return "configuration_parcel_activity".equals(calledClass);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is used without a null check, so the fragment must be created with an
        // arguments bundle.
        Bundle args = getArguments();
        trackingCode = args.getString("me.empirical.android.widget.belposttracker.TRACKING_CODE", "");
        calledClass = args.getString("calledClass", "main_list_activity");
        widgetId = args.getInt("widgetId", ActionBarIds.negativeTwo);
        if (isEditing()) {
            // In edit mode the stored row is loaded so that its widget id and active state carry
            // over when save writes the row again.
            parcel = App.getDatabase().getParcelByTracking(trackingCode);
        } else {
            parcel = new ParcelDetails();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(LayoutIds.parcel_configuration_fragement, container, false);
        numberField = (EditText) v.findViewById(ViewIds.tracking_code);
        nameField = (EditText) v.findViewById(ViewIds.name_tracking_parcel);
        periodSpinner = (Spinner) v.findViewById(ViewIds.updatePeriodSpinner);

        ArrayAdapter<CharSequence> periods = ArrayAdapter.createFromResource(getActivity(),
                CommonResourceIds.updatePeriodArray, android.R.layout.simple_spinner_item);
        periods.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        periodSpinner.setAdapter(periods);
        // A new parcel has period 0, which maps to the default index 3.
        periodSpinner.setSelection(IntervalMapper.millisToInterval(parcel.getUpdateTime()));

        // The cast requires the host to be an AppCompatActivity; the action bar itself may still
        // be null, hence the checks below.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (isEditing()) {
            numberField.setText(trackingCode);
            // The number is the key of the row, the preferences and the alarm, so editing leaves
            // it unchanged and save takes it from trackingCode rather than from this field.
            numberField.setEnabled(false);
            nameField.setText(parcel.getName());
            if (actionBar != null) {
                actionBar.setTitle(StringIds.editParcelTitle);
                actionBar.setSubtitle(trackingCode);
            }
        } else if (actionBar != null) {
            actionBar.setTitle(StringIds.addParcelTitle);
            actionBar.setSubtitle(null);
        }

        Button save = (Button) v.findViewById(ViewIds.main_ok);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
        return v;
    }

    private static boolean matchesPattern(String number) {
        // String.matches needs the whole number to fit a pattern; one matching pattern out of
        // TrackerConfig.numberPatterns is enough.
        for (String pattern : TrackerConfig.numberPatterns) {
            if (number.matches(pattern)) {
                return true;
            }
        }
        return false;
    }

    /**
     * getParcelByTracking fills the number only when a row holds it.
     */
    private static boolean isTracked(String number) {
        // This check keeps a second row from being added for a code that is already stored.
        return number.equals(App.getDatabase().getParcelByTracking(number).getTrackingNumber());
    }

    /**
     * Stores one parcel as the form saves it: its row, its name and start date in the
     * preferences, and its update alarm. The import from the clipboard adds parcels the same way.
     */
    public static void storeParcel(Context context, ParcelDetails details, Date startDate) {
        // The row goes first, then the name and start date under keys built from the code, and
        // last the alarm, which reads the whole details object including its update period.
        String code = details.getTrackingNumber();
        App.getDatabase().addParcelConfiguration(details);
        ParcelPrefs.saveName(context, code, details.getName());
        ParcelPrefs.saveStartDate(context, code, startDate);
        AlarmCanceller.setAlarm(context, details);
    }

    /**
     * Refreshes one parcel on the serial executor behind a loading dialog; with four parameters
     * UpdateTask closes the dialog at index 3 when it is done.
     */
    public static void refreshWithDialog(Activity activity, String number) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(activity.getString(StringIds.loadingMessage));
        dialog.setCancelable(false);
        dialog.show();
        // The serial executor runs this update only after every UpdateTask queued before it on the
        // same executor.
        new UpdateTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, activity, number, null, dialog);
    }

    final void save() {
        Activity activity = getActivity();
        // In edit mode the number comes from the argument, not from the disabled field, so it
        // always equals the stored key.
        String number = isEditing() ? trackingCode : numberField.getText().toString().trim();
        // An empty number or one that fits no pattern shows formError and nothing is stored.
        if (number.length() == 0 || !matchesPattern(number)) {
            Toast.makeText(activity, StringIds.formError, Toast.LENGTH_SHORT).show();
            return;
        }
        // The duplicate check applies only when adding; an edited parcel's own row would always
        // count as tracked.
        if (!isEditing() && isTracked(number)) {
            Toast.makeText(activity, StringIds.validationAlreadyExistedTrackingNumder, Toast.LENGTH_SHORT).show();
            return;
        }
        String name = nameField.getText().toString().trim();
        // A blank name field saves the tracking number as the name.
        if (name.length() == 0) {
            name = number;
        }
        // IntervalMapper turns the spinner position into milliseconds, the reverse of the mapping
        // used to preselect the spinner when the form opened.
        int period = IntervalMapper.intervalToMillis(periodSpinner.getSelectedItemPosition());

        Date startDate;
        // The start date is read before the row is deleted and written again, so editing keeps the
        // moment tracking began; adding starts it now.
        if (isEditing()) {
            // The row is written anew with the same widget, mark and active state; its events
            // stay in their own table.
            startDate = ParcelPrefs.loadStartDate(activity, number);
            App.getDatabase().deleteParcel(number);
        } else {
            startDate = new Date();
            parcel.setActive(true);
            // Only the widget configuration flow binds the new parcel to widgetId; a parcel added
            // from the main list gets ActionBarIds.negativeTwo.
            parcel.setWidgetId("widget_config_activity".equals(calledClass) ? widgetId : ActionBarIds.negativeTwo);
        }
        parcel.setTrackingNumber(number).setName(name).setUpdateTime(period);
        // In edit mode storeParcel also writes back the start date just loaded, along with the new
        // name.
        storeParcel(activity, parcel, startDate);
        Log.d("AddAndConfiguration", "saved " + number + " period " + period + " widget " + parcel.getWidgetId());

        // The keyboard is hidden before the activity finishes or the fragment is popped.
        hideKeyboard(activity);
        if ("widget_config_activity".equals(calledClass)) {
            // The widget flow ends here because the activity finishes, so no progress dialog is
            // shown.
            finishWidgetConfiguration(activity, number);
            return;
        }

        refreshWithDialog(activity, number);
        ListParcelsNewViewFragment.reloadRequested = true;
        // POP_BACK_STACK_INCLUSIVE also removes the entry named settingBackStack itself, not only
        // the entries above it.
        getFragmentManager().popBackStack("settingBackStack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * The new parcel is already bound to the widget by its stored widget id: draw the widget,
     * refresh the parcel in the background and hand the id back to the host.
     */
    private void finishWidgetConfiguration(Activity activity, String number) {
        Context appContext = activity.getApplicationContext();
        // The widget is drawn from what ParcelPrefs holds for the number; for a new code that is
        // the NOTHING_FOUND record with the saved name until the update below finishes.
        WidgetUpdater.updateWidget(ParcelPrefs.loadParcel(activity, number), activity, widgetId, number);
        // The application context is used because the activity is finished right below; this task
        // gets no dialog.
        new UpdateTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, appContext, number);
        Intent resultValue = new Intent();
        resultValue.putExtra("me.empirical.android.widget.belposttracker.TRACKING_CODE", number);
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        // The host that added the widget expects RESULT_OK with EXTRA_APPWIDGET_ID from its
        // configuration activity before it keeps the widget.
        activity.setResult(Activity.RESULT_OK, resultValue);
        activity.finish();
    }

    private void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // getCurrentFocus is null when no view has focus, and then there is no window token to
        // hide the keyboard from.
        if (focus != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}

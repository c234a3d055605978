/*
 * Export walks every stored parcel, writes its number, name and period as JSON with Jackson and
 * puts the text on the clipboard. Import reads the first clip item, parses it with parseExport and
 * asks for confirmation before replaceParcels runs. replaceParcels cancels the old alarms,
 * recreates the tables, stores every parsed parcel through AddAndConfigurationParcel.storeParcel,
 * reloads the list and queues a refresh of all parcels. Widget ids and event history are not
 * carried over: imported parcels are active and bound to no widget.
 */
package me.empirical.android.widget.belposttracker.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.empirical.android.widget.belposttracker.beans.App;
import me.empirical.android.widget.belposttracker.beans.ParcelDetails;
import me.empirical.android.widget.belposttracker.logic.UpdateTask;
import me.empirical.android.widget.belposttracker.ui.BelpostTrackerMainActivity;
import me.empirical.android.widget.belposttracker.ui.fragments.AddAndConfigurationParcel;
import me.empirical.android.widget.belposttracker.ui.fragments.ListParcelsNewViewFragment;

import unnamed.ColorResourceIds;
import unnamed.StringIds;
import unnamed.ViewIds;

/**
 * Backs the parcel list up to the clipboard and reads it back. The text is a JSON array with one
 * object per parcel: {"number": ..., "name": ..., "updatePeriod": milliseconds}.
 */
public class ClipboardBackup {

    /**
     * One ObjectMapper serves both export and import.
     */
    private static final ObjectMapper mapper = new ObjectMapper();

    public static void copyDataToClipboard(BelpostTrackerMainActivity activity) {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (ParcelDetails parcel : App.getDatabase().getAllParcels()) {
            // LinkedHashMap keeps insertion order, so every object is written as number, name,
            // updatePeriod.
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            row.put("number", parcel.getTrackingNumber());
            row.put("name", parcel.getName());
            row.put("updatePeriod", parcel.getUpdateTime());
            rows.add(row);
        }
        String text;
        try {
            // A serialisation failure is only logged, and the clipboard keeps its old content.
            text = mapper.writeValueAsString(rows);
        } catch (Exception e) {
            Log.e("copyDataToClipboard", "" + e);
            return;
        }
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is empty; import reads only the text.
        cm.setPrimaryClip(ClipData.newPlainText("", text));
        Toast.makeText(activity, activity.getString(StringIds.clipboad_export_label), Toast.LENGTH_SHORT).show();
    }

    /**
     * Reads an export back into parcels; null when the text is not one.
     */
    private static List<ParcelDetails> parseExport(String text) {
        JsonNode root;
        try {
            root = mapper.readTree(text);
        } catch (Exception e) {
            return null;
        }
        // The top level must be an array; an object or a single value is rejected.
        if (root == null || !root.isArray()) {
            return null;
        }
        List<ParcelDetails> parcels = new ArrayList<ParcelDetails>();
        for (JsonNode row : root) {
            JsonNode number = row.get("number");
            JsonNode name = row.get("name");
            JsonNode period = row.get("updatePeriod");
            // Every row needs a non-empty textual number, a textual name and an int period; one
            // bad row rejects the whole text, so nothing is stored in part. isInt is false for a
            // period written as a string, as a decimal or beyond int range.
            if (number == null || !number.isTextual() || number.asText().length() == 0
                    || name == null || !name.isTextual() || period == null || !period.isInt()) {
                return null;
            }
            // Each parsed parcel gets ActionBarIds.negativeTwo as its widget id and is active,
            // like a parcel added from the main list.
            parcels.add(new ParcelDetails().setTrackingNumber(number.asText()).setName(name.asText())
                    .setUpdateTime(period.asInt()).setWidgetId(ActionBarIds.negativeTwo).setActive(true));
        }
        return parcels;
    }

    public static void importFromClipboard(final BelpostTrackerMainActivity activity) {
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm.getPrimaryClip();
        CharSequence text = null;
        if (clip != null && clip.getItemCount() > 0) {
            // coerceToText also turns a URI or intent item into text, so the check below works on
            // the final text.
            text = clip.getItemAt(0).coerceToText(activity);
        }
        // Blank text gets the "no data" toast and text that does not parse gets the "wrong" toast,
        // so the two cases stay apart.
        if (text == null || text.toString().trim().length() == 0) {
            Toast.makeText(activity, activity.getString(StringIds.clipboad_import_nodata), Toast.LENGTH_SHORT).show();
            return;
        }
        final List<ParcelDetails> parcels = parseExport(text.toString());
        if (parcels == null) {
            Toast.makeText(activity, activity.getString(StringIds.clipboad_import_wrong), Toast.LENGTH_SHORT).show();
            return;
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.cancelable(true);
        builder.title(activity.getString(StringIds.import_remove_title));
        builder.content(activity.getString(StringIds.import_warning));
        builder.positiveText(activity.getString(StringIds.import_anyway));
        builder.negativeText(activity.getString(StringIds.import_cancel));
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                // The stored parcels are replaced only on the positive button; cancelling leaves
                // them as they were.
                replaceParcels(activity, parcels);
            }
        });
        builder.negativeColorRes(ColorResourceIds.drawer_text);
        builder.positiveColorRes(ColorResourceIds.drawer_text);
        builder.show();
    }

    private static void replaceParcels(BelpostTrackerMainActivity activity, List<ParcelDetails> parcels) {
        // The old parcels' alarms go first, while their rows still exist.
        for (ParcelDetails old : App.getDatabase().getAllParcels()) {
            AlarmCanceller.cancelAlarm(activity, old.getTrackingNumber());
        }
        App.getDatabase().recreateTables();
        // All imported parcels share this one start date.
        Date now = new Date();
        for (ParcelDetails parcel : parcels) {
            AddAndConfigurationParcel.storeParcel(activity, parcel, now);
        }
        // When the list fragment is on screen it reloads at once; otherwise only the static reload
        // flag is set.
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(ViewIds.myfragment);
        if (shown instanceof ListParcelsNewViewFragment) {
            ((ListParcelsNewViewFragment) shown).reloadNonVisible();
        } else {
            ListParcelsNewViewFragment.reloadRequested = true;
        }
        refreshParcelsWithDialog(activity);
    }

    /**
     * One UpdateTask per stored parcel on the serial executor; the last one is handed the
     * ProgressDialog, so it closes once every update has run.
     */
    public static void refreshParcelsWithDialog(BelpostTrackerMainActivity activity) {
        List<ParcelDetails> parcels = App.getDatabase().getAllParcels();
        // With no parcels nothing is queued and no dialog is shown; the get(size - 1) below needs
        // at least one parcel.
        if (parcels.size() == 0) {
            return;
        }
        // With three parcels, the first two are queued plainly and the third goes through
        // refreshWithDialog; the serial executor runs it last, so its dialog stays up over all
        // three.
        for (int i = 0; i < parcels.size() - 1; i++) {
            new UpdateTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, activity, parcels.get(i).getTrackingNumber());
        }
        AddAndConfigurationParcel.refreshWithDialog(activity, parcels.get(parcels.size() - 1).getTrackingNumber());
    }
}

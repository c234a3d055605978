/*
 * Checks the main list's export and import menu items, which copy the parcel list to the clipboard
 * and restore it from there. start seeds two parcels with storeParcel: one with a 30-minute period
 * and a name holding a comma and quotes, one with period -2. parcels() flattens the database to
 * number|name|period; records so a round trip can be compared as one string. Import first checks
 * the clipboard, showing a toast for empty or unreadable content, and otherwise asks for
 * confirmation in a MaterialDialog before writing anything.
 */
package me.empirical.android.widget.belposttracker.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import me.empirical.android.widget.belposttracker.beans.App;
import me.empirical.android.widget.belposttracker.beans.ParcelDetails;
import me.empirical.android.widget.belposttracker.ui.BelpostTrackerMainActivity;
import me.empirical.android.widget.belposttracker.ui.fragments.AddAndConfigurationParcel;

import unnamed.StringIds;
import unnamed.ViewIds;

/** Menu items exportInfo / importInfo of the main list. */
@RunWith(RobolectricTestRunner.class)
public class ClipboardBackupTest {

    private BelpostTrackerMainActivity activity;
    private ClipboardManager clipboard;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(BelpostTrackerMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Offline: the first UpdateTask takes its NO_UPDATE path at once instead of retrying the site.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The comma and quotes in this name check that the exported text keeps characters that
        // need escaping.
        AddAndConfigurationParcel.storeParcel(activity, new ParcelDetails().setTrackingNumber("RR1").setName("Shoes, \"red\"").setUpdateTime(30 * 60 * 1000), new Date());
        // Period -2 schedules no alarm, so after import only RR1's 30-minute alarm should exist.
        AddAndConfigurationParcel.storeParcel(activity, new ParcelDetails().setTrackingNumber("RR2").setName("Books").setUpdateTime(-2), new Date());
    }

    /**
     * Follows getAllParcels order, so equal strings mean the same parcels, fields and order.
     */
    private String parcels() {
        StringBuilder text = new StringBuilder();
        for (ParcelDetails p : App.getDatabase().getAllParcels()) {
            text.append(p.getTrackingNumber()).append('|').append(p.getName()).append('|').append(p.getUpdateTime()).append(';');
        }
        return text.toString();
    }

    /**
     * Only reached when the clipboard holds importable data; asserts the dialog shows the
     * import_warning text.
     */
    private MaterialDialog importDialog() {
        shadowOf(activity).clickMenuItem(ViewIds.importInfo);
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(StringIds.import_warning), dialog.getContentView().getText().toString());
        return dialog;
    }

    @Test
    public void exportThenImportRestoresTheParcels() throws Exception {
        String before = parcels();
        // Export fills the clipboard and confirms with a toast; recreateTables then empties the
        // database so the import has to rebuild everything from the clipboard.
        shadowOf(activity).clickMenuItem(ViewIds.exportInfo);
        assertEquals(activity.getString(StringIds.clipboad_export_label), ShadowToast.getTextOfLatestToast());
        App.getDatabase().recreateTables();
        assertEquals("", parcels());

        // After confirming and idling, the rows, RR2's saved note and RR1's alarm are all
        // restored.
        importDialog().getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(before, parcels());
        assertEquals("Books", ParcelPrefs.loadParcel(activity, "RR2").getNote());
        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf((android.app.AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        assertEquals(1, alarms.size());
        assertEquals(30 * 60 * 1000, alarms.get(0).getIntervalMs());
        // Polls up to 300 times, 20 ms apart, until the latest dialog has closed, draining the
        // main looper each time.
        for (int i = 0; i < 300 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void emptyOrForeignClipboardAndCancelChangeNothing() {
        String before = parcels();
        shadowOf(activity).clickMenuItem(ViewIds.importInfo);
        assertEquals(activity.getString(StringIds.clipboad_import_nodata), ShadowToast.getTextOfLatestToast());

        clipboard.setPrimaryClip(ClipData.newPlainText("", "RR1 Shoes"));
        shadowOf(activity).clickMenuItem(ViewIds.importInfo);
        assertEquals(activity.getString(StringIds.clipboad_import_wrong), ShadowToast.getTextOfLatestToast());

        // A JSON array of objects with number, name and updatePeriod in milliseconds; this shape
        // passes the check, since the confirmation dialog opens.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "[{\"number\":\"RR9\",\"name\":\"Other\",\"updatePeriod\":300000}]"));
        MaterialDialog dialog = importDialog();
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(before, parcels());
        // Confirms before really holds the seeded parcels, so an empty database cannot pass by
        // matching itself.
        assertTrue(before.startsWith("RR1|"));
    }
}

/*
 * Opens the settings from the main activity menu and checks the preference list: its keys in
 * order, the default silent-hour times, and that clicking a switch writes the toggled value to the
 * default SharedPreferences at once. openSettings must run first, because it sets the list field
 * that click searches.
 */
package me.empirical.android.widget.belposttracker.ui.fragments.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.empirical.android.widget.belposttracker.ui.BelpostTrackerMainActivity;

import unnamed.ViewIds;

/** The settings screen (menu openConfig) shows the preferences and stores changes at once. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    /**
     * Expected keys in the exact order of the list; any preference added, removed or moved fails
     * the count or per-index check.
     */
    private static final String[] KEYS = {"prefs_all_notification_switch", "prefs_sound_notification_switch",
            "prefs_silent_hours_notification_switch", "prefs_silent_hours_from", "prefs_silent_hours_end",
            "prefs_vibro_notification_switch", "prefs_led_notification_switch", "KEY_LIGHT_DESIGN"};

    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    private ListView list;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void openSettings() {
        // Both flags are committed synchronously so they are in place before the activity is
        // created.
        prefs.edit().putBoolean("KEY_LIGHT_DESIGN_ASK_DIALOG", true).putBoolean("promote_packtrack", true).commit();
        BelpostTrackerMainActivity activity = Robolectric.buildActivity(BelpostTrackerMainActivity.class).setup().get();
        idle();
        shadowOf(activity).clickMenuItem(ViewIds.openConfig);
        idle();
        // The settings are a PreferenceListFragment added under the tag configApp; its ListView
        // adapter hands out Preference objects.
        list = ((PreferenceListFragment) activity.getSupportFragmentManager().findFragmentByTag("configApp")).getListView();
    }

    /**
     * Finds the row whose Preference key matches and clicks it as a user would; an unknown key
     * fails the test with AssertionError rather than passing silently.
     */
    private void click(String key) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (key.equals(((Preference) adapter.getItem(i)).getKey())) {
                list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
                idle();
                return;
            }
        }
        throw new AssertionError("no preference " + key);
    }

    @Test
    public void showsThePreferencesWithTheirDefaults_aToggleIsStored() {
        openSettings();
        ListAdapter adapter = list.getAdapter();
        assertEquals(KEYS.length, adapter.getCount());
        for (int i = 0; i < KEYS.length; i++) {
            assertEquals(KEYS[i], ((Preference) adapter.getItem(i)).getKey());
        }
        // Opening the screen has already stored the defaults, so a null fallback still yields
        // 23:00 and 07:00.
        assertEquals("23:00", prefs.getString("prefs_silent_hours_from", null));
        assertEquals("07:00", prefs.getString("prefs_silent_hours_end", null));

        // Sound starts on and silent hours off, so one click each flips them; each fallback is the
        // opposite value, so a key that was never written fails the check.
        click("prefs_sound_notification_switch");
        assertFalse(prefs.getBoolean("prefs_sound_notification_switch", true));
        click("prefs_silent_hours_notification_switch");
        assertTrue(prefs.getBoolean("prefs_silent_hours_notification_switch", false));
    }
}

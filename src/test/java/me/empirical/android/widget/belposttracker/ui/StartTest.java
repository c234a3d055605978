/*
 * Launches the app the way the home screen does and checks its first screen. The launcher intent
 * must resolve to BelpostTrackerMainActivity, which opens with the app name as title, the
 * active-parcels subtitle, and a six-entry drawer whose last entry is the delivered section.
 */
package me.empirical.android.widget.belposttracker.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.empirical.android.widget.belposttracker.logic.AppExtension;
import unnamed.StringIds;
import unnamed.ViewIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherIntentStartsMainActivityOnActiveList() {
        Context context = RuntimeEnvironment.getApplication();
        // The Robolectric application is the app's own AppExtension class, so its set-up runs for
        // this test.
        assertTrue(context instanceof AppExtension);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(BelpostTrackerMainActivity.class.getName(), launch.getComponent().getClassName());

        BelpostTrackerMainActivity activity = Robolectric
                .buildActivity(BelpostTrackerMainActivity.class, launch).setup().get();
        // A single idle runs work posted during start-up before the action bar is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(context.getString(StringIds.app_name), activity.getSupportActionBar().getTitle());
        assertEquals(context.getString(StringIds.parcelsSectionActiveActionBar),
                activity.getSupportActionBar().getSubtitle());
        ListView drawer = (ListView) activity.findViewById(ViewIds.left_drawer);
        // Six entries, positions 0 to 5; the delivered section is at position 5.
        assertEquals(6, drawer.getAdapter().getCount());
        assertEquals(context.getString(StringIds.parcelsSectionDelivered),
                ((unnamed.NavEntry) drawer.getAdapter().getItem(5)).getLabel());
    }
}

/*
 * Installs this build's tracking setup as soon as the class loads: any tracking number matches the
 * single pattern .* and App.tracker becomes a YanwenTracker.
 */
package me.empirical.android.widget.belposttracker.logic;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.empirical.android.widget.belposttracker.beans.App;
import me.empirical.android.widget.belposttracker.utils.TrackerConfig;

public class AppExtension extends App{

    private static List<String> patterns = new ArrayList<String>(Arrays.asList(".*"));

    static {
        TrackerConfig.numberPatterns = patterns;
        tracker = new YanwenTracker();
    }
}

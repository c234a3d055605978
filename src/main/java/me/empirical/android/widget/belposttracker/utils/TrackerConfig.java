/*
 * Holds one static, mutable list shared by the whole process, so readers see whatever patterns
 * were added before they look.
 */
package me.empirical.android.widget.belposttracker.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings of the installed tracker. The application class fills numberPatterns with the regular
 * expressions a tracking number must match; until then no number is accepted.
 */
public class TrackerConfig {

	public static List<String> numberPatterns = new ArrayList<String>();
}

/*
 * Behaves as a CheckBoxPreference, keeping its checked state and persistence, but every
 * constructor swaps the widget area to the switchcompatpreference layout.
 */
package me.empirical.android.widget.belposttracker.ui.fragments.prefs;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;

import unnamed.LayoutIds;

public class SwitchPreferenceCompat extends CheckBoxPreference {

    public SwitchPreferenceCompat(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWidgetLayout();
    }

    /**
     * This super constructor exists only from API 21, so this overload must not be called on older
     * devices.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SwitchPreferenceCompat(Context context, AttributeSet attrs, int defStyle, int defRes) {
        super(context, attrs, defStyle, defRes);
        initWidgetLayout();
    }

    public SwitchPreferenceCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWidgetLayout();
    }

    public SwitchPreferenceCompat(Context context) {
        super(context);
        initWidgetLayout();
    }

    /**
     * Runs after the super constructor, so it replaces any widget layout the parent set from its
     * attributes.
     */
    private void initWidgetLayout() {
        setWidgetLayoutResource(LayoutIds.switchcompatpreference);
    }

}

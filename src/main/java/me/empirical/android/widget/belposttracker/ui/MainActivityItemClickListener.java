/*
 * Handles list item clicks for the main activity by moving the highlight from the previously
 * selected row to the clicked one and then selecting that position. All the selection state lives
 * in fields of the activity, which this listener reads and rewrites.
 */
package me.empirical.android.widget.belposttracker.ui;

import android.view.View;
import android.widget.AdapterView;

class MainActivityItemClickListener implements AdapterView.OnItemClickListener {

    final BelpostTrackerMainActivity activity;

    MainActivityItemClickListener(BelpostTrackerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // While enabled is still true, the prior row is taken as the child at defaultTab, so the
        // default highlight gets cleared. enabled is then switched off for good, and later clicks
        // rely on rootView alone.
        if (activity.enabled) {
            activity.rootView = parent.getChildAt(activity.defaultTab);
        }
        activity.enabled = false;
        // Highlight the selected item
        if (activity.rootView != null && activity.rootView != view) activity.clearBackground(activity.rootView);
        activity.rootView = view;
        activity.highlightSelected(activity.rootView);
        activity.defaultTab = position;

        activity.selectItem(position);
    }
}

/*
 * Handles a tap on a parcel row's body by dismissing any open soft keyboard, then opening the
 * statuses fragment for that parcel's tracking number. The keyboard is found through the adapter's
 * activity, while the fragment is shown on the activity passed in; MainListAdapter passes the same
 * object for both.
 */
package me.empirical.android.widget.belposttracker.material;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import me.empirical.android.widget.belposttracker.beans.ParcelInfo;
import me.empirical.android.widget.belposttracker.ui.BelpostTrackerMainActivity;
import me.empirical.android.widget.belposttracker.utils.ParcelActions;

class HideKeyboardClickListener implements View.OnClickListener {

    final MainListAdapter adapter;
    final BelpostTrackerMainActivity activity;
    final ParcelInfo parcel;

    HideKeyboardClickListener(MainListAdapter adapter, BelpostTrackerMainActivity activity, ParcelInfo parcel) {
        this.adapter = adapter;
        this.activity = activity;
        this.parcel = parcel;
    }

    @Override
    public void onClick(View v) {
        // Only a focused view has a window token to hide the keyboard from; with nothing focused
        // the hide step is skipped and the fragment still opens.
        View focus = this.adapter.activity.getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) this.adapter.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        ParcelActions.showStatusesFragment(this.activity, this.parcel.getTrackingNumber());
    }
}

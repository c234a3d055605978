/*
 * Is the last step of the chain that runs configure-UI, then design, then floating buttons, and it
 * writes through the Editor that RateDialogHelper.checkLightDesignDialog created.
 */
package me.empirical.android.widget.belposttracker.utils;

import android.content.SharedPreferences.Editor;

import me.empirical.android.widget.belposttracker.ui.BelpostTrackerMainActivity;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Stores the floating-button choice and then runs the update-problem check. Declining also
 * re-attaches the fragment before that check.
 */
final class FloatingButtonListener extends MaterialDialog.ButtonCallback {
    final BelpostTrackerMainActivity activity;
    final Editor editor;

    FloatingButtonListener( Editor editor,  BelpostTrackerMainActivity activity) {
        this.editor = editor;
        this.activity = activity;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        this.editor.putBoolean("KEY_FLOAT_BUTTONS", true);
        this.editor.commit();
        RateDialogHelper.checkUpdateProblem(this.activity);
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        this.editor.putBoolean("KEY_FLOAT_BUTTONS", false);
        this.editor.commit();
        // This runs after the commit, so the fragment is rebuilt with KEY_FLOAT_BUTTONS already
        // false. The positive branch does no re-attach.
        RateDialogHelper.reattachFragment(this.activity);
        RateDialogHelper.checkUpdateProblem(this.activity);
    }
}

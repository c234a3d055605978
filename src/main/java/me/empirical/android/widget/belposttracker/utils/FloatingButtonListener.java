package me.empirical.android.widget.belposttracker.utils;

import android.content.SharedPreferences.Editor;

import me.empirical.android.widget.belposttracker.ui.BelpostTrackerMainActivity;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Stores the floating-button choice and then runs the update-problem check. Declining also removes
 * the fragment before that check.
 */
final class FloatingButtonListener extends MaterialDialog.ButtonCallback {
    final BelpostTrackerMainActivity activity;
    final Editor editor;

    FloatingButtonListener( Editor editor,  BelpostTrackerMainActivity belposttrackermainactivity) {
        this.editor = editor;
        this.activity = belposttrackermainactivity;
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
        RateDialogHelper.removeFragment(this.activity);
        RateDialogHelper.checkUpdateProblem(this.activity);
    }
}

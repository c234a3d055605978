/*
 * Handles the design-choice dialog, step two of the setup chain. Each button stores
 * KEY_LIGHT_DESIGN (positive stores false, negative stores true), commits it, and then opens the
 * floating-button dialog with the same resources, editor and activity.
 */
package me.empirical.android.widget.belposttracker.utils;

import android.content.SharedPreferences.Editor;
import android.content.res.Resources;

import me.empirical.android.widget.belposttracker.ui.BelpostTrackerMainActivity;

import com.afollestad.materialdialogs.MaterialDialog;

final class DesignListener extends MaterialDialog.ButtonCallback {
    final Resources resources;
    final Editor editor;
    final BelpostTrackerMainActivity activity;

    DesignListener( Editor editor, Resources resources, BelpostTrackerMainActivity activity) {
        this.editor = editor;
        this.resources = resources;
        this.activity = activity;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        this.editor.putBoolean("KEY_LIGHT_DESIGN", false);
        // The value is committed before the next dialog is shown, so it is saved even if that
        // dialog is dismissed without a choice.
        this.editor.commit();
        RateDialogHelper.showFloatingButtonDialog(this.resources, this.editor, this.activity);
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        this.editor.putBoolean("KEY_LIGHT_DESIGN", true);
        this.editor.commit();
        RateDialogHelper.showFloatingButtonDialog(this.resources, this.editor, this.activity);
    }
}

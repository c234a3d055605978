/*
 * Handles the buttons of the configure-UI dialog from RateDialogHelper.showConfigureUIDialog. The
 * positive button continues the setup chain into the design dialog, passing on the same resources,
 * editor and activity. The negative button skips the remaining dialogs and goes straight to the
 * update-problem check.
 */
package me.empirical.android.widget.belposttracker.utils;

import android.content.SharedPreferences.Editor;
import android.content.res.Resources;

import me.empirical.android.widget.belposttracker.ui.BelpostTrackerMainActivity;

import com.afollestad.materialdialogs.MaterialDialog;

final class ConfigureUiListener extends MaterialDialog.ButtonCallback {
    final BelpostTrackerMainActivity activity;
    final Editor editor;
    final Resources resources;

    ConfigureUiListener( BelpostTrackerMainActivity activity, Resources resources, Editor editor) {
        this.activity = activity;
        this.resources = resources;
        this.editor = editor;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        // Passing the same Editor on means every dialog later in the chain writes through one
        // Editor.
        RateDialogHelper.showDesignDialog(this.resources, this.editor, this.activity);
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        RateDialogHelper.checkUpdateProblem(this.activity);

    }
}

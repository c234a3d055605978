/*
 * Handles the buttons of the promo dialog from RateDialogHelper.showUpdateDialog. Positive and
 * negative both set promote_packtrack, which stops checkPromoteDialog from showing the dialog
 * again, and positive also opens the promo link. The neutral handler is empty, so no preference
 * changes.
 */
package me.empirical.android.widget.belposttracker.utils;

import android.content.Context;
import android.content.SharedPreferences.Editor;

import com.afollestad.materialdialogs.MaterialDialog;

final class UpdateDialogListener extends MaterialDialog.ButtonCallback {
    final Editor editor;
    final Context context;

    UpdateDialogListener(Editor editor, Context context) {
        this.editor = editor;
        this.context = context;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        this.editor.putBoolean("promote_packtrack", true);
        this.editor.commit();
        RateDialogHelper.openPromoUrl(context);
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        this.editor.putBoolean("promote_packtrack", true);
        this.editor.commit();
    }

    @Override
    public void onNeutral(MaterialDialog dialog) {
    }
}

/*
 * Handles the negative button of the rate dialog. It sets belposttracker.ratedialog.dontshowagain
 * and commits, after which RateDialogHelper.checkRateDialog skips all launch counting and
 * prompting.
 */
package me.empirical.android.widget.belposttracker.utils;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.SharedPreferences.Editor;

final class NoRateListener implements OnClickListener {
    final Editor editor;

    NoRateListener(Editor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        this.editor.putBoolean("belposttracker.ratedialog.dontshowagain", true);
        this.editor.commit();
    }
}

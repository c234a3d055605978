/*
 * Handles the positive button of the rate dialog. It sets dontshowagain and commits, so the prompt
 * stops even when no store page can be opened. It then calls rateApp, which sets the same key
 * again only when a page opens.
 */
package me.empirical.android.widget.belposttracker.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.SharedPreferences.Editor;

final class RateListener implements OnClickListener {
    final Context context;
    final Editor editor;

    RateListener(Editor editor, Context context) {
        this.editor = editor;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        this.editor.putBoolean("belposttracker.ratedialog.dontshowagain", true);
        this.editor.commit();
        RateDialogHelper.rateApp(this.context);
    }
}

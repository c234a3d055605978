/*
 * Handles the neutral button of the rate dialog and restarts the countdown. launchDay becomes now,
 * a fresh wait of 5 to 10 days is drawn and launchCount returns to 0. checkRateDialog then needs
 * ten more launches and the new number of days before showing the dialog again.
 */
package me.empirical.android.widget.belposttracker.utils;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.SharedPreferences.Editor;

final class RemindLaterListener implements OnClickListener {
    final Editor editor;

    RemindLaterListener(Editor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        this.editor.putLong("belposttracker.ratedialog.launchDay", System.currentTimeMillis());
        this.editor.putInt("belposttracker.ratedialog.launchToPromt", ((int) (Math.random() * 6.0d)) + 5);
        this.editor.putLong("belposttracker.ratedialog.launchCount", 0);
        this.editor.commit();
    }
}

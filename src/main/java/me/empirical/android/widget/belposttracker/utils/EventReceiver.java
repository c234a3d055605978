/*
 * Receives broadcasts and does nothing with any of them, since onReceive has an empty body.
 */
package me.empirical.android.widget.belposttracker.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class EventReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}

package com.obvadex.common.updatedialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered for the minute tick at the app's start: lets UpdateManager repeat its check.
 */
public class UpdateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
            UpdateManager.getInstance().onTimeTick();
        }
    }
}

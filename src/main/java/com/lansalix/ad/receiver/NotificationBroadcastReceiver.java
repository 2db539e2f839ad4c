package com.lansalix.ad.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lansalix.ad.replacelib.support.ApkInstaller;

/**
 * A tap on a download notification: a finished APK is installed and its notification taken away.
 */
public class NotificationBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String filename = intent.getStringExtra("filename");
        int notifyId = intent.getIntExtra("notifyId", -1);
        int logId = intent.getIntExtra("logId", 0);
        if (filename == null) return;
        if (ApkInstaller.Installer.installIfExists(context, filename, logId)) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) manager.cancel(notifyId);
        }
    }
}

/*
 * Listens for package-installed broadcasts and ignores every other action. Each install is
 * reported as a "landing_install_monitor" event carrying the package data string, then logged. It
 * is then posted on the default EventBus as a "package_added" event whose bundle holds that string
 * under "add_package". getInstance hands out one lazily created shared receiver.
 */
package com.lansalix.ad.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.lansalix.ad.bean.eventbus.Speech_EventBusEntity;
import com.lansalix.ad.replacelib.support.ReportManager;
import com.lansalix.ad.replacelib.support.VoiceUtils;

import org.greenrobot.eventbus.EventBus;

public class MyInstalledReceiver extends BroadcastReceiver {
    public static MyInstalledReceiver instance;
    public MyInstalledReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            // For this action the data is a "package:" URI naming the installed package; the same
            // string goes into both the report and the event.
            String dataString = intent.getDataString();
            Bundle bundle = new Bundle();
            bundle.putString("add_package", dataString);

            JsonObject extraMap = new JsonObject();
            extraMap.addProperty("pkage", dataString);
            ReportManager.Reporter.report("landing_install_monitor",extraMap.toString());

            VoiceUtils.logError("收到安装广播" + toString());
            Speech_EventBusEntity event
                    = new Speech_EventBusEntity("package_added",bundle);
            EventBus.getDefault().post(event);
        }
    }

    public static MyInstalledReceiver getInstance() {
        // Created on the first call and reused afterwards, though the public constructor still
        // lets other instances be made.
        if(instance == null) {
            instance = new MyInstalledReceiver();
        }
        return instance;
    }


}

// Stand-in for the GDT (Tencent Ads, com.qq.e) ad SDK, which no registry serves: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTADManager {
    private static final GDTADManager INSTANCE = new GDTADManager();
    /** Whether the SDK is started (reset by the app through reflection before a new init). */
    private boolean a;
    private APPStatus appStatus;

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    public boolean initWith(Context context, String appId) {
        a = true;
        appStatus = new APPStatus(appId);
        return true;
    }

    public APPStatus getAppStatus() {
        return appStatus;
    }

    public static class APPStatus {
        private final String appId;

        APPStatus(String appId) {
            this.appId = appId;
        }

        public String getAPPID() {
            return appId;
        }
    }
}

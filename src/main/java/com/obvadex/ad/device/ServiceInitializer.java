package com.obvadex.ad.device;

import android.content.Context;

/**
 * The SDK's background services at start: the BI reports that an earlier run could not send
 * (kept under sdkTag/DNBI) are sent again.
 */
public class ServiceInitializer {

    public static void init(Context context) {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                BiReporter.reportCachedBi();
            }
        });
    }
}

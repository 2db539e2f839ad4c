/*
 * Holds one lazily created KsSdkHelper that starts KsAdSDK with an app id and with notifications
 * and debug enabled, then records that init was called.
 */
package com.obvadex.ad.device;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

public final class KsSdkHelper{

    public boolean initialized = false;

    public static KsSdkHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private KsSdkHelper(){

    }

    public void init(Context context,String appId){
        KsAdSDK.init(context, new SdkConfig.Builder()
                .appId(appId)
                .showNotification(true)
                .debug(true)
                .build());

        initialized = true;
    }

    private static class InstanceHolder{
        /**
         * Created on the first getInstance call, when the JVM loads this holder class.
         */
        private static final KsSdkHelper INSTANCE = new KsSdkHelper();
    }

}

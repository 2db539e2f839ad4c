// Stand-in for the Sigmob ad SDK (com.sigmob.windad), which no registry serves: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.sigmob.windad;

import android.content.Context;

public class WindAds {
    private static final WindAds INSTANCE = new WindAds();

    public static WindAds sharedAds() {
        return INSTANCE;
    }

    public boolean startWithOptions(Context context, WindAdOptions options) {
        return true;
    }
}

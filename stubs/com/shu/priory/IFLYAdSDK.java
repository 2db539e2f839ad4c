// Stand-in for the iFlytek ad SDK (com.shu.priory), which no registry serves: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.shu.priory;

import android.content.Context;

public class IFLYAdSDK {
    public static void init(Context context) {
    }
}

// Stand-in for the in-house "ZK" (直客) ad SDK (com.obvadex.zkad, ad_from 0), whose code the tree lacks: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.obvadex.zkad.managers;

import android.content.Context;

import com.obvadex.zkad.global.ZkGlobal;

public class ZKAdManagerHolder {
    private static final ZKAdManagerHolder INSTANCE = new ZKAdManagerHolder();

    public static void init(Context context, boolean debug) {
        ZkGlobal.getInstance().path = context.getCacheDir().getAbsolutePath() + "/zkad";
    }

    public static ZKAdManagerHolder get() {
        return INSTANCE;
    }

    public ZKAdNative createZKAdNative() {
        return new ZKAdNative();
    }
}

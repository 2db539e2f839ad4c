// Stand-in for the in-house "ZK" (直客) ad SDK (com.obvadex.zkad, ad_from 0), whose code the tree lacks: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.obvadex.zkad.global;

import android.os.Handler;
import android.os.Looper;

public class ZkGlobal {
    private static final ZkGlobal INSTANCE = new ZkGlobal();
    public Handler zkgLobalHandler = new Handler(Looper.getMainLooper());
    /** Where the SDK caches images (set by ZKAdManagerHolder.init). */
    public String path = "";
    private String oaid = "";

    public static ZkGlobal getInstance() {
        return INSTANCE;
    }

    public void setGlobalOAID(String oaid) {
        this.oaid = oaid;
    }
}

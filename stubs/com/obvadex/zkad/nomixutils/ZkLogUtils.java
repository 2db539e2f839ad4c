// Stand-in for the in-house "ZK" (直客) ad SDK (com.obvadex.zkad, ad_from 0), whose code the tree lacks: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.obvadex.zkad.nomixutils;

import android.util.Log;

public class ZkLogUtils {
    private static final String TAG = "ZkAd";

    public static void d(boolean show, String msg) {
        if (show) {
            Log.d(TAG, msg);
        }
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }
}

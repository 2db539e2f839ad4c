// Stand-in for the in-house "Opt" ad SDK (com.obvadex.ad.sdk: ADSDK, ad_from 11 and 12), whose code the tree lacks: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.obvadex.ad.sdk;

import android.util.Log;

/** The SDK's native log, here android.util.Log at the given priority. */
public class JNILibs {
    public static void print(int priority, String tag, String msg) {
        Log.println(Math.max(Log.VERBOSE, Math.min(Log.ASSERT, priority)), tag, msg);
    }
}

// Stand-in for the in-house "ZK" (直客) ad SDK (com.obvadex.zkad, ad_from 0), whose code the tree lacks: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.obvadex.zkad.nomixutils;

import android.content.Context;

public class DnResUtils {
    public static int getDrawable(String name, Context context) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}

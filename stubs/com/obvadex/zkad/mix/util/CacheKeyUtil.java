// Stand-in for the in-house "ZK" (直客) ad SDK (com.obvadex.zkad, ad_from 0), whose code the tree lacks: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.obvadex.zkad.mix.util;

/** A file-name-safe key for a URL. */
public class CacheKeyUtil {
    public static String getKey(String url) {
        return Integer.toHexString(String.valueOf(url).hashCode());
    }
}

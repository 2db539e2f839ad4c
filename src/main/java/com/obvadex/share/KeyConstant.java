/*
 * Exposes this module's BuildConfig.WX_API value read-only through one static getter.
 */
package com.obvadex.share;

public class KeyConstant {
    //微信
    private static final String WX_API = BuildConfig.WX_API;

    public static String getWxApi() {
        return WX_API;
    }
}

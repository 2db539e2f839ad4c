// Stand-in for the in-house "ZK" (直客) ad SDK (com.obvadex.zkad, ad_from 0), whose code the tree lacks: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.obvadex.zkad.nomixutils;

import android.content.Context;

/** Video preload of the ZK SDK; the stand-in has no video to preload. */
public class PreLoadVideoUtils {
    public static class Params {
        final String positionId;

        Params(String positionId) {
            this.positionId = positionId;
        }
    }

    public static Params getNewParams(Context context, int width, int height, String positionId) {
        return new Params(positionId);
    }

    public static void proLoadVideo(Context context, Params params) {
    }
}

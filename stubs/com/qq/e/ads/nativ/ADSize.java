// Stand-in for the GDT (Tencent Ads, com.qq.e) ad SDK, which no registry serves: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.qq.e.ads.nativ;

public class ADSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    public ADSize(int width, int height) {
    }
}

// Stand-in for the GDT (Tencent Ads, com.qq.e) ad SDK, which no registry serves: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}

// Stand-in for the GDT (Tencent Ads, com.qq.e) ad SDK, which no registry serves: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

import java.util.List;

public interface NativeADUnifiedListener {
    void onNoAD(AdError error);

    void onADLoaded(List<NativeUnifiedADData> ads);
}

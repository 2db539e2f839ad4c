// Stand-in for the in-house "ZK" (直客) ad SDK (com.obvadex.zkad, ad_from 0), whose code the tree lacks: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.obvadex.zkad.listener;

import com.obvadex.zkad.bean.ZKInfoTemplateAd;

import java.util.List;

public interface InfoTemplateAdListener {
    void onInfoTemplateAdLoad(List<ZKInfoTemplateAd> ads);

    void onAdError(int code, String msg);
}

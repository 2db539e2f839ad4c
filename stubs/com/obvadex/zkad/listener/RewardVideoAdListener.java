// Stand-in for the in-house "ZK" (直客) ad SDK (com.obvadex.zkad, ad_from 0), whose code the tree lacks: the members the app calls, plain (see standin.sdk.AdNetworks).
package com.obvadex.zkad.listener;

public interface RewardVideoAdListener {
    void onADLoad();

    void onVideoCached();

    void onAdShow();

    void onAdExposed();

    void onAdClicked();

    void onVideoComplete();

    void onRewardVerify(boolean verify);

    void onAdClose();

    void onAdError(int code, String msg);
}

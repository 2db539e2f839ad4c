package com.dn.sdk.listener;

/** Events of an ad shown in place or over the screen (splash, interstitial, banner, feed). */
public interface IAdCallBack {
    void onError(String errMsg);

    void onShow();

    void onClose();

    default void OnClick() {
    }
}

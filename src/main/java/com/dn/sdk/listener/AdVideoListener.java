package com.dn.sdk.listener;

/** Events of a reward video; onRewardVerify(true) tells that the reward is earned. */
public interface AdVideoListener {
    void onAdShow();

    void onAdClose();

    void onError(int code, String errMsg);

    default void onClick() {
    }

    default void onRewardVerify(boolean rewardVerify) {
    }
}

package com.obvadex.game.manager;

import com.dn.sdk.listener.AdVideoListener;

/**
 * A reward-video listener whose subclasses override only the events they need.
 */
public abstract class AdVideoWrapperListener implements AdVideoListener {
    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdClose() {
    }

    @Override
    public void onError(int code, String errMsg) {
    }
}

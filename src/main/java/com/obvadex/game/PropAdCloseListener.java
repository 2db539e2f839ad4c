/*
 * Rewarded-video listener for a prop: when the ad closes, it tells Unity's SDKManager object to
 * send the prop, passing its type as a decimal string.
 */
package com.obvadex.game;

import com.obvadex.game.manager.AdVideoWrapperListener;
import com.unity3d.player.UnityPlayer;

class PropAdCloseListener extends AdVideoWrapperListener {
    final GameActivity gameActivity;
    final int propType;

    PropAdCloseListener(GameActivity gameActivity, int propType) {
        this.gameActivity = gameActivity;
        this.propType = propType;
    }

    @Override
    public void onAdClose() {
        UnityPlayer.UnitySendMessage("SDKManager", "sendProp", String.valueOf(propType));
    }
}

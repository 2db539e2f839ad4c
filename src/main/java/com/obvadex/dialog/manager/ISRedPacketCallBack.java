package com.obvadex.dialog.manager;

/**
 * Called by RedPacketManager.onHeartList when a heart can still be drawn.
 */
public interface ISRedPacketCallBack {
    void onRequestVideo();
}

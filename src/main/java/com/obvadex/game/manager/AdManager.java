package com.obvadex.game.manager;

import androidx.fragment.app.FragmentActivity;

import com.dn.sdk.AdLoadManager;
import com.dn.sdk.bean.RequestInfo;
import com.dn.sdk.constant.AdIdConfig;
import com.dn.sdk.listener.AdVideoListener;

/**
 * The game's reward videos: revive, restart, props and the doubled pass reward.
 */
public class AdManager {

    public static void loadVideo(FragmentActivity activity, AdVideoListener listener) {
        AdLoadManager.getInstance().loadRewardVideo(activity, new RequestInfo(AdIdConfig.REWARD_VIDEO_ID), listener);
    }
}

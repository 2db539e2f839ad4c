/*
 * Names the analytics events reported at each stage of an ad shown to the H5 game. The
 * reward-check event uses a different prefix from the "h5ad" ones.
 */
package com.obvadex.h5game.bean;

public interface H5Event {

    /**
     * 广告加载事件
     */
    String AD_LOADING = "h5adLoading";
    /**
     * 广告请求事件
     */
    String AD_ACTIVITY = "h5adActivity";
    /**
     * 广告展示
     */
    String AD_SHOW = "h5adShow";
    /**
     * 广告点击事件
     */
    String AD_CLICK = "h5adClick";
    /**
     * 下载完成
     */
    String AD_DOWNLOAD_FINISHED = "h5adDownload";
    /**
     * 广告关闭
     */
    String AD_CLOSE = "h5adClose";
    /**
     * 广告播放完成
     */
    String AD_COMPLETE = "h5adComplete";

    /**
     * 广告奖励验证
     */
    String AD_REWARD_VERIFY = "h5video_conduct";
}

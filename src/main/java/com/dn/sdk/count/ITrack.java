package com.dn.sdk.count;

/**
 * Lifecycle callbacks for tracking one ad; onRewardVerify reports both outcomes through its flag.
 */
public interface ITrack {

    /**
     * 广告加载是失败的
     */
    void onLoadError();

    /**
     * 广告弹出时上报
     */
    void onADExposure();

    /**
     * 广告展示时上报
     */
    void onShow();

    /**
     * 广告点击时上报
     */
    void onClick();

    /**
     * 下载完成时上报
     */
    void downloadFinished();

    /**
     * 视频正确播放完成后上报
     */
    void onVideoComplete();

    /**
     * 广告跳转至浏览页关闭时上报
     */
    void onAdClose();

    /**
     * 是否验证成功 成功 true  失败 false;
     *
     * @param isReward rewardVerify
     */
    void onRewardVerify(boolean isReward);
}

/*
 * Holds one fixed id string per ad kind: splash, rewarded video, interstitial, templated and
 * self-rendered news feed, full-screen video, draw feed and banner.
 */
package com.dn.sdk.constant;

/**
 * The members are public static final strings and need no instance of the class.
 */
public class AdIdConfig {

    /**
     * 开屏广告id
     */
    public static final String SPLASH_ID = "88141";
    /**
     * 激励广告id
     */
    public static final String REWARD_VIDEO_ID = "88130";
    /**
     * 插屏广告id
     */
    public static final String INTERSTITIAL_ID = "88135";
    /**
     * feed流广告 新闻--模板
     */
    public static final String NEWS_FEED_TEMPLATE_ID = "88127";
    /**
     * feed流广告 新闻--自渲染
     */
    public static final String NEWS_FEED_CUSTOM_RENDER_ID = "1";
    /**
     * 全屏视屏广告
     */
    public static final String FULL_SCREEN_VIDEO_ID = "1";
    /**
     * 信息流广告  视频
     */
    public static final String DRAW_FEED_ID = "1";
    /**
     * 横幅广告
     */
    public static final String BANNER_ID = "1";
}

/*
 * Ad request parsed from the page's JSON: ad type and platform.
 */
package com.obvadex.h5game.h5;

/**
 * 广告js
 */
class AdBean {

    /**
     * 0:激励视频,1:插全屏视频,2:插屏
     */
    public int type;
    /**
     * 广告平台
     */
    public int platform;

    public AdBean() {
    }
}

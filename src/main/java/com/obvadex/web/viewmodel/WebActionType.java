/*
 * Defines the integer codes that tag a web-page action, one constant per kind of action such as a
 * video, a link, sharing, binding an account or opening a shop, with zero meaning no tracking.
 */
package com.obvadex.web.viewmodel;

/**
 * The codes are plain int constants that callers compare against directly, and they run from 0 to
 * 21 with no gaps or duplicates.
 */
public interface WebActionType {
    /**
     * 不打点
     */
    int no = 0;
    /**
     * 视频点位
     */
    int video = 1;
    /**
     * H5点位 url链接
     */
    int html = 2;
    /**
     * 分享
     */
    int share = 3;
    /**
     * sdk视频
     */
    int sdkVideo = 4;

    int sdkList = 5;
    /**
     * 单个SDK，自定义
     */
    int sdkInfo = 6;
    /**
     * 绑定微信
     */
    int bindWx = 7;
    /**
     * 兑换金额
     */
    int money = 8;
    /**
     * 兑换金豆
     */
    int dou = 9;
    /**
     * 绑定手机号
     */
    int bindMobile = 10;
    /**
     * 打开淘宝
     */
    int taoBao = 11;
    /**
     * 去商城
     */
    int goShop = 12;

    int selectShop = 13;

    int sign = 14;

    int shareShop = 15;

    int red = 16;
    /**
     * 领福利
     */
    int welfare = 17;

    int guess = 18;

    int challenge = 19;
    //系统Api
    int nativeStart = 20;
    int nativeAction = 21;
}

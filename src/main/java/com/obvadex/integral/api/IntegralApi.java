/*
 * Central list of the wall endpoints used by IntegralHttp. It also builds the ad-control rule URL,
 * assembled on each call from shared request parameters and an optional stored user tag.
 */
package com.obvadex.integral.api;

import com.obvadex.utilslibrary.utils.JsonUtils;
import com.obvadex.utilslibrary.utils.SPUtils;

public class IntegralApi {
    public static final String INTEGRAL_URL = "https://api-one.example/wall/v2/appInfo";
    public static final String INTEGRAL_APP_LIST = "https://api-one.example/wall/v2/appList";
    public static final String INTEGRAL_AWARD_URL = "https://api-one.example/wall/v2/drawScore";
    public static final String INTEGRAL_GET_COUPON = "https://api-one.example/wall/v2/drawTicket";
    public static final String INTEGRAL_GET_MARQUEE_DRAW_REWARD = "https://api-one.example/wall/v2/grant/bonus";
    public static final String INTEGRAL_HAS_COUPON = "https://api-one.example/wall/v2/hasTicket";
    public static final String INTEGRAL_MARQUEE_DRAW_LIST = "https://api-one.example/wall/v2/lottery/list";
    public static final String GRADE_WITHDRAW_LIST = "https://api-one.example/wall/v2/deposit/list";
    public static final String WITHDRAW = "https://api-one.example/wall/v2/pay";
    public static final String WITHDRAW_RECORD = "https://api-one.example/wall/v2/deposit/detail";

    /**
     * 获取广告配置
     *
     * @return url
     */
    public static String getAdControlUrl() {
        // The common parameter string from JsonUtils is appended directly after the rule path, so
        // any separator the query needs must already be in that string.
        String url = JsonUtils.getCommonJson(false);
        // A saved user tag is added as one more &-joined segment. When none is saved the lookup
        // returns the null default and the URL carries only the common part.
        String userTag = SPUtils.getInformain("user_tag", null);
        if (userTag != null) {
            url += "&" + userTag;
        }
        return "https://api-two.example/rule/v1/calculate/hlmyt-adControl-prod" + url;
    }
}

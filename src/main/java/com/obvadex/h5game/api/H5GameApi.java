/*
 * Builds the request address for the H5 game ad-control rule: the config base, the rule name, then
 * the shared common query, with any stored user tag appended after "&".
 */
package com.obvadex.h5game.api;

import com.obvadex.h5game.BuildConfig;
import com.obvadex.utilslibrary.utils.JsonUtils;
import com.obvadex.utilslibrary.utils.SPUtils;

public class H5GameApi {


    /**
     * 广告控制配置
     */
    public static String getAdControlUrl() {
        String commonJson = JsonUtils.getCommonJson(false);
        String userTag = SPUtils.getInformain("user_tag", null);
        if (userTag != null) {
            commonJson += "&" + userTag;
        }
        return BuildConfig.BASE_CONFIG_URL + BuildConfig.H5_GAME_AD_CONTROL_CONFIG + commonJson;
    }

}

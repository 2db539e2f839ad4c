package com.obvadex.main.api;

import com.obvadex.main.BuildConfig;

/**
 * 新人引导文件
 */
public class GuideApi {

    /** 地址*/
    public static final String GUIDE_URL = BuildConfig.HTTP_AWARD + "wall/v2/guide/list";
}

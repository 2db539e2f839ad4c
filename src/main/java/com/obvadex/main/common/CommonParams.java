package com.obvadex.main.common;

import com.obvadex.common.BuildConfig;
import com.obvadex.common.contract.PublicConfigBean;
import com.obvadex.common.contract.PublicHelp;
import com.obvadex.network.EasyHttp;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.callback.SimpleCallBack;
import com.obvadex.network.exception.ApiException;
import com.obvadex.utilslibrary.utils.AppInfo;
import com.obvadex.utilslibrary.utils.DeviceUtils;
import com.obvadex.utilslibrary.utils.JsonUtils;

/**
 * What every server call shares: the headers naming the user and the app, and the public config.
 */
public class CommonParams {
    static final String PUBLIC_CONFIG = "hlmyt-publicConfig";

    /**
     * Sets the common headers: token, package, version, channel and the install's id.
     */
    public static void setNetWork() {
        EasyHttp.addCommonHeader("token", AppInfo.getToken());
        EasyHttp.addCommonHeader("package_name", DeviceUtils.getPackage());
        EasyHttp.addCommonHeader("version_code", String.valueOf(DeviceUtils.getAppVersionCode()));
        EasyHttp.addCommonHeader("channel", DeviceUtils.getChannelName());
        EasyHttp.addCommonHeader("suuid", DeviceUtils.getMyUUID());
    }

    /**
     * Fetches the public config into PublicHelp.
     */
    public static void getCommonNetWork() {
        EasyHttp.get(BuildConfig.BASE_CONFIG_URL + PUBLIC_CONFIG + BuildConfig.BASE_RULE_URL + JsonUtils.getCommonJson(false))
                .cacheMode(CacheMode.NO_CACHE)
                .isShowToast(false)
                .execute(new SimpleCallBack<PublicConfigBean>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(PublicConfigBean bean) {
                        PublicHelp.getInstance().setPublicConfigBean(bean);
                    }
                });
    }
}

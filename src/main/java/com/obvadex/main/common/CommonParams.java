package com.obvadex.main.common;

import com.obvadex.network.EasyHttp;
import com.obvadex.utilslibrary.utils.AppInfo;
import com.obvadex.utilslibrary.utils.DeviceUtils;

/**
 * What every server call shares: the headers naming the user and the app.
 */
public class CommonParams {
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
     * The shared request setup MainActivity asks for after the headers. The tree names no request for it
     * (PublicHelp's config is read nowhere), so nothing is fetched here.
     */
    public static void getCommonNetWork() {
    }
}

package com.obvadex.utilslibrary.utils;

import android.net.Uri;

/**
 * The common query the rule servers read, appended straight to a URL:
 * "?app_name=…&package_name=…&channel=…&version_code=…&suuid=…&os=android", plus user_id when withUser.
 */
public class JsonUtils {
    public static String getCommonJson(boolean withUser) {
        Uri.Builder b = new Uri.Builder()
                .appendQueryParameter("app_name", DeviceUtils.getAppName())
                .appendQueryParameter("package_name", DeviceUtils.getPackage())
                .appendQueryParameter("channel", DeviceUtils.getChannelName())
                .appendQueryParameter("version_code", String.valueOf(DeviceUtils.getAppVersionCode()))
                .appendQueryParameter("suuid", DeviceUtils.getMyUUID())
                .appendQueryParameter("os", "android");
        if (withUser) {
            b.appendQueryParameter("user_id", AppInfo.getUserId());
        }
        return "?" + b.build().getEncodedQuery();
    }
}

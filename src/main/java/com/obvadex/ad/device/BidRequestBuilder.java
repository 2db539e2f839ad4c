package com.obvadex.ad.device;

import android.content.Context;

import com.obvadex.ad.config.AdSdkConfig;

import org.json.JSONObject;

/**
 * The body of the feed-close report (DNSDK.feedCloseBIReport): the page and the device and app
 * that closed the feed.
 */
public class BidRequestBuilder {

    public static String buildRequestJson(Context context, String page) {
        try {
            JSONObject device = new JSONObject();
            device.put("os", 2);
            device.put("suuid", AdSdkConfig.getInstance().deviceUuid);
            device.put("oaid", AdSdkConfig.getInstance().oaid);
            device.put("androidid", AdSdkConfig.getInstance().macAddress);
            device.put("model", AdSdkConfig.getInstance().model);
            device.put("make", AdSdkConfig.getInstance().brand);
            JSONObject app = new JSONObject();
            app.put("bundle", DeviceInfo.getPackageName(context));
            app.put("sem_ver", DeviceInfo.getAppVersionName(context));
            JSONObject body = new JSONObject();
            body.put("page", page);
            body.put("device", device);
            body.put("app", app);
            body.put("dn_ad_sdkver", "" + AdSdkConfig.defaultScale);
            return body.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "{}";
        }
    }
}

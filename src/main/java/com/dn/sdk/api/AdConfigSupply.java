package com.dn.sdk.api;

import android.text.TextUtils;

import com.dn.sdk.BuildConfig;
import com.dn.sdk.bean.AdConfigBean;
import com.dn.sdk.bean.RequestInfo;
import com.dn.sdk.constant.AdType;
import com.dn.sdk.utils.SdkLogUtils;
import com.obvadex.ad.device.HttpHelper;
import com.obvadex.ad.device.HttpReporter;
import com.obvadex.ad.device.ThreadPoolManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.LinkedList;
import java.util.List;

/**
 * The app's ad config (BASE_CONFIG_URL + AD_CONFIG): which ad ids to try for each format. Until
 * it has arrived, or for a format it leaves empty, a request is tried once with its own id.
 */
public class AdConfigSupply {
    private static final String TAG = "AdConfigSupply";
    private volatile AdConfigBean config = new AdConfigBean();

    public static AdConfigSupply getInstance() {
        return Holder.INSTANCE;
    }

    /** The ids to try for this format, in order; one entry without an id when none is configured. */
    public LinkedList<AdConfigBean.AdID> getAdIdList(AdType adType) {
        LinkedList<AdConfigBean.AdID> list = new LinkedList<>(listOf(config, adType));
        if (list.isEmpty()) {
            list.add(new AdConfigBean.AdID(null, null));
        }
        return list;
    }

    private static List<AdConfigBean.AdID> listOf(AdConfigBean bean, AdType adType) {
        switch (adType) {
            case SPLASH:
                return bean.splash;
            case REWARD_VIDEO:
                return bean.rewardVideo;
            case INTERSTITIAL:
                return bean.interstitial;
            case BANNER:
                return bean.banner;
            default:
                return bean.newsFeedTemplate;
        }
    }

    /** Puts the configured id and SDK into the request, unless the caller passed its id on purpose. */
    public void wrapperRequestInfo(AdConfigBean.AdID adID, RequestInfo requestInfo) {
        if (adID == null || requestInfo.usePassId || TextUtils.isEmpty(adID.id)) {
            return;
        }
        requestInfo.id = adID.id;
        requestInfo.sdkType = adID.getSdkType();
    }

    /** Fetches the config again in the background; a failed fetch keeps the config there was. */
    public void refresh() {
        ThreadPoolManager.getInstance().execute(() -> {
            HttpURLConnection connection = null;
            try {
                connection = HttpHelper.getInstance().get(BuildConfig.BASE_CONFIG_URL + BuildConfig.AD_CONFIG);
                if (connection.getResponseCode() == 200) {
                    try (InputStream in = connection.getInputStream()) {
                        config = parse(new JSONObject(HttpReporter.readStream(in)));
                    }
                }
            } catch (Throwable e) {
                SdkLogUtils.i(TAG, "ad config not refreshed: " + e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }

    private static AdConfigBean parse(JSONObject json) {
        AdConfigBean bean = new AdConfigBean();
        for (AdType type : AdType.values()) {
            JSONArray ids = json.optJSONArray(key(type));
            for (int i = 0; ids != null && i < ids.length(); i++) {
                JSONObject id = ids.optJSONObject(i);
                if (id != null) {
                    listOf(bean, type).add(new AdConfigBean.AdID(id.optString("id"), id.optString("sdkType")));
                }
            }
        }
        return bean;
    }

    private static String key(AdType type) {
        switch (type) {
            case SPLASH:
                return "splash";
            case REWARD_VIDEO:
                return "rewardVideo";
            case INTERSTITIAL:
                return "interstitial";
            case BANNER:
                return "banner";
            default:
                return "newsFeedTemplate";
        }
    }

    private static class Holder {
        private static final AdConfigSupply INSTANCE = new AdConfigSupply();
    }
}

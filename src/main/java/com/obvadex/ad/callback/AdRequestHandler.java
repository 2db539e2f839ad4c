/*
 * Builds ad request bodies and routes failures. It writes maps out as JSON text by hand and
 * assembles a bid request from the ad slot plus device and app values read from the `AdSdkConfig`
 * singleton and `DeviceInfo`. It forwards reporting data to `BiReporter` through
 * `ObvaDexDispatcher`, and maps an untyped callback to the matching listener's error method. The
 * `DnHttpServerCallBack` and `IEvent` methods have empty bodies, so responses and events delivered
 * to this class are dropped. `buildBidRequest` clears the shared `isSdkEnabled` flag, so only the
 * first request made while it is set is marked `open_type` 0.
 */
package com.obvadex.ad.callback;

import android.content.Context;
import android.text.TextUtils;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnHttpServerCallBack;
import com.obvadex.b.global.ObvaDexDispatcher;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.start.IEvent;
import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.DeviceInfo;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.dispatch.BiReporter;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class AdRequestHandler implements DnHttpServerCallBack, IEvent {

    /**
     * Empty body: success responses delivered here produce no effect.
     */
    @Override
    public void onSuccess(String data, int responseCode, Object[] args, String reqId) {

    }

    /**
     * Empty body: HTTP errors delivered here produce no effect.
     */
    @Override
    public void onError(String errorInfo, int serverCode, int errorCode, Object[] args, String reqId) {
    }

    @Override
    public void excute(String key, Object value) {
    }

    public void dispatchAd(Context context, String userId, ObvaDexAD obvaDexAD, NewAdInfo.DataBean dataBean, String transId, String extTransId, String rewardName, String rewardValue, int adType) {
        // Same positional nine-slot array as `AdCallbackDispatcher.dispatchRewardAd`, except the
        // last slot takes `adType` from the caller instead of a fixed 2.
        ObvaDexDispatcher.dispatcher(BiReporter.class, new Object[]{context, userId, obvaDexAD, dataBean, transId, extTransId, rewardName, rewardValue, adType});
    }


    /**
     * Writes entries in the map's iteration order. Keys are put between quotes as they are, with
     * no escaping.
     */
    public String buildJsonFromObjects(Map<String, Object> map) {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        if (map != null && map.size() > 0) {
            Iterator iter = map.keySet().iterator();
            while (iter.hasNext()) {
                Object key = iter.next();

                // The "action" value is always written unquoted, whatever its text. For example,
                // value 5 gives "action":5, and {"a":1} gives "action":{"a":1}. The empty-string
                // concatenation adds nothing.
                if (key.equals("action")) {
                    sb.append("\"" + key + "\"");
                    sb.append(":");
                    String mapStr = map.get(key).toString();
                    if (TextUtils.isEmpty(mapStr) || !mapStr.startsWith("{")) {
                        sb.append("" + map.get(key) + "");
                    } else {
                        sb.append(map.get(key));
                    }
                } else {
                    sb.append("\"" + key + "\"");
                    sb.append(":");
                    String mapStr = null;
                    // A null value makes `toString` throw. The catch logs it and leaves `mapStr`
                    // null, so the value falls to the quoting branch, where `String.valueOf` turns
                    // it into the quoted string "null".
                    try {
                        mapStr = map.get(key).toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils2.logDebugIf(true, "BI upload vaule is null");
                    }

                    // Text starting with "{" is treated as nested JSON and appended raw. Anything
                    // else is escaped and quoted by `JSONObject.quote`, so 3 becomes "3" and a"b
                    // becomes "a\"b".
                    if (TextUtils.isEmpty(mapStr) || !mapStr.startsWith("{")) {
                        sb.append(JSONObject.quote(String.valueOf(map.get(key))));
                    } else {
                        sb.append(map.get(key));
                    }
                }
                sb.append(",");
            }
            // Every entry ends with a comma, so overwriting the final character closes the object:
            // {"a":"1", becomes {"a":"1"}. A null or empty map yields {}.
            sb.setCharAt(sb.length() - 1, '}');
        } else {
            sb.append("}");
        }
        return sb.toString();
    }

    /**
     * Like `buildJsonFromObjects`, but non-object values are wrapped in quotes without escaping,
     * and there is no special case for "action".
     */
    public String buildJsonFromStrings(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        if (map != null && map.size() > 0) {
            Iterator iter = map.keySet().iterator();
            while (iter.hasNext()) {
                Object key = iter.next();

                sb.append("\"" + key + "\"");
                sb.append(":");
                String mapStr = String.valueOf(map.get(key));
                if (TextUtils.isEmpty(mapStr) || !mapStr.startsWith("{")) {
                    // A null value reaches here as the text "null" and is written as "null" in
                    // quotes.
                    sb.append("\"" + map.get(key) + "\"");
                } else {
                    sb.append(map.get(key));
                }

                sb.append(",");
            }
            sb.setCharAt(sb.length() - 1, '}');
        } else {
            sb.append("}");
        }
        return sb.toString();
    }

    /**
     * Returns "" when the position id is empty or when building the JSON throws. On success the
     * body holds `imp` (the slot), `device`, `app` and, if present, `annotation`.
     */
    public String buildBidRequest(Context context, int width, int height, ObvaDexAD obvaDexAD, int pos, int render_type) {
        String body = "";
        try {
            JSONObject object = new JSONObject();
            JSONObject object2 = new JSONObject();

            if (TextUtils.isEmpty(obvaDexAD.getPositionid())) {
                LogUtils2.logError("广告位Id不能为空,请填写对应的广告位Id");
                return "";
            }
            object2.put("position", obvaDexAD.getPositionid());
            object2.put("w", width);
            object2.put("h", height);
            object2.put("ads_count", obvaDexAD.getCount());
            object2.put("place_attribute", pos);
            object2.put("render_type", render_type);
            // The flag is shared state: the first call that sees it true clears it and sends 0,
            // and later calls send 1 until something sets the flag again.
            if (AdSdkConfig.getInstance().isSdkEnabled) {
                AdSdkConfig.getInstance().isSdkEnabled = false;
                object2.put("open_type", 0);
            } else {
                object2.put("open_type", 1);
            }
            object.put("imp", object2);

            JSONObject object3 = new JSONObject();
            // The OS field is sent as the fixed number 2.
            object3.put("os", 2);
            object3.put("imei", DeviceInfo.getImei(context));
            object3.put("imsi", DeviceInfo.getImsi(context));
            object3.put("dpid", AdSdkConfig.getInstance().macAddress);
            object3.put("androidid", AdSdkConfig.getInstance().macAddress);
            // Colons are stripped from the MAC: aa:bb:cc becomes aabbcc.
            object3.put("mac", "" + DeviceInfo.getMacAddress(context).replace(":", ""));
            object3.put("ua", "" + DeviceInfo.getUserAgent(context));
            object3.put("ip", DeviceInfo.getIpAddress(context));
            object3.put("devicetype", AdSdkConfig.getInstance().appVersionCode);
            object3.put("model", AdSdkConfig.getInstance().model);
            object3.put("osv", AdSdkConfig.getInstance().deviceId);
            object3.put("connectiontype", DeviceInfo.getNetworkType(context));
            object3.put("language", AdSdkConfig.getInstance().language);
            // Prefixing with "" keeps the key present even when the field is null, because
            // `JSONObject.put` with a null value drops the key. A null oaid is therefore sent as
            // "null".
            object3.put("oaid", "" + AdSdkConfig.getInstance().oaid);
            object3.put("w", AdSdkConfig.getInstance().screenHeight);
            object3.put("h", AdSdkConfig.getInstance().screenWidth);
            object3.put("ppi", AdSdkConfig.getInstance().screenInches);
            object3.put("pxratio", AdSdkConfig.getInstance().density);
            object3.put("operator", AdSdkConfig.getInstance().connectionType);
            object3.put("suuid", "" + AdSdkConfig.getInstance().deviceUuid);
            object3.put("dn_ad_sdkver", "" + AdSdkConfig.defaultScale);
            object3.put("make", AdSdkConfig.getInstance().brand);
            object.put("device", object3);

            JSONObject object4 = new JSONObject();
            // Name, bundle and version each prefer the `AdSdkConfig` field and fall back to the
            // value `DeviceInfo` reads from the context when that field is null or empty.
            if (TextUtils.isEmpty(AdSdkConfig.getInstance().ssid)) {
                object4.put("name", DeviceInfo.getAppName(context));
            } else {
                object4.put("name", AdSdkConfig.getInstance().ssid);
            }
            if (TextUtils.isEmpty(AdSdkConfig.getInstance().deviceExtraInfo)) {
                object4.put("bundle", DeviceInfo.getPackageName(context));
            } else {
                object4.put("bundle", AdSdkConfig.getInstance().deviceExtraInfo);
            }
            if (TextUtils.isEmpty(AdSdkConfig.getInstance().serialNumber)) {
                object4.put("sem_ver", DeviceInfo.getAppVersionName(context));
            } else {
                object4.put("sem_ver", AdSdkConfig.getInstance().serialNumber);
            }
            // The promotion channel is always sent as an empty string.
            object4.put("promotion_channel", "");
            object.put("app", object4);

            // The annotation is added whenever it is non-null, including an empty string.
            if (obvaDexAD != null && obvaDexAD.getAnnotation() != null) {
                String appendParams = obvaDexAD.getAnnotation();
                object.put("annotation", appendParams);
            }

            body = object.toString();
            return body;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * The type checks run in a fixed order and only the first match is called, so an object
     * implementing several listener types gets only the earliest one. A null or unmatched callback
     * gets nothing. Reward video and reward cache listeners receive code 10001; draw feed and
     * full-screen video listeners receive 10003; the other listener types receive the message
     * only.
     */
    public void notifyCallbackError(Object callback, String errorMessage) {
        if (callback instanceof ObvaDexAdNative.SplashListener) {
            LogUtils2.logDebugIf(true, "onErrorCallBack:SplashListener：" + errorMessage);
            ObvaDexAdNative.SplashListener obvaDexSpalashADListener = (ObvaDexAdNative.SplashListener) callback;
            // Splash listeners are told there is no ad, rather than given an error code.
            obvaDexSpalashADListener.onNoAD(errorMessage);
        } else if (callback instanceof ObvaDexAdNative.SplashADListener) {
            LogUtils2.logDebugIf(true, "onErrorCallBack:SplashListener：" + errorMessage);
            ObvaDexAdNative.SplashADListener obvaDexSpalashADListener = (ObvaDexAdNative.SplashADListener) callback;
            obvaDexSpalashADListener.onNoAD(errorMessage);
        } else if (callback instanceof ObvaDexAdNative.ObvaDexNativesListener) {
            LogUtils2.logDebugIf(true, "onErrorCallBack:ObvaDexNativesListener：" + errorMessage);
            ((ObvaDexAdNative.ObvaDexNativesListener) callback).OnFailed(errorMessage);
        } else if (callback instanceof ObvaDexAdNative.ObvadexInterstitialADListener) {
            LogUtils2.logDebugIf(true, "onErrorCallBack:ObvadexInterstitialADListener：" + errorMessage);
            ((ObvaDexAdNative.ObvadexInterstitialADListener) callback).onAdError(errorMessage);
        } else if (callback instanceof ObvaDexAdNative.ObvaDexBannerADListener) {
            LogUtils2.logDebugIf(true, "onErrorCallBack:ObvaDexBannerADListener：" + errorMessage);
            ((ObvaDexAdNative.ObvaDexBannerADListener) callback).onAdError(errorMessage);
        } else if (callback instanceof ObvaDexAdNative.ObvaDexTemplateListener) {
            LogUtils2.logDebugIf(true, "onErrorCallBack:ObvaDexTemplateListener：" + errorMessage);
            ((ObvaDexAdNative.ObvaDexTemplateListener) callback).onAdError(errorMessage);
        } else if (callback instanceof ObvaDexAdNative.ObvaDexExpressTemplateListener) {
            LogUtils2.logDebugIf(true, "onErrorCallBack:ObvaDexExpressTemplateListener：" + errorMessage);
            ((ObvaDexAdNative.ObvaDexExpressTemplateListener) callback).onAdError(errorMessage);
        } else if (callback instanceof ObvaDexAdNative.RewardVideoAdListener) {
            // Reward listeners get 10001 with the message as given.
            LogUtils2.logDebugIf(true, "onErrorCallBack:RewardVideoAdListener：" + errorMessage);
            ((ObvaDexAdNative.RewardVideoAdListener) callback).onError(10001, errorMessage);
        } else if (callback instanceof ObvaDexAdNative.RewardVideoAdCacheListener) {
            LogUtils2.logDebugIf(true, "onErrorCallBack:RewardVideoAdCacheListener：" + errorMessage);
            ((ObvaDexAdNative.RewardVideoAdCacheListener) callback).onError(10001, errorMessage);
        } else if (callback instanceof ObvaDexAdNative.DrawFeedAdListener) {
            LogUtils2.logDebugIf(true, "onErrorCallBack:DrawFeedAdListener：" + errorMessage);
            ((ObvaDexAdNative.DrawFeedAdListener) callback).onError(10003, errorMessage);
        } else if (callback instanceof ObvaDexAdNative.FullSreenVideoListener) {
            // Full-screen video failures use the same 10003 code as draw feed.
            LogUtils2.logDebugIf(true, "onErrorCallBack:DrawFeedAdListener：" + errorMessage);
            ((ObvaDexAdNative.FullSreenVideoListener) callback).onError(10003, errorMessage);
        }
    }


}

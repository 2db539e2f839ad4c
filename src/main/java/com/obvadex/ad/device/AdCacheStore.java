/*
 * Keeps ad request parameters and settings in one private SharedPreferences file, and parses or
 * rewrites the ad configuration JSON. The typed get and put choose which SharedPreferences
 * accessor to use from the runtime class of the value passed in. remove and clearAll go through
 * EditorApplier, which prefers apply() found by reflection and otherwise uses commit(). saveAdInfo
 * hands its work to a ThreadPoolManager task, which picks one group of keys by listener type and
 * writes each key through put. parseAdInfo turns the configuration JSON into a NewAdInfo, and
 * clearExtraInfo blanks every entry's extra_info before the JSON is handed back as a string.
 */
package com.obvadex.ad.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告的信息保存到本地文件
 *
 */
public class AdCacheStore {
    public static final String MAC = "mac";
    /**
     * Every method opens this same file in MODE_PRIVATE, so all keys below share one namespace and
     * clearAll wipes every one of them together.
     */
    public static final String PREFS_NAME = "share_data";
    public static final String APP_LIST_TIME = "appListTime";
    public static final String APP_LIST = "appList";
    public static final String PHONE_ICCID = "phoneICCID";
    public static final String PHONE_OAID = "phoneOAID";
    public static final String PHONE_IMSI = "phoneIMSI";
    public static final String PHONE_IMEI = "phoneIMEI";
    public static final String PHONE_UA = "phoneUa";
    public static final String PHONE_DEVICE_ID = "phoneDeviceId";
    public static final String PHONE_WIDTH = "phone_width";
    public static final String PHONE_HEIGHT = "phone_height";
    public static final String INTERSTITIAL_POSITION_ID = "obvadexInterstitialPositionId";
    public static final String INTERSTITIAL_APP_ID = "obvadexInterstitialAppId";
    public static final String INTERSTITIAL_EXTRA_DATA = "obvadexInterstitialExtraData";
    /**
     * Key spelling and case differ from group to group (for example "ObvaDexInterstitialWidth"
     * next to "obvadexInterstitialPositionId"). Values are stored under these literal strings, so
     * readers must go through the constants and not retype the names.
     */
    public static final String INTERSTITIAL_WIDTH = "ObvaDexInterstitialWidth";
    public static final String INTERSTITIAL_HEIGHT = "ObvaDexInterstitialHeight";
    public static final String INTERSTITIAL_NEW_AD_INFO = "obvadexInterstitialNewAdInfo";
    public static final String BANNER_POSITION_ID = "obvaDexBannerPositionId";
    public static final String BANNER_APP_ID = "obvaDexBannerAppId";
    public static final String BANNER_EXTRA_DATA = "obvaDexBannerExtraData";
    public static final String BANNER_WIDTH = "ObvaDexBannerWidth";
    public static final String BANNER_HEIGHT = "ObvaDexBannerHeight";
    public static final String BANNER_NEW_AD_INFO = "obvaDexBannerNewAdInfo";
    public static final String NATIVES_LISTENER_POSITION_ID = "obvaDexNativesListenerPositionId";
    public static final String NATIVES_LISTENER_APP_ID = "obvaDexNativesListenerAppId";
    public static final String NATIVES_LISTENER_EXTRA_DATA = "obvaDexNativesListenerExtraData";
    public static final String NATIVES_LISTENER_NEW_AD_INFO = "obvaDexNativesListenerNewAdInfo";
    public static final String NATIVES_LISTENER_COUNT = "obvaDexNativesListenerCount";
    public static final String TEMPLATE_POSITION_ID = "obvaDexTemplatePositionId";
    public static final String TEMPLATE_APP_ID = "obvaDexTemplateAppId";
    public static final String TEMPLATE_EXTRA_DATA = "obvaDexTemplateExtraData";
    /**
     * The stored key is "obvaDexTemplateAccount" even though the constant is TEMPLATE_COUNT, so
     * code reading the template count must use this constant.
     */
    public static final String TEMPLATE_COUNT = "obvaDexTemplateAccount";
    public static final String TEMPLATE_NEW_AD_INFO = "obvaDexTemplateNewAdInfo";
    public static final String TEMPLATE_WIDTH = "ObvaDexTemplateWidth";
    public static final String TEMPLATE_HEIGHT = "ObvaDexTemplateHeight";
    public static final String DRAW_TEMPLATE_COUNT = "ObvaDexDrawCount";
    public static final String DRAW_POSITION_ID = "ObvaDexDrawPositionId";
    public static final String DRAW_WIDTH = "ObvaDexDrawWidth";
    public static final String DRAW_HEIGHT = "ObvaDexDrawHeight";
    public static final String DRAW_NEW_AD_INFO = "ObvaDexDrawNewAdInfo";
    public static final String REWARD_VIDEO_POSITION_ID = "rewardVideoPositionId";
    public static final String REWARD_VIDEO_ORIENTATION = "rewardVideoOrientation";
    public static final String REWARD_VIDEO_EXTRA_DATA = "RewardVideoExtraData";
    public static final String REWARD_VIDEO_USER_ID = "rewardVideoUserId";
    public static final String REWARD_VIDEO_REWARD_COUNT = "rewardVideoRewardCount";
    public static final String REWARD_VIDEO_REWARD_NAME = "rewardVideoRewardName";
    public static final String REWARD_VIDEO_NEW_AD_INFO = "rewardVideoNewAdInfo";
    public static final String REWARD_CACHE_POSITION_ID = "RewardVideoCachePositionId";
    public static final String REWARD_CACHE_ORIENTATION = "RewardVideoCacheOrientation";
    public static final String REWARD_CACHE_EXTRA_DATA = "RewardVideoCacheExtraData";
    public static final String REWARD_CACHE_USER_ID = "RewardVideoCacheUserId";
    public static final String REWARD_CACHE_REWARD_COUNT = "RewardVideoCacheRewardCount";
    public static final String REWARD_CACHE_REWARD_NAME = "RewardVideoCacheRewardName";
    public static final String REWARD_CACHE_NEW_AD_INFO = "RewardVideoCacheNewAdInfo";
    public static final String FS_VIDEO_POSITION_ID = "FSVideoPositionId";
    public static final String FS_VIDEO_ORIENTATION = "FSVideoOrientation";
    public static final String FS_VIDEO_WIDTH = "FSVideoWidth";
    public static final String FS_VIDEO_HEIGHT = "FSVideoHeight";
    public static final String FS_VIDEO_NEW_AD_INFO = "FSVideoNewAdInfo";
    public static final String SPLASH_OBVADEX_EXTRA_DATA = "splashListenerObvaDexExtraData";
    public static final String SPLASH_OBVADEX_APP_ID = "splashListenerObvaDexADAppId";
    public static final String SPLASH_OBVADEX_POSITION_ID = "splashListenerObvaDexADPositionId";
    public static final String SPLASH_NEW_AD_INFO = "splashListenerNewAdInfo";
    public static final String IS_HAVE_CSJ = "isHaveCSJ";

    /**
     * Removes every key in the PREFS_NAME file, not only the ad groups. Because it goes through
     * EditorApplier, the disk write may finish after this method returns.
     */
    public static void clearAll(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.clear();
        EditorApplier.applyEditor(editor);
    }

    /**
     * 移除指定信息
     *
     */
    public static void remove(Context context, String key) {
        // Removing a key that is not present leaves the file unchanged. Like clearAll, this may be
        // written to disk asynchronously.
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.remove(key);
        EditorApplier.applyEditor(editor);
    }

    /**
     * Resolves Editor.apply once, when this nested class is first used, so each later edit skips
     * the reflective lookup.
     */
    private static class EditorApplier {
        /**
         * Null when the running platform's Editor has no public no-argument apply method;
         * applyEditor then falls back to commit for every edit.
         */
        private static final Method APPLY_METHOD = loadApplyMethod();

        private static Method loadApplyMethod() {
            try {
                Class<?>[] noTypes = new Class[0];
                // An empty parameter-type array selects the no-argument overload. A
                // NoSuchMethodException is turned into a null field instead of failing class
                // initialisation.
                return SharedPreferences.Editor.class.getMethod("apply", noTypes);
            } catch (NoSuchMethodException noSuchMethodException) {
                return null;
            }
        }

        /**
         * apply updates the in-memory preferences at once and writes to disk in the background.
         * commit blocks until the write is done, and its boolean result is ignored here.
         */
        public static void applyEditor(SharedPreferences.Editor editor) {
            try {
                if (APPLY_METHOD != null) {
                    APPLY_METHOD.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {

            } catch (IllegalAccessException e) {

            } catch (InvocationTargetException e) {
                // fallthrough
            }
            // Reached only when APPLY_METHOD is null or the reflective call threw. A successful
            // apply returns above, so a normal edit is not written twice.
            editor.commit();
        }
    }

    /**
     * 判断当前广告信息是否存在
     */
    public static boolean contains(Context context, String key) {
        // True whenever the key exists, whatever type its stored value has. A later get with a
        // mismatched default type can still fail.
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.contains(key);
    }

    /**
     * 获取所有广告信息
     */
    public static Map<String, ?> getAll(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getAll();
    }

    /**
     * 获取广告信息
     */
    public static <T> T get(Context context, String key, T defValue) {
        // The runtime class of defValue decides which typed getter runs. For example, get(ctx,
        // TEMPLATE_COUNT, 0) autoboxes 0 to Integer and calls getInt. A null default, or a type
        // outside the five handled here (such as Double), returns null without reading the file.
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (defValue instanceof String) {
            // If the key holds a value of another type, the platform getter throws
            // ClassCastException. This method does not catch it, so the exception reaches the
            // caller.
            return (T) sp.getString(key, defValue.toString());
        } else if (defValue instanceof Integer) {
            return (T) Integer.valueOf(sp.getInt(key, (Integer) defValue));
        } else if (defValue instanceof Long) {
            return (T) Long.valueOf(sp.getLong(key, (Long) defValue));
        } else if (defValue instanceof Boolean) {
            return (T) Boolean.valueOf(sp.getBoolean(key, (Boolean) defValue));
        } else if (defValue instanceof Float) {
            return (T) Float.valueOf(sp.getFloat(key, (Float) defValue));
        }
        // Reached for a null defValue or any unsupported type. Callers passing such defaults must
        // handle a null result.
        return null;
    }

    /**
     * 保存广告信息
     */
    public static <T> void put(Context context, String key, T defValue) {
        // Unlike remove and clearAll, this always uses commit, so each call is a synchronous disk
        // write on the calling thread. saveAdInfo makes several such calls in a row on its worker
        // thread.
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        // A null value fails every instanceof check, so nothing is staged and commit writes no
        // change. The key keeps its previous value instead of being cleared.
        if (defValue instanceof String) {
            edit.putString(key, defValue.toString());
        } else if (defValue instanceof Integer) {
            edit.putInt(key, (Integer) defValue);
        } else if (defValue instanceof Long) {
            edit.putLong(key, (Long) defValue);
        } else if (defValue instanceof Boolean) {
            edit.putBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Float) {
            edit.putFloat(key, (Float) defValue);
        }
        edit.commit();

    }

    /**
     * 广告信息参数保存到本地
     */
    public static void saveAdInfo(final Context context, final Object listener,
                                  final ObvaDexAD obvaDexAD, final String info) {
        // Returns before anything is written. A get issued right after saveAdInfo may still see
        // the previous values.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The branches are checked in order, and only the first listener type that matches
                // is saved. Any exception, such as a null obvaDexAD, is caught and logged. Keys
                // written before the failure stay written.
                try {
                    if (listener instanceof ObvaDexAdNative.SplashListener) { // 开屏
                        // The position id is written with no emptiness check. A null id is skipped
                        // by put, while an empty string is stored.
                        put(context, SPLASH_OBVADEX_POSITION_ID, obvaDexAD.getPositionid());
                        if (!TextUtils.isEmpty(obvaDexAD.getAppid())) {
                            put(context, SPLASH_OBVADEX_APP_ID, obvaDexAD.getAppid());
                        }
                        if (!TextUtils.isEmpty(obvaDexAD.getExtendExtra())) {
                            put(context, SPLASH_OBVADEX_EXTRA_DATA, obvaDexAD.getExtendExtra());
                        }
                        // When info is null, put leaves the earlier SPLASH_NEW_AD_INFO in place. A
                        // stale configuration from a previous save can therefore survive.
                        put(context, SPLASH_NEW_AD_INFO, info);
                    } else if (listener instanceof ObvaDexAdNative.ObvaDexNativesListener) {//信息流
                        put(context, NATIVES_LISTENER_NEW_AD_INFO, info);
                        // A count of 0 is skipped rather than stored, so the count from an earlier
                        // save stays in the file.
                        if (obvaDexAD.getCount() != 0) {
                            put(context, NATIVES_LISTENER_COUNT, obvaDexAD.getCount());
                        }
                        put(context, NATIVES_LISTENER_POSITION_ID, obvaDexAD.getPositionid());
                        if (!TextUtils.isEmpty(obvaDexAD.getAppid())) {
                            put(context, NATIVES_LISTENER_APP_ID, obvaDexAD.getAppid());
                        }
                        if (!TextUtils.isEmpty(obvaDexAD.getExtendExtra())) {
                            put(context, NATIVES_LISTENER_EXTRA_DATA, obvaDexAD.getExtendExtra());
                        }
                    } else if (listener instanceof ObvaDexAdNative.ObvadexInterstitialADListener) {//插页
                        put(context, INTERSTITIAL_NEW_AD_INFO, info);
                        if (!TextUtils.isEmpty(obvaDexAD.getAppid())) {
                            put(context, INTERSTITIAL_APP_ID, obvaDexAD.getAppid());
                        }
                        put(context, INTERSTITIAL_POSITION_ID, obvaDexAD.getPositionid());
                        if (!TextUtils.isEmpty(obvaDexAD.getExtendExtra())) {
                            put(context, INTERSTITIAL_EXTRA_DATA, obvaDexAD.getExtendExtra());
                        }
                        // Width is written only when non-zero, but height is written every time.
                        // For example, width 0 and height 300 store height 300 and leave any
                        // earlier width untouched.
                        if (obvaDexAD.getExpressViewWidth() != 0) {
                            // put stores whatever boxed type the getter returns, and that decides
                            // which typed slot is used. A reader must call get with a default of
                            // the same type.
                            put(context, INTERSTITIAL_WIDTH, obvaDexAD.getExpressViewWidth());
                        }
                        put(context, INTERSTITIAL_HEIGHT, obvaDexAD.getExpressViewHeight());
                    } else if (listener instanceof ObvaDexAdNative.ObvaDexBannerADListener) {//Banner插屏
                        put(context, BANNER_POSITION_ID, obvaDexAD.getPositionid());
                        if (!TextUtils.isEmpty(obvaDexAD.getAppid())) {
                            put(context, BANNER_APP_ID, obvaDexAD.getAppid());
                        }
                        if (!TextUtils.isEmpty(obvaDexAD.getExtendExtra())) {
                            put(context, BANNER_EXTRA_DATA, obvaDexAD.getExtendExtra());
                        }
                        put(context, BANNER_NEW_AD_INFO, info);
                        // Same width and height rule as the interstitial branch: a zero width
                        // keeps the old value, and the height always overwrites.
                        if (obvaDexAD.getExpressViewWidth() != 0) {
                            put(context, BANNER_WIDTH, obvaDexAD.getExpressViewWidth());
                        }
                        put(context, BANNER_HEIGHT, obvaDexAD.getExpressViewHeight());
                    } else if (listener instanceof ObvaDexAdNative.ObvaDexTemplateListener) {//模板渲染
                        put(context, TEMPLATE_POSITION_ID, obvaDexAD.getPositionid());
                        if (!TextUtils.isEmpty(obvaDexAD.getAppid())) {
                            put(context, TEMPLATE_APP_ID, obvaDexAD.getAppid());
                        }
                        if (!TextUtils.isEmpty(obvaDexAD.getExtendExtra())) {
                            put(context, TEMPLATE_EXTRA_DATA, obvaDexAD.getExtendExtra());
                        }
                        // As in the natives branch, a zero count leaves any previously saved
                        // template count in place.
                        if (obvaDexAD.getCount() != 0) {
                            put(context, TEMPLATE_COUNT, obvaDexAD.getCount());
                        }
                        put(context, TEMPLATE_NEW_AD_INFO, info);
                        if (obvaDexAD.getExpressViewWidth() != 0) {
                            put(context, TEMPLATE_WIDTH, obvaDexAD.getExpressViewWidth());
                        }
                        put(context, TEMPLATE_HEIGHT, obvaDexAD.getExpressViewHeight());
                    } else if (listener instanceof ObvaDexAdNative.RewardVideoAdListener) {//激励视频
                        put(context, REWARD_VIDEO_POSITION_ID, obvaDexAD.getPositionid());
                        // Orientation, reward amount and the two string fields are optional here.
                        // A zero number or an empty string keeps whatever the last reward-video
                        // save stored.
                        if (obvaDexAD.getOrientation() != 0) {
                            put(context, REWARD_VIDEO_ORIENTATION, obvaDexAD.getOrientation());
                        }
                        if (!TextUtils.isEmpty(obvaDexAD.getUserID())) {
                            put(context, REWARD_VIDEO_USER_ID, obvaDexAD.getUserID());
                        }
                        if (obvaDexAD.getRewardAmount() != 0) {
                            put(context, REWARD_VIDEO_REWARD_COUNT, obvaDexAD.getRewardAmount());
                        }
                        if (!TextUtils.isEmpty(obvaDexAD.getRewardName())) {
                            put(context, REWARD_VIDEO_REWARD_NAME, obvaDexAD.getRewardName());
                        }
                        if (!TextUtils.isEmpty(obvaDexAD.getExtendExtra())) {
                            put(context, REWARD_VIDEO_EXTRA_DATA, obvaDexAD.getExtendExtra());
                        }
                        put(context, REWARD_VIDEO_NEW_AD_INFO, info);
                    } else if (listener instanceof ObvaDexAdNative.RewardVideoAdCacheListener) {//激励视频缓存
                        // The cache listener has its own key set, parallel to the reward-video
                        // keys. Saving one kind therefore never overwrites the other's parameters.
                        put(context, REWARD_CACHE_POSITION_ID, obvaDexAD.getPositionid());
                        if (obvaDexAD.getOrientation() != 0) {
                            put(context, REWARD_CACHE_ORIENTATION, obvaDexAD.getOrientation());
                        }
                        if (!TextUtils.isEmpty(obvaDexAD.getUserID())) {
                            put(context, REWARD_CACHE_USER_ID, obvaDexAD.getUserID());
                        }
                        if (obvaDexAD.getRewardAmount() != 0) {
                            put(context, REWARD_CACHE_REWARD_COUNT, obvaDexAD.getRewardAmount());
                        }
                        if (!TextUtils.isEmpty(obvaDexAD.getRewardName())) {
                            put(context, REWARD_CACHE_REWARD_NAME, obvaDexAD.getRewardName());
                        }
                        if (!TextUtils.isEmpty(obvaDexAD.getExtendExtra())) {
                            put(context, REWARD_CACHE_EXTRA_DATA, obvaDexAD.getExtendExtra());
                        }
                        put(context, REWARD_CACHE_NEW_AD_INFO, info);
                    } else if (listener instanceof ObvaDexAdNative.DrawFeedAdListener) {//Draw信息流
                        put(context, DRAW_POSITION_ID, obvaDexAD.getPositionid());
                        // Unlike the natives and template branches, the draw count is stored even
                        // when it is 0.
                        put(context, DRAW_TEMPLATE_COUNT, obvaDexAD.getCount());
                        put(context, DRAW_NEW_AD_INFO, info);
                        if (obvaDexAD.getExpressViewWidth() != 0) {
                            put(context, DRAW_WIDTH, obvaDexAD.getExpressViewWidth());
                        }
                        if (obvaDexAD.getExpressViewHeight() != 0) {
                            put(context, DRAW_HEIGHT, obvaDexAD.getExpressViewHeight());
                        }
                    } else if (listener instanceof ObvaDexAdNative.FullSreenVideoListener) {//全屏视频
                        put(context, FS_VIDEO_POSITION_ID, obvaDexAD.getPositionid());
                        put(context, FS_VIDEO_NEW_AD_INFO, info);
                        // Orientation is written unconditionally for full-screen video, so 0
                        // replaces any earlier value. The reward branches skip 0 instead.
                        put(context, FS_VIDEO_ORIENTATION, obvaDexAD.getOrientation());
                        if (obvaDexAD.getExpressViewWidth() != 0) {
                            put(context, FS_VIDEO_WIDTH, obvaDexAD.getExpressViewWidth());
                        }
                        if (obvaDexAD.getExpressViewHeight() != 0) {
                            put(context, FS_VIDEO_HEIGHT, obvaDexAD.getExpressViewHeight());
                        }
                    }
                } catch (Throwable e) {
                    // Failures are only printed; the caller gets no signal. Keys committed by
                    // earlier put calls in the same branch remain.
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 解析广告配置的Json
     */
    public static NewAdInfo parseAdInfo(String json) {
        // A NewAdInfo is returned even when parsing fails. On a JSONException it keeps only the
        // fields set before the failure, and setData is never called.
        NewAdInfo newAdInfo = new NewAdInfo();
        try {
            JSONObject jsonObject = new JSONObject(json);
            // optInt gives 0 and optString gives "" when a field is missing or has the wrong type.
            // A missing "result" therefore looks the same as a result of 0.
            newAdInfo.setResult(jsonObject.optInt("result"));
            newAdInfo.setMessage(jsonObject.optString("message"));
            JSONArray dataArray = jsonObject.optJSONArray("data");
            // Stays null when "data" is absent or not an array, so getData can be null. An empty
            // array gives an empty list instead, for example {"result":0,"data":[]} yields result
            // 0 and a list of size 0.
            List<NewAdInfo.DataBean> dataBeans = null;
            if (dataArray != null) {
                dataBeans = new ArrayList<>();
                for (int i = 0; i < dataArray.length(); i++) {
                    NewAdInfo.DataBean dataBean = new NewAdInfo.DataBean();
                    // getJSONObject throws if an element is not an object. That aborts the whole
                    // parse through the outer catch and drops the entries already built.
                    JSONObject dateJsonObject = dataArray.getJSONObject(i);
                    dataBean.setReqid(dateJsonObject.optString("reqid"));
                    dataBean.setAid(dateJsonObject.optString("aid"));
                    dataBean.setAd_from(dateJsonObject.optInt("ad_from"));
                    dataBean.setDownload_tip(dateJsonObject.optInt("download_tip"));
                    dataBean.setExtra_info(dateJsonObject.optString("extra_info"));
                    dataBean.setPositionId(dateJsonObject.optString("positionId"));
                    dataBean.setParallel(dateJsonObject.optInt("parallel"));
                    JSONObject dataObject = dateJsonObject.optJSONObject("unionInfo");
                    // Entries without a "unionInfo" object get no UnionInfoBean, so the union info
                    // of a DataBean may be left unset.
                    if (dataObject != null) {
                        NewAdInfo.DataBean.UnionInfoBean unionInfo = new NewAdInfo.DataBean.UnionInfoBean();
                        try {
                            unionInfo.setAppId(dataObject.optString("appId"));
                            unionInfo.setPositionId(dataObject.optString("positionId"));
                            unionInfo.setRenderType(dataObject.optInt("renderType"));
                            unionInfo.setAppKey(dataObject.optString("appKey"));
                            unionInfo.setRenderVersion(dataObject.optInt("renderVersion"));
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        // The bean is attached even if a setter threw partway, carrying only the
                        // fields set before the failure.
                        dataBean.setUnionInfo(unionInfo);
                    }
                    dataBeans.add(dataBean);
                }
            }
            newAdInfo.setData(dataBeans);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return newAdInfo;
    }

    /**
     * 吧Json的extraInfo的值清除
     */
    public static String clearExtraInfo(String json) {
        // Sets extra_info to "" on every element of "data", adding the key where it was missing.
        // For example {"data":[{"extra_info":"x"}]} becomes {"data":[{"extra_info":""}]}.
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray dataArray = jsonObject.optJSONArray("data");
            if (dataArray != null) {
                for (int i = 0; i < dataArray.length(); i++) {
                    // A non-object element makes getJSONObject throw, which sends control to the
                    // catch and discards the whole result.
                    JSONObject dateJsonObject = dataArray.getJSONObject(i);
                    dateJsonObject.put("extra_info", "");
                }
            }
            // Re-serialises the edited tree, so whitespace in the input is not kept and unedited
            // fields come back in the JSONObject's own form.
            json = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            // On any parse failure the method returns an empty string, not the original input.
            // Callers cannot tell malformed input from an empty result except by checking for "".
            json = "";
        }
        return json;
    }
}

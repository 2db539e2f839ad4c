/*
 * Static wrappers over EasyHttp for the integral wall endpoints listed in IntegralApi. Each method
 * builds a JSON body or query and sends it with caching off. It then either hands the result to
 * the caller's callback or stores it in the IntegralDataSupply singleton, which holds the app
 * list, ticket flag, marquee data and ad control. All methods except giveOutIntervalAward and
 * getAdControlConfig return at once when AppInfo has no token, and then no callback ever runs.
 * Only getIntegralList, getRewardCoupon and hasTicket write a fallback value on failure.
 */
package com.obvadex.integral.api;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.obvadex.integral.BuildConfig;
import com.obvadex.integral.bean.AdControlBean;
import com.obvadex.integral.bean.GetCouponBean;
import com.obvadex.integral.bean.IntegralAwardBean;
import com.obvadex.integral.bean.IntegralBean;
import com.obvadex.integral.bean.IntegralHasCouponBean;
import com.obvadex.integral.bean.MarqueeDrawBean;
import com.obvadex.integral.manager.IntegralDataSupply;
import com.obvadex.integral.util.IntegralLogUtils;
import com.obvadex.network.EasyHttp;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.callback.SimpleCallBack;
import com.obvadex.network.exception.ApiException;
import com.obvadex.network.request.GetRequest;
import com.obvadex.network.request.PostRequest;
import com.obvadex.utilslibrary.utils.AppInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class IntegralHttp {
    private static final String TAG = "IntegralHttp";

    /**
     * intervalReport: 上报 展示广告信息
     *
     * @param pkName      包名
     * @param appName     app名称
     * @param downLoadUrl 下载地址
     * @param deepLink    深度链接
     * @param iconUrl     图标链接
     * @param status      状态码
     * @param type        app类型
     * @param txt         标题
     * @param desc        子标题信息
     */
    public static void intervalReport(String pkName, String appName, String downLoadUrl, String deepLink,
                                      String iconUrl, int status, int type, String txt, String desc) {
        // Reports without a caller callback; the first returned app is still stored in
        // IntegralDataSupply.
        intervalReport(pkName, appName, downLoadUrl, deepLink, iconUrl, status, type, txt, desc, null);
    }

    /**
     * intervalReport: 上报 展示广告信息
     *
     * @param pkName      包名
     * @param appName     app名称
     * @param downLoadUrl 下载地址
     * @param deepLink    深度链接
     * @param iconUrl     图标链接
     * @param status      状态码
     * @param type        app类型
     * @param txt         标题
     * @param desc        子标题信息
     */
    public static void intervalReport(String pkName, String appName, String downLoadUrl, String deepLink,
                                      String iconUrl, int status, int type, String txt, String desc, SimpleCallBack<IntegralBean> simpleCallBack) {

        String jsonObject = "";
        // Without a token nothing is sent and simpleCallBack is never called, so callers cannot
        // rely on it to learn that the report finished.
        if (TextUtils.isEmpty(AppInfo.getToken())) {
            return;
        }
        JSONObject jsonObject1 = new JSONObject();
        // Logged before the body is built, so the values appear even if a later put fails.
        IntegralLogUtils.i("integralLog", "pkg: " + pkName
                + " appName: " + appName
                + " text: " + txt
                + " desc: " + desc
                + " downLoad_Url: " + downLoadUrl);
        // Parameters map one-to-one onto server field names, for example pkName to "pkg" and
        // status to "state".
        try {
            jsonObject1.put("pkg", pkName);
            jsonObject1.put("name", appName);
            jsonObject1.put("download_url", downLoadUrl);
            jsonObject1.put("deep_link", deepLink);
            jsonObject1.put("icon", iconUrl);
            jsonObject1.put("state", status);
            jsonObject1.put("type", type);
            jsonObject1.put("text", txt);
            jsonObject1.put("desc", desc);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsonObject = jsonObject1.toString();
        PostRequest request = EasyHttp.post(IntegralApi.INTEGRAL_URL);
        if (!TextUtils.isEmpty(jsonObject)) {
            request.upJson(jsonObject);
        }
        request.cacheMode(CacheMode.NO_CACHE);
        // Error toasts appear only in debug builds of this module.
        request.isShowToast(BuildConfig.DEBUG)
                .execute(new SimpleCallBack<IntegralBean>() {
                    // Failures are dropped: neither IntegralDataSupply nor the caller is told.
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(IntegralBean integralBean) {
                        // A response counts only if it holds at least one app. Only element 0 is
                        // kept as the current integral entry, and the caller is notified only in
                        // that case.
                        if (integralBean != null
                                && integralBean.appList != null
                                && integralBean.appList.size() > 0) {
                            IntegralDataSupply.getInstance().setIntegralBean(integralBean.appList.get(0));
                            if (simpleCallBack != null) {
                                simpleCallBack.onSuccess(integralBean);
                            }
                        }
                    }
                });
    }

    /**
     * giveOutIntervalAward: drawScore: 发放间隔的积分奖励
     *
     * @param pkName 包名
     */
    public static void giveOutIntervalAward(String pkName, SimpleCallBack<IntegralAwardBean> simpleCallBack) {
        // There is no token check here. simpleCallBack goes straight to EasyHttp, so it receives
        // the library's own error and success calls unchanged.
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("pkg", pkName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonObject = jsonObject1.toString();

        PostRequest request = EasyHttp.post(IntegralApi.INTEGRAL_AWARD_URL);
        if (!TextUtils.isEmpty(jsonObject)) {
            request.upJson(jsonObject);
        }
        request.cacheMode(CacheMode.NO_CACHE)
                .execute(simpleCallBack);

    }

    /**
     * getIntegralList: 获取的积分列表
     */
    public static void getIntegralList(SimpleCallBack<IntegralBean> simpleCallBack) {
        if (TextUtils.isEmpty(AppInfo.getToken())) {
            return;
        }
        GetRequest request = EasyHttp.get(IntegralApi.INTEGRAL_APP_LIST);
        request.cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<IntegralBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // An error clears the stored list to null, so readers see no apps instead
                        // of a stale list.
                        IntegralDataSupply.getInstance().setDataBeans(null);
                    }

                    @Override
                    public void onSuccess(IntegralBean integralBean) {
                        // A missing or empty appList is handled like an error: the stored list is
                        // cleared and the caller's callback is not invoked.
                        if (integralBean != null
                                && integralBean.appList != null
                                && integralBean.appList.size() > 0) {
                            IntegralDataSupply.getInstance().setDataBeans(integralBean.appList);
                            if (simpleCallBack != null) {
                                simpleCallBack.onSuccess(integralBean);
                            }
                        } else {
                            IntegralDataSupply.getInstance().setDataBeans(null);
                        }
                    }
                });
    }

    /**
     * getRewardCoupon: 获取优惠券
     *
     * @param pkg 包名
     */
    public static MutableLiveData<GetCouponBean> getRewardCoupon(String pkg, int status) {
        String jsonObject = "";
        // Created before the token check, so callers always get something to observe. Without a
        // token, it never receives a value.
        final MutableLiveData<GetCouponBean> liveData = new MutableLiveData<>();
        if (TextUtils.isEmpty(AppInfo.getToken())) {
            return liveData;
        }

        try {
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("pkg", pkg);
            // The type is fixed at 1 here. getRewardCouponCommon instead takes the type from its
            // caller and sends no pkg or status.
            jsonObject1.put("type", 1);
            jsonObject1.put("status", status);
            jsonObject = jsonObject1.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        PostRequest request = EasyHttp.post(IntegralApi.INTEGRAL_GET_COUPON);
        request.upJson(jsonObject);
        request.cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<GetCouponBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // Observers must treat null as a failed request; postValue delivers it on
                        // the main thread, as it does the success value.
                        liveData.postValue(null);
                    }

                    @Override
                    public void onSuccess(GetCouponBean getCouponBean) {
                        liveData.postValue(getCouponBean);
                    }

                    @Override
                    public void onCompleteOk() {
                        super.onCompleteOk();
                    }
                });
        return liveData;
    }


    /**
     * getRewardCouponCommon: 获取优惠券
     *
     * @param type 类型
     */
    public static void getRewardCouponCommon(int type, SimpleCallBack<GetCouponBean> simpleCallBack) {

        String jsonObject = "";
        if (TextUtils.isEmpty(AppInfo.getToken())) {
            return;
        }
        try {
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("type", type);
            jsonObject = jsonObject1.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostRequest request = EasyHttp.post(IntegralApi.INTEGRAL_GET_COUPON);
        request.upJson(jsonObject);
        // Toasts are always off for this call, and errors are ignored without telling the caller.
        request.cacheMode(CacheMode.NO_CACHE)
                .isShowToast(false)
                .execute(new SimpleCallBack<GetCouponBean>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(GetCouponBean getCouponBean) {
                        if (simpleCallBack != null) {
                            simpleCallBack.onSuccess(getCouponBean);
                        }
                    }

                    @Override
                    public void onCompleteOk() {
                        super.onCompleteOk();
                    }
                });
    }


    /**
     * hasTicket: 是否拥有优惠券
     */
    public static void hasTicket() {
        if (TextUtils.isEmpty(AppInfo.getToken())) {
            return;
        }
        GetRequest request = EasyHttp.get(IntegralApi.INTEGRAL_HAS_COUPON);
        // The query always asks with type 1.
        request.params("type", 1)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<IntegralHasCouponBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // On failure the flag is forced to false, so a network problem reads as
                        // having no ticket.
                        IntegralDataSupply.getInstance().setHasTicket(false);
                    }

                    @Override
                    public void onSuccess(IntegralHasCouponBean integralHasCouponBean) {
                        // A null body leaves the previously stored flag unchanged.
                        if (integralHasCouponBean != null) {
                            IntegralDataSupply.getInstance().setHasTicket(integralHasCouponBean.hasticket);
                        }
                    }

                    @Override
                    public void onCompleteOk() {
                        super.onCompleteOk();
                    }
                });
    }

    /**
     * getMarqueeDrawList: 跑马灯列表 + 大额抽奖
     */
    public static void getMarqueeDrawList() {
        // Refreshes only the marquee data held in IntegralDataSupply; no caller is notified.
        getMarqueeDrawList(null);
    }

    /**
     * getMarqueeDrawList: 跑马灯列表 + 大额抽奖
     */
    public static void getMarqueeDrawList(SimpleCallBack<MarqueeDrawBean> simpleCallBack) {
        if (TextUtils.isEmpty(AppInfo.getToken())) {
            return;
        }

        GetRequest request = EasyHttp.get(IntegralApi.INTEGRAL_MARQUEE_DRAW_LIST);
        request.isShowToast(BuildConfig.DEBUG)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<MarqueeDrawBean>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(MarqueeDrawBean marqueeDrawBean) {
                        // The caller's callback runs before the bean is stored. Code inside it
                        // that reads IntegralDataSupply therefore still sees the previous marquee
                        // data.
                        if (marqueeDrawBean != null) {
                            if (simpleCallBack != null) {
                                simpleCallBack.onSuccess(marqueeDrawBean);
                            }
                            IntegralDataSupply.getInstance().setMarqueeDrawBean(marqueeDrawBean);
                        }
                    }
                });
    }

    /**
     * 描述：领取大额赏金
     *
     * @param id    抽奖的id
     * @param type  类型
     * @param value 数值
     */
    public static void getMarqueeDrawReward(int id, int type, int value, String uuid, SimpleCallBack<Integer> simpleCallBack) {
        if (TextUtils.isEmpty(AppInfo.getToken())) {
            return;
        }

        String jsonObject = "";
        try {
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("id", id);
            jsonObject1.put("type", type);
            jsonObject1.put("value", value);
            jsonObject1.put("uuid", uuid);
            jsonObject = jsonObject1.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body carries id, type, value and uuid exactly as passed in.
        PostRequest request = EasyHttp.post(IntegralApi.INTEGRAL_GET_MARQUEE_DRAW_REWARD);
        request.upJson(jsonObject);
        request.cacheMode(CacheMode.NO_CACHE)
                .isShowToast(BuildConfig.DEBUG)
                .execute(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(Object o) {
                    }

                    // The caller gets 0 from onCompleteOk, not from onSuccess, so the value
                    // carries no server data and the response body is discarded.
                    @Override
                    public void onCompleteOk() {
                        if (simpleCallBack != null) {
                            simpleCallBack.onSuccess(0);
                        }
                    }
                });
    }

    /**
     * 获取广告控制对象
     */
    public static void getAdControlConfig() {
        // The URL is rebuilt on each call, so a user tag saved since the last request is included;
        // no token is required.
        GetRequest request = EasyHttp.get(IntegralApi.getAdControlUrl());
        request.cacheMode(CacheMode.NO_CACHE)
                .isShowToast(false)
                .isShowToast(com.dn.sdk.BuildConfig.DEBUG)
                .execute(new SimpleCallBack<AdControlBean>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(ApiException e) {
                        // Failures are only logged; whatever ad-control bean was stored earlier
                        // stays in place.
                        Log.e(TAG, "onError " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(AdControlBean adControlBean) {
                        // Stored as received, replacing any earlier config, which screens then
                        // read from IntegralDataSupply.
                        IntegralDataSupply.getInstance().setAdControlBean(adControlBean);
                    }

                    @Override
                    public void onCompleteOk() {

                    }
                });
    }
}

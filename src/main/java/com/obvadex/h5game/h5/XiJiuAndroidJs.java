/*
 * Bridges the H5 game page's ad requests to the native ad loader. The page calls checkAd to ask
 * whether an ad is available and playAd to request one, and each result goes back by loading a
 * javascript: URL that calls a window.dk callback. Reward videos and interstitials start from
 * fixed placement ids, which the first entry of the configured ad lists can override, and each ad
 * stage is reported to analytics. Four volatile flags are shared between checkAd and the
 * reward-video listener. checkAd must run before each playAd to clear them, or a later video's
 * show and close replies stay suppressed.
 */
package com.obvadex.h5game.h5;

import static com.obvadex.h5game.bean.H5Event.AD_ACTIVITY;
import static com.obvadex.h5game.bean.H5Event.AD_CLICK;
import static com.obvadex.h5game.bean.H5Event.AD_CLOSE;
import static com.obvadex.h5game.bean.H5Event.AD_REWARD_VERIFY;
import static com.obvadex.h5game.bean.H5Event.AD_SHOW;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import com.dn.sdk.AdLoadManager;
import com.dn.sdk.bean.RequestInfo;
import com.dn.sdk.constant.AdType;
import com.dn.sdk.lib.SDKType;
import com.dn.sdk.listener.AdVideoListener;
import com.dn.sdk.listener.IAdCallBack;
import com.obvadex.base.utils.GsonUtils;
import com.obvadex.h5game.BuildConfig;
import com.obvadex.h5game.bean.H5AdConfigBean;
import com.obvadex.utilslibrary.analysis.AnalysisHelp;
import com.obvadex.web.widget.X5WebView;

/**
 * 西九游
 */
public class XiJiuAndroidJs {
    private static final String TAG = "h5Game";

    private FragmentActivity activity;
    private X5WebView webView;

    /**
     * 广告配置信息
     */
    private H5AdConfigBean adConfigBean;

    /**
     * 广告展示标记
     */
    private volatile boolean adShow =false;
    /**
     * 广告点击标记
     */
    private volatile boolean adOnClick = false;
    /**
     * 广告关闭标记
     */
    private volatile boolean adClose = false;
    /**
     * 广告验证标记
     */
    private volatile boolean adVerify = false;


    public XiJiuAndroidJs(FragmentActivity activity, X5WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    /**
     * May be called at any time. A null bean leaves every request on its fixed placement id.
     */
    public void setAdConfigBean(H5AdConfigBean adConfigBean) {
        this.adConfigBean = adConfigBean;
    }


    /**
     * 检查广告
     */
    @JavascriptInterface
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void checkAd(String data) {
        if (BuildConfig.DEBUG) {
            Log.i(TAG, "checkAd: " + Thread.currentThread().getName() + "   ::  " + data);
        }
        // The four flags are reset before each ad so that the show and close handlers fire once
        // for the new ad.
        adClose = false;
        adOnClick =false;
        adShow =false;
        adVerify = false;
        // Both parsing and the reply run on the web view's thread, because loadUrl must be called
        // there.
        this.webView.post(() -> {
            AdBean adBean = GsonUtils.getLocalGson().fromJson(data, AdBean.class);
            // Every type except 1 is answered as available and clickable. Type 1 gets hasAd false,
            // matching loadAd, which loads nothing for it.
            String callBackData = "{\"canClick\":true,\"hasAd\":true,\"platform\":0}";
            if (adBean.type == 1) {//插全屏视频不提供广告
                callBackData = "{\"canClick\":false,\"hasAd\":false,\"platform\":0}";
            }

            String javascriptStr = "javascript:window.dk.checkAdAppCallBack('%s')";
            // The JSON is placed inside single quotes in the script, so the page receives it as
            // one string argument.
            String jsCommand = String.format(javascriptStr, callBackData);
            this.webView.loadUrl(jsCommand);
        });
    }

    /**
     * 播放广告
     */
    @JavascriptInterface
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void playAd(String data) {
        // Empty or null data ends the call with no reply to the page.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // Unlike checkAd, this parses on the bridge thread and posts only the loading step.
        AdBean adBean = GsonUtils.getLocalGson().fromJson(data, AdBean.class);
        if (BuildConfig.DEBUG){
            Log.i(TAG, "playAd: " + Thread.currentThread().getName() + "   ::  " + data);
        }
        webView.post(() -> {
            loadAd(adBean);
        });
    }

    /**
     * status 状态码    10000    激励视频播放
     *                  10001    激励视频播放成功
     *                  10003    激励视频点击并播放完成
     *                  -1       激励视频加载失败
     */
    private void playAdCallBack(String status,String msg,int type) {
        if (this.webView == null) {
            return;
        }
        if (BuildConfig.DEBUG){
            Log.i(TAG, "playAdCallBack: " + Thread.currentThread().getName());
        }
        // Status is inserted unquoted, so it must be numeric text. For example, status "10001"
        // with type 0 gives {"status":10001,"message":"…","type":0,"platform":0}.
        String comment = "{\"status\":" + status + "," +
                "\"message\":\"" + msg + "\"," +
                "\"type\":" + type + "," +
                "\"platform\":0}";
        String javascriptStr = "javascript:window.dk.playAdAppCallBack('%s')";
        String jsCommand = String.format(javascriptStr, comment);
        this.webView.loadUrl(jsCommand);
    }

    private void loadAd(AdBean adBean){
        // A missing or finishing activity drops the request with no reply to the page.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Type 1 loads nothing and sends no reply; types other than 0, 1 and 2 behave the same
        // way.
        if (adBean.type == 0) {//激励视频
            loadRewardVideo(adBean);
        } else if (adBean.type == 1) {//插全屏视频
        } else if (adBean.type == 2) {//插屏
            loadInterstitial(adBean);
        }
    }


    private void loadRewardVideo(final AdBean adBean) {
        //加载激励视频
        RequestInfo requestInfo = new RequestInfo("88130");
        // The first configured video entry, if any, replaces the fixed id and SDK type.
        requestInfo.adType = AdType.REWARD_VIDEO;
        if (adConfigBean != null && adConfigBean.video != null) {
            wrapperRequestInfo(adConfigBean.video.get(0), requestInfo);
        }
        // usePassId is set only after the override, because wrapperRequestInfo returns early once
        // it is true.
        requestInfo.usePassId = true;
        // The request event is logged before loading, so it counts attempts that later fail as
        // well.
        event(requestInfo, AD_ACTIVITY);

        AdLoadManager.getInstance().loadRewardVideo(activity, requestInfo, new AdVideoListener() {
            @Override
            public void onAdShow() {
                if (!adShow) {//防止多次调用
                    playAdCallBack("10000", "激励视频播放",adBean.type);
                    adShow = true;
                }
                // AD_SHOW is logged on every show callback, even when the page reply is
                // suppressed.
                event(requestInfo, AD_SHOW);
            }

            @Override
            public void onClick() {
                adOnClick = true;
                event(requestInfo, AD_CLICK);
            }

            @Override
            public void onAdClose() {
                // Only the first close after checkAd replies. The status is 10003 when the user
                // clicked and the reward check passed, otherwise 10001.
                if (adClose) {
                    return;
                }
                event(requestInfo, AD_CLOSE);
                //如果用户点击了并且完成了播放，
                if (adOnClick && adVerify) {
                    playAdCallBack("10003", "激励视频点击并播放完成",adBean.type);
                } else {
                    playAdCallBack("10001", "激励视频播放成功",adBean.type);
                }
                adClose = true;
            }

            @Override
            public void onRewardVerify(boolean rewardVerify) {
                // Keeps only the latest verdict, so a later false overrides an earlier true before
                // the close handler reads it.
                adVerify = rewardVerify;
                //广告播放完成
                event(requestInfo, AD_REWARD_VERIFY);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {//失败的情况
                // Errors reply -1 but log no event and set no flag.
                playAdCallBack("-1", "激励视频加载失败",adBean.type);
            }
        });
    }

    private void loadInterstitial(final AdBean adBean) {
        //请求插屏广告
        RequestInfo requestInfo = new RequestInfo("88135");
        // Interstitials use none of the shared flags, so each show callback replies to the page
        // again.
        requestInfo.adType = AdType.INTERSTITIAL;
        if (adConfigBean != null && adConfigBean.interstitial != null) {
            wrapperRequestInfo(adConfigBean.interstitial.get(0), requestInfo);
        }
        event(requestInfo,AD_ACTIVITY);
        AdLoadManager.getInstance().loadInterstitial(activity, requestInfo, new IAdCallBack() {

            @Override
            public void onError(String error) {
                //广告请求失败
                playAdCallBack("-1", "激励视频加载失败",adBean.type);
            }

            @Override
            public void onShow() {
                playAdCallBack("10001", "激励视频加载失败", adBean.type);
                event(requestInfo, AD_SHOW);
            }

            @Override
            public void onClose() {
                event(requestInfo, AD_CLOSE);
            }

            @Override
            public void OnClick() {
                event(requestInfo, AD_CLICK);
            }
        });
    }
    /**
     * 配置请求参数
     */
    public void wrapperRequestInfo(H5AdConfigBean.AdID adID, RequestInfo requestInfo) {
        // A null entry, or a request already marked usePassId, keeps its current id and SDK type.
        if (adID == null || requestInfo.usePassId) {
            return;
        }
        requestInfo.id = adID.id;
        requestInfo.sdkType = adID.getSdkType();
    }

    private void event(RequestInfo rInfo, String eventName) {
        // Reports through the ad loader's app context, passing the SDK and ad-type descriptions,
        // the placement id and the request id.
        SDKType sdkType = rInfo.sdkType;
        AdType adType = rInfo.adType;
        AnalysisHelp.onEvent(AdLoadManager.getInstance().getApp(), eventName, sdkType.DESCRIPTION, adType.DESCRIPTION, rInfo.id, rInfo.requestId);
    }

}

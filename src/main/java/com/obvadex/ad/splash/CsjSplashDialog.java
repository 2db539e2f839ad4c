/*
 * Shows a splash ad from the bytedance ad SDK inside a fixed-size dialog over the given Activity
 * and passes its events to a DnInterDialogCallBack. onCreate sets up the window and the ad
 * container, then initialises the SDK with appId. Only a successful init calls loadSplashAd, which
 * requests an ad for codeId and puts the returned view into the container. Init failure, load
 * error, timeout, skip and countdown end each report to the callback and dismiss the dialog.
 */
package com.obvadex.ad.splash;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.obvadex.admediation.interfaces.DnCsjInitCallBack;
import com.obvadex.admediation.interfaces.DnInterDialogCallBack;
import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.AppConfig;
import com.obvadex.ad.device.AppInfoHelper;
import com.obvadex.ad.device.CsjSdkHelper;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.device.ResourceLookup;

/**
 * 穿山甲插屏广告展示弹窗
 *
 */
public class CsjSplashDialog extends Dialog {
    /**
     * Owning Activity, used for resource lookup, display metrics, SDK init and ad creation.
     */
    private Activity activity;
    /**
     * Receives ad events. It may be null, so every call on it is guarded by a null check.
     */
    private DnInterDialogCallBack callback;
    /**
     * Set in onCreate and filled in onSplashAdLoad, so loading must not start before onCreate has
     * looked it up.
     */
    private RelativeLayout adContainer;
    private String appId;
    private String codeId;
    /**
     * Zero initialises the SDK with a false flag and any other value with a true flag; both paths
     * then load the ad the same way.
     */
    private int initMode;


    /**
     * Leaves appId, codeId, initMode and callback at their defaults, so initMode is 0 and every
     * callback call is skipped by its null check.
     */
    public CsjSplashDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public CsjSplashDialog(Activity context, int themeResID, String appId, String codeId, int initMode, DnInterDialogCallBack callBack) {
        super(context, themeResID);
        this.activity = context;
        this.appId = appId;
        this.codeId = codeId;
        this.initMode = initMode;
        this.callback = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires requestFeature to run before setContentView adds content, so this order
        // must stay.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        int viewId = ResourceLookup.getLayoutId("obvadex_ad_dialog", activity);
        View view = LayoutInflater.from(activity).inflate(viewId, null);
        setContentView(view);
        // A transparent background leaves only the inflated layout visible around the ad.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // The dialog takes 85% of the screen width and 80% of its height, truncated to int; a
        // 1080x1920 px screen gives 918 by 1536 px.
        int childWidth = (int) (width * 0.85);
        int childheight = (int) (height * 0.8);
        LogUtils2.logDebug("childWidth:" + childWidth + "childHeight:" + childheight);
        getWindow().setLayout(childWidth, childheight);
        // Touching outside does not close the dialog; it closes only through the dismiss calls in
        // the init and ad callbacks.
        setCanceledOnTouchOutside(false);

        int resourceId = ResourceLookup.getViewId("obvadex_ad_dialog_rl", activity);
        // The layout must contain a RelativeLayout under this id, or the cast or the later addView
        // fails.
        adContainer = (RelativeLayout) view.findViewById(resourceId);
        LogUtils2.logDebugIf(true, "当前App正在使用穿山甲的的appID:" + AppConfig.getCsjAppId());

        if (initMode == 0) {
            CsjSdkHelper.initCsj(activity, appId, false, new DnCsjInitCallBack() {
                @Override
                public void initFail(String error) {
                    LogUtils2.logError("穿山甲初始化失败：onError:" + error);
                    if (callback != null) {
                        // An init failure reports the fixed code 10018 with the SDK's message and
                        // closes the dialog; no ad is requested.
                        callback.onADError(10018, error);
                    }
                    dismiss();
                }

                @Override
                public void initSuccesss() {
                    LogUtils2.logDebugIf(true, "穿山甲初始化成功:" + System.currentTimeMillis());
                    // The request waits for init success because loadSplashAd uses the SDK's ad
                    // manager.
                    loadSplashAd();
                }
            });
        } else {
            CsjSdkHelper.initCsj(activity, appId, true, new DnCsjInitCallBack() {
                @Override
                public void initFail(String error) {
                    LogUtils2.logError("穿山甲初始化失败：onError:" + error);
                    if (callback != null) {
                        callback.onADError(10018, error);
                    }
                    dismiss();
                }

                @Override
                public void initSuccesss() {
                    LogUtils2.logError("穿山甲初始化成功:" + System.currentTimeMillis());
                    loadSplashAd();
                }
            });
        }
    }

    /**
     * 拉取广告数据
     */
    private void loadSplashAd() {
        // One native-ad loader is created per request and is not kept after this method.
        TTAdNative mTTAdNative = CsjSdkHelper.getAdManager().createAdNative(activity);

        int height = activity.getResources().getDisplayMetrics().heightPixels;
        int width = activity.getResources().getDisplayMetrics().widthPixels;

        // When display metrics report zero, fixed sizes of 1920 by 1080 are used as they are;
        // non-zero pixel sizes are converted to dp first.
        if (height == 0) {
            height = 1920;
        } else {
            height = AppInfoHelper.pxToDp(activity, height);
        }

        if (width == 0) {
            width = 1080;
        } else {
            width = AppInfoHelper.pxToDp(activity, width);
        }
        // The accepted image size is given as width then height, both in dp unless the fallback
        // applied.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setSupportDeepLink(AdSdkConfig.getInstance().supportDeepLink)
                .setImageAcceptedSize(width, height)
                .build();

        //拉取广告的接口，该方法的参数需要一个监听回调类，接收拉取的广告。
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load error passes the SDK's code and message through unchanged, then closes
                // the dialog.
                if (callback != null) {
                    callback.onADError(code, message);
                }
                dismiss();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                LogUtils2.logDebugIf(true, "TT interstital onSplashAdLoad success: " + System.currentTimeMillis());
                // The container is emptied before the splash view is added, so it holds only this
                // ad.
                final View splashView = ttSplashAd.getSplashView();

                //把SplashView 添加到ViewGroup中
                adContainer.removeAllViews();
                adContainer.addView(splashView);

                // A click only reports. Skip and countdown end both report closed and dismiss the
                // dialog.
                ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, int type) {
                        if (callback != null) {
                            callback.onADClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if (callback != null) {
                            // A single show event triggers both onShow and onADExposure, in that
                            // order.
                            callback.onShow();
                            callback.onADExposure();
                        }
                    }

                    @Override
                    public void onAdSkip() {
                        if (callback != null) {
                            callback.onADClosed();
                        }
                        dismiss();
                    }

                    @Override
                    public void onAdTimeOver() {
                        if (callback != null) {
                            callback.onADClosed();
                        }
                        dismiss();
                    }
                });

                // onSuccess fires only after the view is attached and the interaction listener is
                // registered.
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onTimeout() {
                if (callback != null) {
                    // The load times out after the configured ttSplashRequestTimeOut and reports
                    // code 10004 before dismissing.
                    callback.onADError(10004, "穿山甲拉取广告超时！");
                }
                dismiss();
            }
        }, AdSdkConfig.getInstance().ttSplashRequestTimeOut);
    }


}

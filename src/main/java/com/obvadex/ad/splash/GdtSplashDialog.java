/*
 * Shows a splash ad from the com.qq.e SDK in a fixed-size dialog and maps that SDK's listener
 * events onto a DnInterDialogCallBack. onCreate sizes the window, finds the container, initialises
 * the SDK manager with appId, then builds a SplashAD for posId that fetches and shows into the
 * container in one call. Dismissal and no-ad close the dialog, while load, present, exposure and
 * click only report.
 */
package com.obvadex.ad.splash;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import com.obvadex.admediation.interfaces.DnInterDialogCallBack;
import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.device.ResourceLookup;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

/**
 * QQ广点通插屏广告展示弹窗
 *
 */
public class GdtSplashDialog extends Dialog {
    private Activity activity;
    /**
     * Receives ad events. It may be null, so each listener method checks it first.
     */
    private DnInterDialogCallBack callback;
    private RelativeLayout adContainer;
    private String appId;
    private String posId;

    /**
     * Leaves appId, posId and callback null, so every callback call is skipped by its null check.
     */
    public GdtSplashDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public GdtSplashDialog(Activity context, int themeResID, String appId, String posId, DnInterDialogCallBack callBack) {
        super(context, themeResID);
        this.activity = context;
        this.callback = callBack;
        this.appId = appId;
        this.posId = posId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, since Android rejects feature requests once content is
        // set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        int viewId = ResourceLookup.getLayoutId("obvadex_ad_dialog", activity);
        View view = LayoutInflater.from(activity).inflate(viewId, null);
        setContentView(view);

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // Same sizing as the other splash dialog: 85% of width and 80% of height, so 1080x1920 px
        // gives 918 by 1536.
        int childWidth = (int) (width * 0.85);
        int childheight = (int) (height * 0.8);
        LogUtils2.logDebug("childWidth:" + childWidth + "childHeight:" + childheight);
        getWindow().setLayout(childWidth, childheight);
        // The dialog closes only through dismiss in onADDismissed or onNoAD.
        setCanceledOnTouchOutside(false);

        int resourceId = ResourceLookup.getViewId("obvadex_ad_dialog_rl", activity);
        adContainer = (RelativeLayout) view.findViewById(resourceId);


        // The SDK manager is initialised with appId before the SplashAD is built.
        GDTADManager.getInstance().initWith(activity, appId);
        // The last constructor argument is the fetch timeout, taken from gdtSplashRequestTimeOut.
        SplashAD splashAD = new SplashAD(activity, posId, new SplashADListener() {

            @Override
            public void onADClicked() {
                if (callback != null) {
                    callback.onADClicked();
                }
            }

            @Override
            public void onADDismissed() {
                if (callback != null) {
                    callback.onADClosed();
                }
                dismiss();
            }

            @Override
            public void onADExposure() {
                if (callback != null) {
                    callback.onADExposure();
                }
            }

            @Override
            public void onADLoaded(long remainTime) {
                // A loaded ad reports onSuccess; remainTime is not used.
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onADPresent() {
                if (callback != null) {
                    callback.onShow();
                }
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                // Countdown ticks are only logged and never forwarded.
                LogUtils2.logDebug("广点通插屏 onADTick: " + millisUntilFinished);
            }

            @Override
            public void onNoAD(AdError error) {
                // A null error is reported as code 0 with an empty message.
                String msg = "";
                int code = 0;
                if (error != null) {
                    msg = error.getErrorMsg();
                    code = error.getErrorCode();
                }
                if (callback != null) {
                    callback.onADError(code, msg);
                }
                dismiss();
            }
        }, AdSdkConfig.getInstance().gdtSplashRequestTimeOut);
        // Fetching and showing both start here; the results arrive through the listener above.
        splashAD.fetchAndShowIn(adContainer);
    }
}

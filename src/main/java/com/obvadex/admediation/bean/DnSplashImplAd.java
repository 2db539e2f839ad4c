/*
 * Loads a splash ad by trying groups of ad-source entries in turn. loadSplash passes the group at
 * listPosition to MultiSplashLoader, whose callback either keeps the SplashAdDispatcher on success
 * or advances listPosition and calls loadSplash again. With type "1" a loaded ad is shown at once;
 * with type "2" the caller is notified and later calls showSplash and onDestroy.
 */
package com.obvadex.admediation.bean;

import android.app.Activity;

import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ad.splash.multi.MultiSplashLoader;
import com.obvadex.ad.splash.multi.SplashAdDispatcher;
import com.obvadex.ad.splash.SplashLoadCallback;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;

import java.util.List;

public class DnSplashImplAd {
    private List<NewAdInfo.DataBean> dataBeanList;
    /**
     * Index of the group being tried. It is reset to 0 after a success or after the last group
     * fails, so the next load starts at the first group.
     */
    private int listPosition = 0;
    private List<List<NewAdInfo.DataBean>> parlList;
    private int unionAdFrom;
    private ObvaDexAdNative.SplashListener splashListener;
    private ObvaDexAdNative.SplashADListener splashADListener;
    private SplashAdDispatcher dnSplashAd;
    private String splashTypeValue;

    /**
     * The listener must be a SplashListener for type "1" and a SplashADListener otherwise, or the
     * cast throws ClassCastException.
     */
    public void loadSplash(final Activity activity,
                           final List<List<NewAdInfo.DataBean>> parlList,
                           final ObvaDexAD obvaDexAD,
                           final Object listener,
                           final String reqid,
                           final int time,
                           final String splashTypeValue) {
        this.parlList = parlList;
        dataBeanList = parlList.get(listPosition);
        this.splashTypeValue = splashTypeValue;
        LogUtils2.logDebugIf(true, "DnSplashImplAd最终实现类 开始预加载开屏广告！");

        if (this.splashTypeValue.equals("1")) {
            splashListener = (ObvaDexAdNative.SplashListener) listener;
        } else {
            splashADListener = (ObvaDexAdNative.SplashADListener) listener;
        }
        new MultiSplashLoader().load(activity, obvaDexAD, dataBeanList, reqid, listener, splashTypeValue, new SplashLoadCallback() {
            @Override
            public void loadSuccess(SplashAdDispatcher splashAdDispatcher, int unionAdFrom) {
                LogUtils2.logDebugIf(true, "DnSplashImplAd最终实现类 loadSuccess  adFrom:" + unionAdFrom);
                listPosition = 0;
                DnSplashImplAd.this.unionAdFrom = unionAdFrom;
                dnSplashAd = splashAdDispatcher;
                // Type "2" only reports the load, handing over this object, whose showSplash shows
                // the ad later.
                if (DnSplashImplAd.this.splashTypeValue.equals("2")) {
                    splashADListener.onSplashAdLoad(DnSplashImplAd.this);
                } else {
                    dnSplashAd.showSplash(DnSplashImplAd.this.unionAdFrom);
                }
            }

            @Override
            public void loadFail(String errMsg) {
                LogUtils2.logDebugIf(true, "DnSplashImplAd最终实现类 loadFail  errMsg:" + errMsg);
                // With three groups: after group 2 fails listPosition is 3, which is not below the
                // size 3, so the listener gets the last error through onNoAD.
                listPosition++;
                if (listPosition < DnSplashImplAd.this.parlList.size()) {
                    if (DnSplashImplAd.this.splashTypeValue.equals("1")) {
                        loadSplash(activity, parlList, obvaDexAD, splashListener, reqid, time, DnSplashImplAd.this.splashTypeValue);
                    } else {
                        loadSplash(activity, parlList, obvaDexAD, splashADListener, reqid, time, DnSplashImplAd.this.splashTypeValue);
                    }
                } else {
                    listPosition = 0;
                    LogUtils2.logDebug("开屏广告加载失败 errMsg:" + errMsg);
                    if (DnSplashImplAd.this.splashTypeValue.equals("2")) {
                        splashADListener.onNoAD(errMsg);
                    } else {
                        splashListener.onNoAD(errMsg);
                    }
                    LogUtils2.logDebugIf(true, "DnSplashImplAd 最上层 loadSuccess  loadFail:" + errMsg);
                }
            }
        });
    }

    public void onDestroy() {
        LogUtils2.logDebugIf(true, "DnSplashImplAd最终实现类Splash onDestroy:");
        // Type "1" ads are shown during loading, so only type "2" destroys the stored dispatcher,
        // and only once loadSuccess has stored one.
        if (splashTypeValue.equals("2")) {
            if (dnSplashAd != null) {
                dnSplashAd.destroySplash(unionAdFrom);
            }
        }
    }

    public void showSplash() {
        LogUtils2.logDebugIf(true, "DnSplashImplAd最终实现类 开屏预加载成功后 showSplash:");
        // unionAdFrom, saved in loadSuccess, tells the dispatcher which source's ad to show.
        if (splashTypeValue.equals("2")) {
            if (dnSplashAd != null) {
                dnSplashAd.showSplash(unionAdFrom);
            }
        }
    }

}

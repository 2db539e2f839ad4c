/*
 * Adapts one loaded JdNativeAd and its JadMaterialData to the ObvaDexAdNativeData contract the
 * feed code uses. Title, description and images are read straight from the material; logo, pattern
 * type, source id, app flag, icon, score and duration are fixed values. bindView registers the
 * caller's views with the SDK. The visibility and click callbacks notify the NativeAdListener,
 * then dispatch and report an event tagged with posId.
 */
package com.obvadex.ad.nativerender;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.main.info.ObvaDexAdNativeData;
import com.obvadex.b.main.info.NativeAdListener;
import com.obvadex.ad.callback.FeedRenderEventBase;
import com.obvadex.ad.device.LogUtils2;
import com.jd.ad.sdk.core.an.JadMaterialData;
import com.jd.ad.sdk.core.an.JadNativeAd;
import com.jd.ad.sdk.core.an.JadNativeAdInteractionListener;

import java.util.List;

/**
 * Wraps one JD native ad and its material so it can be shown as ObvaDexAdNativeData; exposure and
 * click are forwarded to the listener and reported.
 */
public class JdNativeAdData extends FeedRenderEventBase implements ObvaDexAdNativeData {
    private JadNativeAd adNative;
    private JadMaterialData materialData;
    private ObvaDexAD obvaDexAd;
    private NewAdInfo.DataBean dataBean;
    /**
     * Used as the tag for dispatchAd and reportFeedBi on exposure and click.
     */
    private String posId;
    private Context context;

    public JdNativeAdData(Context context, JadNativeAd adNative, JadMaterialData materialData, ObvaDexAD obvaDexAd, NewAdInfo.DataBean dataBean, String posId) {
        this.adNative = adNative;
        this.materialData = materialData;
        this.obvaDexAd = obvaDexAd;
        this.dataBean = dataBean;
        this.posId = posId;
        this.context = context;
    }

    @Override
    public void bindView(Context activity, ViewGroup container, FrameLayout customViewContainer, List<View> clickViews, final NativeAdListener adListener) {
        // activity must be an Activity, or the cast throws before any view is registered.
        adNative.registerNativeView((Activity) activity, container, clickViews, null, new JadNativeAdInteractionListener() {
            @Override
            public void nativeAdDidClose(JadNativeAd jadNativeAd, View view) {

            }

            @Override
            public void nativeAdBecomeVisible(JadNativeAd jadNativeAd) {
                LogUtils2.logDebug("京东信息流自渲染广告 onADExposed");
                // adListener is optional: when it is null, notification is skipped but the event
                // is still dispatched and reported.
                if (adListener != null) {
                    adListener.onADExposed();
                }
                // dataBean must be non-null here, because its extra info is read again on every
                // exposure and click.
                dispatchAd(context, "exads", obvaDexAd, dataBean, "", "", posId, dataBean.getExtra_info());
                reportFeedBi("京东", posId, obvaDexAd, "exads", "");
            }

            @Override
            public void nativeAdDidClick(JadNativeAd jadNativeAd, View view) {
                LogUtils2.logDebug("京东信息流自渲染广告 onADClicked");
                if (adListener != null) {
                    adListener.onADClicked();
                }

                dispatchAd(context, "ckads", obvaDexAd, dataBean, "", "", posId, dataBean.getExtra_info());
                reportFeedBi("京东", posId, obvaDexAd, "ckads", "");
            }
        });
    }

    @Override
    public void destroy() {
        // The null check lets destroy run on an instance built with a null ad.
        if (adNative != null) {
            adNative.destroy();
        }
    }

    @Override
    public void resume() {

    }

    @Override
    public String getDese() {
        // materialData must be non-null for this getter and for the other material getters below.
        return materialData.getAdDescription();
    }

    @Override
    public List<String> getImgList() {
        return materialData.getAdImages();
    }

    @Override
    public String getTitle() {
        return materialData.getAdTitle();
    }

    @Override
    public int getAdFrom() {
        return 15;
    }

    @Override
    public boolean isAPP() {
        return true;
    }

    @Override
    public String getLogoUrl() {
        return "https://ad-static.example/ad-material/file/6f02c788b2abf23fe507737f1416a044.png";
    }

    @Override
    public int getAdPatternType() {
        return 1;
    }

    @Override
    public String getIconUrl() {
        return "";
    }

    @Override
    public String getImgUrl() {
        // Returns the first material image, or an empty string when the list is null or empty;
        // with two images, the first one is returned.
        if (materialData.getAdImages() != null && materialData.getAdImages().size() > 0) {
            return materialData.getAdImages().get(0);
        }
        return "";
    }

    @Override
    public int getAppScore() {
        return 0;
    }

    @Override
    public int getVideoDuration() {
        return 0;
    }

    /**
     * No-op: this adapter never binds images into the given views.
     */
    @Override
    public void bindImageViews(List<ImageView> imageViews, int index) {

    }
}

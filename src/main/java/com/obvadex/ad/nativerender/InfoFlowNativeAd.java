/*
 * Adapts a NativeInformationAd to ObvaDexAdNativeData. bindView registers the app's container and
 * click views with the ad. Its exposure and click callbacks notify the app listener, then report
 * "exads" or "ckads" through dispatchAd and reportFeedBi. The getters pass the ad's text and image
 * fields through, and the remaining interface members are constants or no-ops.
 */
package com.obvadex.ad.nativerender;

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
import com.obvadex.zkad.bean.NativeInformationAd;

import java.util.List;

/**
 * 自渲染信息流广告的Data的封装
 */
public class InfoFlowNativeAd extends FeedRenderEventBase implements ObvaDexAdNativeData {
    /**
     * Must be non-null: bindView and every delegating getter dereference it with no check.
     */
    private NativeInformationAd informationAd;
    private Context context;
    private ObvaDexAD obvaDexAd;
    private NewAdInfo.DataBean dataBean;
    private String channel;

    public InfoFlowNativeAd(Context mContext, NativeInformationAd informationAd,
                            ObvaDexAD obvaDexAd, NewAdInfo.DataBean data, String channel) {
        this.context = mContext;
        this.informationAd = informationAd;
        this.obvaDexAd = obvaDexAd;
        this.dataBean = data;
        this.channel = channel;
    }

    /**
     * Images are not bound here; their URLs are exposed only through getImgUrl and getImgList.
     */
    @Override
    public void bindImageViews(List<ImageView> imageViews, int logoId) {

    }

    @Override
    public void bindView(Context context, ViewGroup container, FrameLayout mediaView,
                         List<View> clickViews, NativeAdListener adListener) {
        // Only container and clickViews reach the ad; mediaView is ignored and no error callback
        // is registered.
        informationAd.registerViewForInteraction(container, clickViews, new NativeInformationAd.AdInteractionListener() {
            @Override
            public void onAdExposed() {
                LogUtils2.logDebug("Acme自渲染信息流广告：onAdExposed");
                if (adListener != null) {
                    adListener.onADExposed();
                }
                // Here context is the bindView parameter, which shadows the field of the same
                // name.
                InfoFlowNativeAd.this.dispatchAd(context, "exads", obvaDexAd, dataBean, "", "",
                        channel,dataBean.getExtra_info());
                InfoFlowNativeAd.this.reportFeedBi("直客",
                        channel, obvaDexAd, "exads", "");
            }

            @Override
            public void onAdClicked() {
                LogUtils2.logDebug("Acme自渲染信息流广告：onAdClicked");
                if (adListener != null) {
                    adListener.onADClicked();
                }
                InfoFlowNativeAd.this.dispatchAd(context, "ckads", obvaDexAd, dataBean, "", "",
                        channel,dataBean.getExtra_info());
                InfoFlowNativeAd.this.reportFeedBi("直客",
                        channel, obvaDexAd, "ckads", "");
            }
        });
    }

    /**
     * Nothing is released; resume is likewise a no-op.
     */
    @Override
    public void destroy() {

    }

    @Override
    public String getTitle() {
        return informationAd.getTitle();
    }

    @Override
    public String getDese() {
        return informationAd.getDes();
    }

    @Override
    public String getImgUrl() {
        return informationAd.getImgUrl();
    }

    @Override
    public List<String> getImgList() {
        return informationAd.getImgList();
    }

    @Override
    public String getIconUrl() {
        // No icon is available, so an empty string is always returned.
        return "";
    }

    @Override
    public String getLogoUrl() {
        return "https://static.example/ad-material/file/dfdccdd2522a1f55c9fad05ce52db6ca.png";
    }

    @Override
    public void resume() {

    }

    @Override
    public int getAdFrom() {
        // A constant source id, distinct from the 5 and 16 of the other wrappers.
        return 0;
    }

    @Override
    public int getAdPatternType() {
        // The pattern type is a string: "3" gives 1, "1" or "2" gives 2, and any other value gives
        // 3. For example, "4" gives 3.
        if (informationAd.getAdPatternType().equals("3")) {
            return 1;
        } else if (informationAd.getAdPatternType().equals("1") || informationAd.getAdPatternType().equals("2")) {
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * @return 视频的播放时长
     */
    @Override
    public int getVideoDuration() {
        // Duration and app score are always 0 for this source.
        return 0;
    }

    @Override
    public boolean isAPP() {
        return true;
    }

    @Override
    public int getAppScore() {
        return 0;
    }

}

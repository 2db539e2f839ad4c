/*
 * Adapts a KsNativeAd to ObvaDexAdNativeData. bindView registers the container and click views for
 * show and click callbacks, which notify the app listener and report "exads" or "ckads" through
 * dispatchAd and reportFeedBi. For material type 1 it also attaches a play listener and places the
 * SDK's video view in mediaView. The getters read the ad's product name, description and images,
 * with mixed null and empty fallbacks, and translate the material type into the interface's
 * pattern numbering.
 */
package com.obvadex.ad.nativerender;

import android.content.Context;
import android.content.DialogInterface;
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
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsNativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * 快手对应的信息流自渲染广告的数据封装
 */
public class KuaishouNativeAd extends FeedRenderEventBase implements ObvaDexAdNativeData {
    /**
     * isAdValid checks this for null, but bindView, getAdPatternType, getVideoDuration and
     * getAppScore use it unchecked.
     */
    private KsNativeAd ksAd;
    private Context context;
    private ObvaDexAD obvaDexAd;
    private NewAdInfo.DataBean dataBean;
    private String channel;

    public KuaishouNativeAd(Context mContext, KsNativeAd ksAd, ObvaDexAD obvaDexAd,
                            NewAdInfo.DataBean data, String channel) {
        this.context = mContext;
        this.ksAd = ksAd;
        this.obvaDexAd = obvaDexAd;
        this.dataBean = data;
        this.channel = channel;
    }

    @Override
    public void bindImageViews(List<ImageView> imageViews, int logoId) {

    }

    @Override
    public void bindView(Context localContext, ViewGroup container, FrameLayout mediaView,
                         List<View> clickViews, NativeAdListener adListener) {
        // The SDK's own click and show callbacks drive reporting; mediaView is used only for video
        // material.
        ksAd.registerViewForInteraction(container, clickViews, new KsNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                // Events that arrive with a null ad are dropped, with no listener call, dispatch
                // or report.
                if (ksNativeAd != null) {
                    LogUtils2.logDebug("快手信息流自渲染广告 onADClicked");
                    if (adListener != null) {
                        adListener.onADClicked();
                    }
                    // Here context is the field, because this method's parameter is named
                    // localContext.
                    KuaishouNativeAd.this.dispatchAd(context, "ckads", obvaDexAd, dataBean, "", "",
                            channel, dataBean.getExtra_info());
                    KuaishouNativeAd.this.reportFeedBi("快手",
                            channel, obvaDexAd, "ckads", "");
                }
            }

            @Override
            public void onAdShow(KsNativeAd ksNativeAd) {
                if (ksNativeAd != null) {
                    LogUtils2.logDebug("快手信息流自渲染广告 onADExposed!");
                    if (adListener != null) {
                        adListener.onADExposed();
                    }
                    KuaishouNativeAd.this.dispatchAd(context, "exads", obvaDexAd, dataBean, "", "",
                            channel, dataBean.getExtra_info());
                    KuaishouNativeAd.this.reportFeedBi("快手",
                            channel, obvaDexAd, "exads", "");
                }
            }

            @Override
            public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                // Returns false for every download dialog request; the given click listener is not
                // used.
                return false;
            }

        });
        //注册视频事件监听
        if (ksAd.getMaterialType() == 1) {
            ksAd.setVideoPlayListener(new KsNativeAd.VideoPlayListener() {
                @Override
                public void onVideoPlayStart() {
                    LogUtils2.logDebugIf(true, "KS onVideoPlayStart");
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    LogUtils2.logDebugIf(true, "KS onVideoPlayError");
                    //视频播放失败的时候和原生对应回调
                    if (adListener != null) {
                        // Only the code is forwarded; extra is dropped, and video errors are
                        // neither dispatched nor reported.
                        adListener.onADError("KS information play error:" + code);
                    }
                }

                @Override
                public void onVideoPlayComplete() {
                    LogUtils2.logDebugIf(true, "KS onVideoPlayComplete");
                }
            });

            //获取广告视频
            KsAdVideoPlayConfig adVideoPlayConfig =
                    new KsAdVideoPlayConfig.Builder()
                            .videoSoundEnable(false)
                            .dataFlowAutoStart(false)
                            .build();

            //设置配置
            View videoView = ksAd.getVideoView(localContext, adVideoPlayConfig);
            // A view that already has a parent cannot be added again, so the frame is left as it
            // is on rebind. When a new view is attached, mediaView must be non-null.
            if (videoView != null && videoView.getParent() == null) {
                mediaView.removeAllViews();
                mediaView.addView(videoView);
            }
        }
    }

    @Override
    public void destroy() {

    }

    @Override
    public String getTitle() {
        // The title comes from the product name. Fallbacks differ: title and image URL give an
        // empty string, while description and icon URL give null.
        if (isAdValid()) {
            return ksAd.getProductName();
        }
        return "";
    }

    @Override
    public String getDese() {
        if (isAdValid()) {
            return ksAd.getAdDescription();
        }
        return null;
    }

    @Override
    public String getImgUrl() {
        // Only the first image is used; a missing or empty list gives an empty string.
        if (isAdValid() && ksAd.getImageList() != null && !ksAd.getImageList().isEmpty()) {
            return ksAd.getImageList().get(0).getImageUrl();
        }
        return "";
    }

    @Override
    public List<String> getImgList() {
        if (isAdValid()) {
            // A new list is built on each call and is empty when the SDK has no image list, so
            // this method never returns null.
            List<String> imgList = new ArrayList<>();
            if (ksAd.getImageList() != null) {
                for (int i = 0; i < ksAd.getImageList().size(); i++) {
                    imgList.add((ksAd.getImageList().get(i)).getImageUrl());
                }
            }
            return imgList;
        }
        return new ArrayList<>();
    }

    @Override
    public String getIconUrl() {
        if (isAdValid()) {
            return ksAd.getAppIconUrl();
        }
        return null;
    }

    @Override
    public String getLogoUrl() {
        return "https://static.example/ad-material/file/8748dd9208d4458f4330d0b5fafc63ec.png";
    }

    @Override
    public void resume() {

    }

    @Override
    public int getAdFrom() {
        // A constant source id, distinct from the other wrappers' values.
        return 16;
    }

    @Override
    public int getAdPatternType() {
        // Material 1 gives 3, material 2 gives 1, and anything else gives 2. For example, material
        // 0 gives 2.
        if (ksAd.getMaterialType() == 1) {
            return 3;
        } else if (ksAd.getMaterialType() == 2) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * @return 视频的播放时长
     */
    @Override
    public int getVideoDuration() {
        return ksAd.getVideoDuration();
    }

    @Override
    public boolean isAPP() {
        return true;
    }

    @Override
    public int getAppScore() {
        // The cast drops any fraction toward zero, so a score of 4.5 becomes 4.
        return (int) ksAd.getAppScore();
    }

    private boolean isAdValid() {
        return ksAd != null;
    }
}

/*
 * Wraps an SDK NativeUnifiedADData behind ObvaDexAdNativeData so the app can render the ad with
 * its own views. bindView puts a NativeAdContainer above the app's container, reusing one if it is
 * already there. It binds the ad and click views to that container and registers exposure, click
 * and error callbacks. These callbacks notify the app listener and report event codes "exads",
 * "ckads" or "rade" through the inherited dispatchAd and reportFeedBi. For SDK pattern type 2 it
 * also binds a MediaView inside the supplied FrameLayout. The getters read the wrapped ad, and
 * getAdPatternType translates its pattern numbering into the interface's.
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
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.List;

/***
 * 广点通对应的自渲染信息流广告对象
 */
public class GdtNativeAd extends FeedRenderEventBase implements ObvaDexAdNativeData {
    /**
     * The wrapped SDK ad. Most getters check it with isAdValid, but bindView, bindImageViews,
     * getAdPatternType, getVideoDuration and getAppScore dereference it directly.
     */
    private NativeUnifiedADData gdtAd;
    private Context context;
    /**
     * obvaDexAd, dataBean and channel are passed unchanged to every dispatchAd and reportFeedBi
     * call; dataBean also supplies the extra info string.
     */
    private ObvaDexAD obvaDexAd;
    private NewAdInfo.DataBean dataBean;
    private String channel;

    /**
     * Only stores references; no SDK call is made until bindView.
     */
    public GdtNativeAd(Context mContext, NativeUnifiedADData gdtAd, ObvaDexAD obvaDexAd,
                       NewAdInfo.DataBean data, String channel) {
        this.context = mContext;
        this.gdtAd = gdtAd;
        this.obvaDexAd = obvaDexAd;
        this.dataBean = data;
        this.channel = channel;
    }

    @Override
    public void bindImageViews(List<ImageView> imageViews, int logoId) {
        // Passes straight to the SDK without the null check the getters use.
        this.gdtAd.bindImageViews(imageViews, logoId);
    }

    @Override
    public void bindView(Context context, ViewGroup container, FrameLayout mediaView,
                         List<View> clickViews, NativeAdListener adListener) {
        //将广点通的广告元素绑定到父布局上面
        NativeAdContainer nativeAdContainer = null;
        // A second bindView on the same container finds the wrapper added by the first call and
        // reuses it, so containers are never nested.
        if (container.getParent() instanceof NativeAdContainer) {
            nativeAdContainer = (NativeAdContainer) container.getParent();
            LogUtils2.logDebugIf(true,
                    "优量汇信息流自渲染广告已经包含NativeAdContainer了！");
        } else {
            nativeAdContainer = new NativeAdContainer(context);
            //使用上层的父容器的layoutParams作为本身的父布局的布局参数
            ViewGroup.LayoutParams containerLayoutParams = container.getLayoutParams();
            // The wrapper gets a plain copy of the container's size params, while the container
            // keeps its original params object inside the wrapper.
            ViewGroup.LayoutParams tempParams = new ViewGroup.LayoutParams(containerLayoutParams);
            //原来的布局父布局里面添加一层父布局
            ViewGroup containerParent = (ViewGroup) container.getParent();
            // The index must be read before removeView, and the container must leave its old
            // parent before nativeAdContainer.addView, because an Android view can have only one
            // parent. The wrapper then takes the container's old slot.
            int containerIndex = containerParent.indexOfChild(container);
            containerParent.removeView(container);
            containerParent.addView(nativeAdContainer, containerIndex, tempParams);
            nativeAdContainer.addView(container);
            LogUtils2.logDebugIf(true,
                    "优量汇信息流自渲染广告自渲染第一次bindView了！");
        }
        // Serves only as a source of width and height 0; the SDK receives a new 0 x 0
        // FrameLayout.LayoutParams as its third argument.
        ViewGroup.LayoutParams clickParams = new ViewGroup.LayoutParams(0, 0);
        gdtAd.bindAdToView(context, nativeAdContainer,
                new FrameLayout.LayoutParams(
                        clickParams.width, clickParams.height), clickViews);
        // Each event notifies the app listener first, when it is non-null, and then dispatches and
        // reports the matching event code.
        gdtAd.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                LogUtils2.logDebug("优量汇信息流自渲染广告 onADExposed");
                if (adListener != null) {
                    adListener.onADExposed();
                }
                // Successful events pass empty strings for the error code and message.
                GdtNativeAd.this.dispatchAd(context, "exads", obvaDexAd,
                        dataBean, "", "", channel,dataBean.getExtra_info());
                GdtNativeAd.this.reportFeedBi("广点通",
                        channel, obvaDexAd, "exads", "");
            }

            @Override
            public void onADClicked() {
                LogUtils2.logDebug("优量汇信息流自渲染广告 onADClicked");
                if (adListener != null) {
                    adListener.onADClicked();
                }
                GdtNativeAd.this.dispatchAd(context, "ckads", obvaDexAd,
                        dataBean, "", "", channel,dataBean.getExtra_info());
                GdtNativeAd.this.reportFeedBi("广点通",
                        channel, obvaDexAd, "ckads", "");

            }

            @Override
            public void onADError(AdError adError) {
                // Stays empty when the SDK passes a null error, so dispatch and report still get a
                // non-null message.
                String errorMsg = "";
                if (adError != null) {
                    errorMsg = adError.getErrorMsg();
                }
                LogUtils2.logDebug("优量汇信息流自渲染广告 onADError：" + errorMsg);
                // Ad errors use the fixed code 10003 with the SDK message and are only dispatched
                // and reported; the app listener is not told.
                GdtNativeAd.this.dispatchAd(context, "rade", obvaDexAd, dataBean,
                        "10003", errorMsg, channel,dataBean.getExtra_info());
                GdtNativeAd.this.reportFeedBi("广点通",
                        channel, obvaDexAd, "rade", errorMsg);
            }

            @Override
            public void onADStatusChanged() {
            }
        });

        // Only SDK value 2 leads to video binding; getAdPatternType maps the same value to 3.
        int adType = gdtAd.getAdPatternType();
        if (adType == 2) {
            if (mediaView != null) {
                // A new MediaView is created on each call, and removeAllViews clears whatever the
                // frame held before.
                MediaView videoView = new MediaView(context);
                mediaView.removeAllViews();
                mediaView.addView(videoView);

                VideoOption.Builder builder = new VideoOption.Builder();
                // Autoplay policy 0 is passed through. The feed video plays with sound, the detail
                // page is muted, and a cover image is shown with no progress bar.
                builder.setAutoPlayPolicy(0);
                builder.setAutoPlayMuted(false);
                builder.setDetailPageMuted(true);
                builder.setNeedCoverImage(true);
                builder.setNeedProgressBar(false);
                builder.setEnableDetailPage(true);
                //是否启用手势功能
                builder.setEnableUserControl(false);

                VideoOption videoOption = builder.build();
                // 初始化视频素材广告，设置视频播放相关的参数，视频广告素材加载完成回调接口NativeADMediaListener
                gdtAd.bindMediaView(videoView, videoOption, new NativeADMediaListener() {
                    @Override
                    public void onVideoInit() {
                        LogUtils2.logDebugIf(true, "GDT onVideoInit");
                    }

                    @Override
                    public void onVideoLoading() {
                        LogUtils2.logDebugIf(true, "GDT onVideoLoading");
                    }

                    @Override
                    public void onVideoReady() {
                        LogUtils2.logDebugIf(true, "GDT onVideoReady");
                    }

                    @Override
                    public void onVideoLoaded(int videoDuration) {
                        LogUtils2.logDebug("GDT onVideoLoaded:" + videoDuration);
                    }

                    @Override
                    public void onVideoStart() {
                        LogUtils2.logDebugIf(true, "GDT onVideoStart");
                    }

                    @Override
                    public void onVideoPause() {
                        LogUtils2.logDebugIf(true, "GDT onVideoPause");
                    }

                    @Override
                    public void onVideoResume() {
                        LogUtils2.logDebugIf(true, "GDT onVideoResume");
                    }

                    @Override
                    public void onVideoCompleted() {
                        LogUtils2.logDebugIf(true, "GDT onVideoCompleted");
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        // Video errors go to the app listener as onADError with the SDK message
                        // but are not dispatched or reported.
                        LogUtils2.logDebug("优量汇信息流自渲染广告 onVideoError:" + adError.getErrorMsg());
                        if (adListener != null) {
                            adListener.onADError(adError.getErrorMsg());
                        }
                    }

                    @Override
                    public void onVideoClicked() {
                        LogUtils2.logDebugIf(true, "GDT onVideoClicked");
                    }
                });
            } else if (adListener != null) {
                // With a video ad and no FrameLayout, nothing is played; the listener gets this
                // message while the ad event listener stays registered.
                adListener.onADError("App展示广告的容器为null,请检查一下传入的FrameLayout");
            }
        }
    }

    @Override
    public void destroy() {
        // Without an ad there is nothing to release, so the call does nothing.
        if (isAdValid()) {
            gdtAd.destroy();
        }
    }

    @Override
    public String getTitle() {
        // Fallbacks differ when gdtAd is null: title and image list give null, while description,
        // image URL and icon URL give an empty string.
        if (isAdValid()) {
            return gdtAd.getTitle();
        }
        return null;
    }

    @Override
    public String getDese() {
        if (isAdValid()) {
            return gdtAd.getDesc();
        }
        return "";
    }

    @Override
    public String getImgUrl() {
        if (isAdValid()) {
            return gdtAd.getImgUrl();
        }
        return "";
    }

    @Override
    public List<String> getImgList() {
        if (isAdValid()) {
            return gdtAd.getImgList();
        }
        return null;
    }

    @Override
    public String getIconUrl() {
        if (isAdValid()) {
            return gdtAd.getIconUrl();
        }
        return "";
    }

    @Override
    public String getLogoUrl() {
        // A fixed URL, independent of the ad's content.
        return "http://static.example/ad-material/images/zkp1JsToJU37lxHCBCzosOHT7USjRolu2Qgx5D7n.png";
    }

    @Override
    public void resume() {
        if (isAdValid()) {
            gdtAd.resume();
        }
    }

    private boolean isAdValid() {
        return gdtAd != null;
    }

    @Override
    public int getAdFrom() {
        // A constant source id; InfoFlowNativeAd returns 0 and KuaishouNativeAd 16.
        return 5;
    }

    @Override
    public int getAdPatternType() {
        // SDK 2 gives 3, SDK 1 or 4 gives 1, and anything else gives 2. For example, SDK 3 falls
        // through to 2.
        if (gdtAd.getAdPatternType() == 2) {
            return 3;
        } else if (gdtAd.getAdPatternType() == 1 ||
                gdtAd.getAdPatternType() == 4) {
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
        // Returned exactly as the SDK gives it, with no unit conversion.
        return gdtAd.getVideoDuration();
    }

    @Override
    public boolean isAPP() {
        // Always true, whatever the ad's content.
        return true;
    }

    @Override
    public int getAppScore() {
        return gdtAd.getAppScore();
    }
}

package com.obvadex.b.main.info;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

/** One self-rendered feed ad: its texts and images, and the binding of the app's views to it. */
public interface ObvaDexAdNativeData {
    void bindImageViews(List<ImageView> imageViews, int logoId);

    void bindView(Context context, ViewGroup container, FrameLayout mediaView, List<View> clickViews, NativeAdListener listener);

    void destroy();

    String getTitle();

    String getDese();

    String getImgUrl();

    List<String> getImgList();

    String getIconUrl();

    String getLogoUrl();

    void resume();

    int getAdFrom();

    int getAdPatternType();

    int getVideoDuration();

    boolean isAPP();

    int getAppScore();
}

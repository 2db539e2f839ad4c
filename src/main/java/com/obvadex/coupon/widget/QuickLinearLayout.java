/*
 * Builds one inflated row per quick-activity item in a vertical LinearLayout. Each row shows a
 * title with progress, a hint, an optional icon and a button. The button's background reflects the
 * item's status. A click on the button routes by the item's type to the home tab or the red-packet
 * page, or closes the host screen.
 */
package com.obvadex.coupon.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dn.drouter.ARouteHelper;
import com.obvadex.base.utils.glide.GlideUtils;
import com.obvadex.common.utils.DensityUtils;
import com.obvadex.coupon.R;
import com.obvadex.coupon.bean.DataVideo;

import java.util.List;

/**
 * 快捷活动展示
 *
 **/
public class QuickLinearLayout extends LinearLayout {
    public QuickLinearLayout(Context context) {
        this(context, null);
    }

    public QuickLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public QuickLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * 设置任务列表
     */
    public void setDataList(List<DataVideo> list) {
        // A null or empty list returns before removeAllViews, so the previous rows stay on screen.
        if (list == null || list.size() == 0) {
            return;
        }
        removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            DataVideo bean = list.get(i);
            // Inflating with a null parent drops the layout's root params, which is why explicit
            // params are set on the view before adding it.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.coupon_act_layout, null);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // Only rows after the first get the 7dp gap, so the list starts flush with the top.
            if (i > 0) {
                params.topMargin = DensityUtils.dip2px(7);
            }

            TextView tvTaskTitle = view.findViewById(R.id.tv_look_video_title);
            // Formats as title(already/need). For example, title "Video" with already 1 and need 3
            // gives "Video(1/3)".
            tvTaskTitle.setText(String.format("%s(%s/%s)",bean.title, bean.already, bean.need));

            TextView tvTaskTitleHint = view.findViewById(R.id.tv_look_video_hint);
            tvTaskTitleHint.setText(bean.titleHint);

            ImageView ivTaskIcon = view.findViewById(R.id.iv_video);
            // An empty or null logo skips loading, leaving whatever image the layout defines.
            if (!TextUtils.isEmpty(bean.logo)) {
                GlideUtils.loadImageView(getContext(), bean.logo, ivTaskIcon);
            }

            TextView tvBtn = view.findViewById(R.id.tv_look_video_get_coupon);
            // Status 1 shows the green button; every other status is gray. The click listener is
            // attached in both cases.
            tvBtn.setBackgroundResource(bean.status == 1 ? R.drawable.coupon_icon_btn_green : R.drawable.coupon_icon_btn_gray);
            tvBtn.setOnClickListener((v -> taskOnClick(bean)));

            view.setLayoutParams(params);
            this.addView(view);
        }
    }

    /**
     * 任务 item的点击事件
     */
    private void taskOnClick(DataVideo bean) {
        // Type 1 invokes onHomeItemView on the main activity class, type 2 opens the red-packet
        // route, and types 5 and 6 close the host. Every other type does nothing.
        switch (bean.type) {
            case 1: //首页
                ARouteHelper.invoke("com.obvadex.main.ui.MainActivity", "onHomeItemView");
                break;
            case 2: //红包页
                ARouter.getInstance().build("/red/redPacket").navigation();
                break;
            case 5:
            case 6: //关闭当前页面
                // The cast succeeds only if this view was inflated with the Activity itself. A
                // wrapped context throws, the exception is swallowed, and nothing closes.
                try {
                    Activity activity = (Activity) getContext();
                    activity.finish();
                } catch (Exception ignored) {
                }
                break;
            default:
                break;
        }
    }

}

/*
 * Renders the coupon center's task list as one inflated row per TaskInfo in a vertical
 * LinearLayout. Each row has a title, an optional icon and a status-colored button. A click on the
 * button routes by the task's type, except at status 2, where it only shows a toast.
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
import com.obvadex.base.utils.ToastUtil;
import com.obvadex.base.utils.glide.GlideUtils;
import com.obvadex.common.utils.DensityUtils;
import com.obvadex.coupon.R;
import com.obvadex.coupon.bean.CouponCenterBean;

import java.util.List;

/**
 * 任务完成展示
 *
 **/
public class TaskLinearLayout extends LinearLayout {
    public TaskLinearLayout(Context context) {
        this(context, null);
    }

    public TaskLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public TaskLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * 设置任务列表
     */
    public void setDataList(List<CouponCenterBean.TaskData.TaskInfo> list) {
        // Null or empty input returns early without clearing, so stale rows remain.
        if (list == null || list.size() == 0) {
            return;
        }
        removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            CouponCenterBean.TaskData.TaskInfo bean = list.get(i);
            // The row is inflated with a null parent, so its root params are lost and must be set
            // explicitly before it is added.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.coupon_task_item, null);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            if (i > 0) {
                // The 7dp top margin applies from the second row on, spacing rows without a gap
                // above the first.
                params.topMargin = DensityUtils.dip2px(7);
            }
            TextView tvTaskTitle = view.findViewById(R.id.tv_task_title);
            tvTaskTitle.setText(bean.title);
            ImageView ivTaskIcon = view.findViewById(R.id.iv_task_icon);
            // The icon loads only for a non-empty logo URL; otherwise the layout's default image
            // stays.
            if (!TextUtils.isEmpty(bean.logo)) {
                GlideUtils.loadImageView(getContext(), bean.logo, ivTaskIcon);
            }
            TextView tvBtn = view.findViewById(R.id.tv_task_btn);
            // Status 1 gets the green background and any other value gray. Clicks still reach
            // taskOnClick for every status.
            tvBtn.setBackgroundResource(bean.status == 1 ? R.drawable.coupon_icon_btn_green : R.drawable.coupon_icon_btn_gray);
            tvBtn.setOnClickListener((v -> {
                taskOnClick(bean);
            }));
            view.setLayoutParams(params);
            this.addView(view);
        }
    }

    /**
     * 任务 item的点击事件
     */
    private void taskOnClick(CouponCenterBean.TaskData.TaskInfo bean) {
        // Status 2 stops here with a toast saying today's ticket limit is reached and to come back
        // tomorrow, so no navigation happens for it.
        if (bean.status == 2) {
            ToastUtil.show(getContext(), "今日奖券领取已达上，请明日再来");
            return;
        }
        // Type 1 calls onHomeItemView on the main activity class and type 2 navigates to the
        // red-packet route. Types 5 and 6 finish the host, and unlisted types are ignored.
        switch (bean.type) {
            case 1: //首页
                ARouteHelper.invoke("com.obvadex.main.ui.MainActivity", "onHomeItemView");
                break;
            case 2: //红包页
                ARouter.getInstance().build("/red/redPacket").navigation();
                break;
            case 5:
            case 6: //关闭当前页面
                try {
                    // Works only when the view's context is the Activity itself. Otherwise the
                    // ClassCastException is caught silently and the page stays open.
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

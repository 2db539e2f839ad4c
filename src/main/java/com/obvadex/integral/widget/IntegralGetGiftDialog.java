/*
 * Lists the offer apps from IntegralDataSupply, each with an install or open button and the
 * coupons it grants, plus their total. Tapping a row registers install and activation callbacks
 * with AppMonitor, then launches, installs or downloads the app. A direct launch or either
 * callback sets clickStart, and the tap sets dataBeanCurrent. onResume then opens an
 * IntegralCouponRewardDialog for that app, whose cancel callback closes this dialog and fires this
 * dialog's listener. showDialog drops calls made within 5 s of the last shown dialog.
 */
package com.obvadex.integral.widget;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.base.utils.ToastUtil;
import com.obvadex.base.utils.glide.GlideUtils;
import com.obvadex.common.download.DownloadHelper;
import com.obvadex.common.utils.DensityUtils;
import com.obvadex.common.views.StrokeTextView;
import com.obvadex.integral.R;
import com.obvadex.integral.api.IntegralHttp;
import com.obvadex.integral.bean.IntegralBean;
import com.obvadex.integral.databinding.IntegralDialogGiftBinding;
import com.obvadex.integral.listener.InstallListener;
import com.obvadex.integral.manager.AppMonitor;
import com.obvadex.integral.manager.IntegralDataSupply;
import com.obvadex.integral.manager.IntegralDownLoadManager;
import com.obvadex.integral.util.IntegralApkUtils;
import com.obvadex.integral.util.IntegralLogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 领取优惠券弹框
 */
public class IntegralGetGiftDialog extends AbstractFragmentDialog<IntegralDialogGiftBinding> {

    private CancelListener cancelListener;

    private List<IntegralBean.DataBean> beanList = new ArrayList<>();
    private IntegralBean.DataBean dataBeanCurrent;
    /**
     * Set by a direct launch or by an AppMonitor install or activation callback and never cleared;
     * with dataBeanCurrent non-null it makes onResume open the reward dialog.
     */
    private boolean clickStart = false;

    /**
     * 上次展示弹框的时间
     */
    private static long upShowDialogTime = 0;
    /**
     * 获得的优惠券总数
     */
    private int totalCouponNum;
    /**
     * Kept so onResume does not add another reward dialog while one exists and is not hidden.
     */
    private IntegralCouponRewardDialog integralCouponRewardDialog;


    public static void showDialog(FragmentActivity activity, CancelListener cancelListener) {
        //5s 内不重复弹出
        if (System.currentTimeMillis() - upShowDialogTime < 5 * 1000) {
            return;
        }
        //判断当前是否可以展示弹框
        if (activity == null || activity.isFinishing()) {
            return;
        }
        upShowDialogTime = System.currentTimeMillis();
        IntegralGetGiftDialog fragmentDialog = new IntegralGetGiftDialog();
        fragmentDialog.setCancelListener(cancelListener);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state.
        transaction.add(fragmentDialog, "integralDialog").commitAllowingStateLoss();
    }

    public IntegralGetGiftDialog() {
        super(false, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.integral_dialog_gift;
    }

    @Override
    protected void initView() {
        beanList = IntegralDataSupply.getInstance().getDataBeans();
        // A null list closes the dialog; an empty list still shows, with no rows and a total of
        // ×0.
        if (beanList == null) {
            disMissDialog();
            return;
        }
        dataBinding.ivClose.setOnClickListener(v -> disMissDialog());

        dataBinding.ivClose.setVisibility(View.GONE);
        dataBinding.llData.setVisibility(View.GONE);
        dataBinding.tvAllowHint.setVisibility(View.GONE);
        dataBinding.llCompleteHint.setVisibility(View.GONE);

        dataBinding.tvAllowHint.setText(String.format("请务必允许\"%s\"安装应用", getString(R.string.app_name)));

        //3s 后设置关闭按钮出现
        dataBinding.ivClose.postDelayed(() -> dataBinding.ivClose.setVisibility(View.VISIBLE), 3 * 1000);

        try {
            int gifId = R.drawable.integral_gif_one;
            // GIF by row count: one for 0 or 1 rows, two for 2 rows, three for 3 or more.
            if (beanList.size() == 2) {
                gifId = R.drawable.integral_gif_two;
            } else if (beanList.size() >= 3) {
                gifId = R.drawable.integral_gif_three;
            }

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // The margins and the bottom padding place the row column inside the GIF art.
            params.leftMargin = DensityUtils.dip2px(65);
            //除去关闭按钮的一部分
            params.rightMargin = DensityUtils.dip2px(70);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            dataBinding.llData.setPadding(0, 0, 0, DensityUtils.dip2px(10));
            dataBinding.llData.setLayoutParams(params);

            GifDrawable gifFromResource = new GifDrawable(getResources(), gifId);
            // Plays once; its end reveals the rows and both hints. If loading throws, the rows are
            // still built but stay hidden, and only the close button appears after 3 s.
            gifFromResource.setLoopCount(1);
            gifFromResource.addAnimationListener(loopNumber -> {
                dataBinding.llData.setVisibility(View.VISIBLE);
                dataBinding.tvAllowHint.setVisibility(View.VISIBLE);
                dataBinding.llCompleteHint.setVisibility(View.VISIBLE);
            });
            dataBinding.ivGifBg.setImageDrawable(gifFromResource);
        } catch (IOException e) {
            e.printStackTrace();
        }
        dataBinding.llData.removeAllViews();
        addIntegralItem();
    }

    @SuppressLint("DefaultLocale")
    private void addIntegralItem() {
        // Adds one row per bean. Coupons are 1 for status 5 and 3 otherwise, summed into
        // totalCouponNum: statuses 5, 2 and 3 give 1+3+3, shown as ×7. The button gets the install
        // label for status 4 or below, and the open label otherwise or whenever the package is
        // installed.
        for (int i = 0; i < beanList.size(); i++) {
            IntegralBean.DataBean dataBean = beanList.get(i);
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.integral_dialog_gift_item, null);
            LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            if (i > 0) {
                // Spacing goes only between rows, not above the first row.
                itemLayoutParams.topMargin = DensityUtils.dip2px(10);
            }
            itemView.setLayoutParams(itemLayoutParams);
            ImageView ivIcon = itemView.findViewById(R.id.iv_app_logo);
            if (!TextUtils.isEmpty(dataBean.appIcon)) {
                GlideUtils.loadImageView(getContext(), dataBean.appIcon, ivIcon);
            }

            TextView tvName = itemView.findViewById(R.id.tv_app_name);
            tvName.setText(dataBean.name);
            StrokeTextView tvOpen = itemView.findViewById(R.id.tv_btn);
            tvOpen.setText(dataBean.status <= 4 ? "安装并体验" : "立即体验");
            if (IntegralApkUtils.isAppInstalled(dataBean.pkg)) {
                tvOpen.setText("立即体验");
            }
            tvOpen.setOnClickListener(v -> {
                integralItemClick(dataBean);
            });

            TextView tvCouponNum = itemView.findViewById(R.id.tv_coupon_num);
            if (dataBean.status == 5) {
                tvCouponNum.setText(String.format("×%d", 1));
                totalCouponNum += 1;
            } else {
                tvCouponNum.setText(String.format("×%d", 3));
                totalCouponNum += 3;
            }
            dataBinding.llData.addView(itemView);
        }
        dataBinding.tvTotalCouponNum.setText(String.format("×%d", totalCouponNum));
    }

    private void integralItemClick(IntegralBean.DataBean bean) {
        // Registered before the launch or install starts. installComplete raises a status of 4 or
        // below to 4, leaves 5 alone, and reports status 4. activateComplete sets the status to 5,
        // reports it and calls appActivateReport. Both set clickStart and dataBeanCurrent, so the
        // next onResume opens the reward dialog.
        dataBeanCurrent = bean;
        //后台监听安装应用回调
        AppMonitor.getInstance().registerInstallListener(bean.pkg, new InstallListener() {
            @Override
            public void installComplete(String packageName) {
                IntegralLogUtils.i("integralLog", "  AppMonitor installComplete ");
                clickStart = true;
                //只能是最大4，不能到激活
                if (bean.status <= 4) {
                    bean.status = 4;
                }

                //上传状态安装状态
                IntegralHttp.intervalReport(bean.pkg, bean.name, bean.downloadUrl, bean.deepLink,
                        bean.appIcon, 4, bean.type, bean.text, bean.desc);
                dataBeanCurrent = bean;
            }

            @Override
            public void activateComplete(String packageName) {
                dataBeanCurrent = bean;
                clickStart = true;
                bean.status = 5;
                //上传状态激活状态
                IntegralHttp.intervalReport(bean.pkg, bean.name, bean.downloadUrl, bean.deepLink, bean.appIcon, 5,
                        bean.type, bean.text, bean.desc);
                IntegralDataSupply.getInstance().appActivateReport(bean);
            }
        });
        // Installed: launch by deep link, or by package name with a status 5 report; then
        // clickStart is set and appActivateReport runs on either path, leaving bean.status
        // unchanged. Not installed: install a finished download, or show a toast and start a
        // background download.
        if (IntegralApkUtils.isAppInstalled(bean.pkg)) {
            //启动应用
            if (!TextUtils.isEmpty(bean.deepLink)) {
                IntegralApkUtils.startAppBySchema(bean.deepLink);
            } else if (!TextUtils.isEmpty(bean.pkg)) {
                IntegralApkUtils.startAppByPackageName(bean.pkg);

                //上传状态激活状态
                IntegralHttp.intervalReport(bean.pkg, bean.name, bean.downloadUrl,
                        bean.deepLink, bean.appIcon, 5, bean.type, bean.text, bean.desc);
            }
            clickStart = true;
            IntegralDataSupply.getInstance().appActivateReport(bean);
        } else {
            //去下载
            if (DownloadHelper.isDownloadComplete(bean.downloadUrl)) {
                if (DownloadHelper.isDownloadComplete(bean.downloadUrl)) {
                    String apkPath = DownloadHelper.getDownloadCompletePath(bean.downloadUrl);
                    DownloadHelper.installApp(getContext(), apkPath);
                }
            } else {
                ToastUtil.show(getContext(), "下载中...");
                //从后台下载
                IntegralDownLoadManager downLoadManager = new IntegralDownLoadManager();
                downLoadManager.downLoadApk(bean, null);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        // With no live activity there is nothing to show the reward dialog on.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (clickStart && dataBeanCurrent != null) {
            //避免重复创建
            if (integralCouponRewardDialog == null || integralCouponRewardDialog.isHidden()) {
                integralCouponRewardDialog = new IntegralCouponRewardDialog().setBean(dataBeanCurrent)
                        .setCancelListener(
                                () -> {
                                    disMissDialog();
                                    if (cancelListener != null) {
                                        cancelListener.onCancel();
                                    }
                                });
                integralCouponRewardDialog.show(activity.getSupportFragmentManager(), null);
            }
        }
    }

    public IntegralGetGiftDialog setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected boolean isUseDataBinding() {
        return true;
    }
}

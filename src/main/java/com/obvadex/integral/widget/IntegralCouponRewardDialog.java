/*
 * Shows the coupon reward for one offer app, which must be set through setBean before the dialog
 * is shown. Setup requests the reward from the server and plays a one-shot GIF. When the GIF ends
 * it shows an open-app button for status 4 or below, or a collect button for status 5. Opening
 * launches the app if it is installed, otherwise it installs or downloads it; after a launch,
 * onResume switches to the collect state and requests the reward again. The response may set
 * fitWithdraw, which the collect button reads to show a withdraw notice.
 */
package com.obvadex.integral.widget;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dn.drouter.ARouteHelper;
import com.dn.sdk.AdLoadManager;
import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.base.utils.glide.GlideUtils;
import com.obvadex.common.download.DownloadHelper;
import com.obvadex.integral.IntegralManager;
import com.obvadex.integral.R;
import com.obvadex.integral.api.IntegralHttp;
import com.obvadex.integral.bean.IntegralBean;
import com.obvadex.integral.databinding.IntegralDialogCouponRewardBinding;
import com.obvadex.integral.manager.IntegralDownLoadManager;
import com.obvadex.integral.util.IntegralApkUtils;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

public class IntegralCouponRewardDialog extends AbstractFragmentDialog<IntegralDialogCouponRewardBinding> {

    private CancelListener cancelListener;
    private IntegralBean.DataBean bean;
    /**
     * Set only after startApp launches an installed app; lets onResume tell a return from that
     * launch apart from other resumes.
     */
    private boolean startAppClick = false;
    /**
     * True once a reward response has matchWithDraw while the bean status is 5; never set back to
     * false here.
     */
    public boolean fitWithdraw = false;

    public IntegralCouponRewardDialog() {
        super(false, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.integral_dialog_coupon_reward;
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void initView() {
        // setBean must be called before showing; without a bean the dialog closes at once.
        if (bean == null) {
            disMissDialog();
            return;
        }
        dataBinding.ivClose.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            disMissDialog();
        });

        // Everything but the GIF starts hidden: the close button appears after 3 s, the rest when
        // the GIF ends. The coupon count shown is 1 for status above 4, otherwise 3.
        dataBinding.ivClose.setVisibility(View.GONE);
        dataBinding.ivIconGet.setVisibility(View.GONE);
        dataBinding.rlData.setVisibility(View.GONE);
        dataBinding.clOpenApp.setVisibility(View.GONE);
        //当前应用获得的优惠券
        dataBinding.tvCouponNum.setText(String.format("×%d", (bean.status > 4 ? 1 : 3)));
        //获取优惠券领取奖励
        getCouponReward(bean);

        //10s后刷新广告配置
        dataBinding.ivClose.postDelayed(() -> AdLoadManager.getInstance().refreshAdConfig(), 10 * 1000);

        if (!TextUtils.isEmpty(bean.appIcon)) {
            GlideUtils.loadImageView(getContext(), bean.appIcon, dataBinding.ivAppLogo);
        }
        dataBinding.tvAppName.setText(bean.name);
        dataBinding.ivIconOpenTaste.setOnClickListener(v -> {
            startApp(bean);
        });

        dataBinding.ivIconGet.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            FragmentActivity activity = getActivity();
            if (activity != null && bean != null) {
                //如果有兑换提现提示
                if (fitWithdraw) {
                    IntegralWithdrawNotifyDialog.showDialog(activity);
                }

                //如果已经启动了
                if (bean.status == 5) {
                    // Only for an already launched app is the named provider method invoked with
                    // the activity before the dialog closes.
                    ARouteHelper.build("com.obvadex.integral.provider.IntegralProvider.giftCloseAfterShowInterstitial").invoke(activity);
                }
                disMissDialog();
            }

        });

        //3s 后设置关闭按钮出现
        dataBinding.ivClose.postDelayed(() -> dataBinding.ivClose.setVisibility(View.VISIBLE), 3 * 1000);

        try {
            // Loop count 1 plays the GIF once; at its end the data area appears, the light spins
            // endlessly at 5 s per turn, and the status picks the button. If loading throws, the
            // data area and buttons stay hidden and only the close button appears.
            GifDrawable gifFromResource = new GifDrawable(getResources(), R.drawable.integral_gif_three);
            gifFromResource.setLoopCount(1);
            gifFromResource.addAnimationListener(loopNumber -> {
                dataBinding.rlData.setVisibility(View.VISIBLE);
                //灯光旋转
                IntegralAnimUtils.rotateView(dataBinding.ivLight, 5 * 1000, null);

                if (bean.status <= 4) {
                    dataBinding.clOpenApp.setVisibility(View.VISIBLE);
                }

                if (bean.status == 5) {
                    dataBinding.ivIconGet.setVisibility(View.VISIBLE);
                }
            });
            dataBinding.ivGifBg.setImageDrawable(gifFromResource);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void startApp(IntegralBean.DataBean dataBean) {
        // Installed: launch by deep link, or by package name with a status 5 report; either way
        // mark status 5 so onResume shows the collect state. Not installed: install a finished
        // download or start a background one, leaving the status as it is.
        if (IntegralApkUtils.isAppInstalled(dataBean.pkg)) {
            //启动应用
            if (!TextUtils.isEmpty(dataBean.deepLink)) {
                IntegralApkUtils.startAppBySchema(dataBean.deepLink);
            } else if (!TextUtils.isEmpty(dataBean.pkg)) {
                IntegralApkUtils.startAppByPackageName(dataBean.pkg);
                //上传状态激活状态
                IntegralHttp.intervalReport(dataBean.pkg
                        , dataBean.name, dataBean.downloadUrl, dataBean.deepLink
                        , dataBean.appIcon, 5, dataBean.type, dataBean.text, dataBean.desc);
            }
            startAppClick = true;
            dataBean.status = 5;
        } else {
            //去下载
            if (DownloadHelper.isDownloadComplete(dataBean.downloadUrl)) {
                if (DownloadHelper.isDownloadComplete(dataBean.downloadUrl)) {
                    String apkPath = DownloadHelper.getDownloadCompletePath(dataBean.downloadUrl);
                    DownloadHelper.installApp(getContext(), apkPath);
                }
            } else {
                //从后台下载
                IntegralDownLoadManager downLoadManager = new IntegralDownLoadManager();
                downLoadManager.downLoadApk(dataBean);
            }
        }
    }

    /**
     * 获得优惠券
     */
    private void getCouponReward(IntegralBean.DataBean bean) {
        // Observed with this dialog as owner. Every response, even null, reloads the offer list;
        // fitWithdraw is only ever set to true here.
        IntegralHttp.getRewardCoupon(bean.pkg, bean.status)
                .observe(this, getCouponBean -> {
                    if (getCouponBean != null && getCouponBean.matchWithDraw && bean.status == 5) {
                        fitWithdraw = true;
                    }
                    //更新优惠券列表信息
                    IntegralManager.getInstance().preLoadIntegralList();
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // startAppClick is never cleared, so after a launch each resume repeats this step: the
        // count is shown as 1 and another reward request is sent with status 5.
        if (startAppClick && bean.status == 5) {
            dataBinding.clOpenApp.setVisibility(View.GONE);
            dataBinding.ivIconGet.setVisibility(View.VISIBLE);
            //获取1个优惠券
            dataBinding.tvCouponNum.setText(String.valueOf(1));
            getCouponReward(bean);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected boolean isUseDataBinding() {
        return true;
    }

    public IntegralCouponRewardDialog setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    /**
     * Returns this so the setters chain before show.
     */
    public IntegralCouponRewardDialog setBean(IntegralBean.DataBean bean) {
        this.bean = bean;
        return this;
    }
}

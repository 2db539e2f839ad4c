/*
 * Drives the reward pop-up: it loads bonus data through ReceiveAwardsModel, shows it through data
 * binding, and animates an open button that later reveals the opened-reward view. initModel
 * registers this object as the model's listener, so bonus() results arrive in onLoadFinish or
 * onLoadFail and set bonusStatus. A click on the open button may route to login or a video ad,
 * starts the animation and sound, and runs a timer whose UI switch depends on bonusStatus. Either
 * finish view closes the hosting Activity and releases the sound helper.
 */
package com.obvadex.main.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dn.drouter.ARouteHelper;
import com.dn.drouter.helper.MainLooper;
import com.obvadex.base.activity.IBaseView;
import com.obvadex.base.model.BaseModel;
import com.obvadex.base.model.IModelListener;
import com.obvadex.base.viewmodel.MvmBaseViewModel;
import com.obvadex.common.contract.LoginHelp;
import com.obvadex.main.BR;
import com.obvadex.main.bean.BonusBean;
import com.obvadex.main.databinding.MainActivityReceiveAwardsBinding;
import com.obvadex.main.model.ReceiveAwardsModel;
import com.obvadex.main.sound.SoundHelp;
import com.obvadex.main.views.RedAnimation;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 领取奖励弹窗  ViewModel
 */
public class ReceiveAwardsViewModel extends MvmBaseViewModel<IBaseView, ReceiveAwardsModel> implements IModelListener {
    private MainActivityReceiveAwardsBinding viewDataBinding;
    private Timer timer;
    private int time;
    /**
     * Set to true only when onLoadFinish receives a BonusBean; the timer swaps the views only
     * while it is true.
     */
    private boolean bonusStatus = false;
    private BonusBean bonusBean;

    private Context context;

    @Override
    public void initModel(Context context) {
        this.context = context;
        model = new ReceiveAwardsModel();

        // Registering here is what routes the results of bonus() to onLoadFinish and onLoadFail.
        model.register(this);
        SoundHelp.newInstance().init(context);
    }

    public void setDataBinding(MainActivityReceiveAwardsBinding viewDataBinding) {
        this.viewDataBinding = viewDataBinding;

        viewDataBinding.ivNewUserGlodOpen.setOnClickListener(view -> this.openRedEnvelopeClick());
        // Both close handlers cast context to Activity, so initModel must have been given an
        // Activity.
        viewDataBinding.openFinishView.setOnClickListener(view -> {
            ((Activity) context).finish();
            SoundHelp.newInstance().onRelease();
        });
        viewDataBinding.shutDownFinishView.setOnClickListener(view -> {
            ((Activity) context).finish();
            SoundHelp.newInstance().onRelease();
        });
    }

    /**
     * desc  点击开启红包处理逻辑
     */
    public void openRedEnvelopeClick() {
        requestVideoAd();
        RedAnimation redAnimation = new RedAnimation();
        viewDataBinding.ivNewUserGlodOpen.startAnimation(redAnimation);

        //定时器
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // Runs at once and then every 1000 ms: ticks at 0, 1, 2, 3 and 4 seconds bring time from 0
        // to 5, so the view swap comes about four seconds after the click.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                time++;
                if (time >= 5) {
                    // Timer ticks run on the Timer's own thread, so view changes are posted to the
                    // main thread.
                    MainLooper.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (bonusStatus) {
                                viewDataBinding.rlNewUserGlod.setVisibility(View.GONE);
                                viewDataBinding.rlNewUserOpen.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    timer.cancel();
                }
            }
        }, 0, 1000);
        SoundHelp.newInstance().onStart();
    }


    /**
     * 请求激励视频
     */
    private void requestVideoAd() {
        //判断是否登录
        if (goLogin()) {
            return;
        }
        // The ad is requested only once a bonus has loaded and that bonus asks for a video.
        if (bonusBean != null && bonusBean.isPlayVideo()) {
            ARouteHelper.routeAccessServiceForResult("/dialog/dialogPage", "onRequestAdVideo",
                    new Object[]{context, 8, 0, 0, ""});
        }
    }

    /**
     * 判断是否跳转登录
     */
    public boolean goLogin() {
        if (LoginHelp.getInstance().isLogin()) {
            ARouter.getInstance().build("/login/weChatLogin").navigation();
            return true;
        }
        return false;
    }

    @Override
    public void onLoadFinish(BaseModel model, Object o) {
        if (o instanceof BonusBean) {
            bonusBean = (BonusBean) o;
            // Needs setDataBinding to have run first, or viewDataBinding is null here.
            viewDataBinding.setVariable(BR.bonusBean, o);
            bonusStatus = true;
        }
    }

    @Override
    public void onLoadFail(BaseModel model, String s) {
        // Only a failure whose message equals the bonus request's address clears bonusStatus; any
        // other failure leaves it unchanged.
        if ("https://award.example/award/v1/get/bonus".equals(s)) {
            bonusStatus = false;
        }
    }


    @Override
    public void onComplete() {

    }

    public void bonus() {
        // The outcome reaches onLoadFinish or onLoadFail through the listener registered in
        // initModel.
        model.bonus();
    }


}

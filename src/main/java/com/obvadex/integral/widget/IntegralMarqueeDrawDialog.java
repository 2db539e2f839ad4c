/*
 * Runs a marquee prize draw. The dialog fetches the prize list from IntegralHttp, caches it in
 * IntegralDataSupply, and fills marqueeDrawView with the items and a count hint. A throttled tap
 * plays a rewarded video; when the video closes, the wheel spins to the hit the server already
 * chose. When the spin finishes, that hit is claimed over HTTP. A successful claim opens
 * IntegralMarqueeDrawRewardDialog, reloads the list, dismisses this dialog and fires the cancel
 * listener 1500 ms later. drawBean is the state every step reads, so taps and spin results are
 * ignored until a list has arrived.
 */
package com.obvadex.integral.widget;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dn.sdk.AdLoadManager;
import com.dn.sdk.bean.RequestInfo;
import com.dn.sdk.listener.AdVideoListener;
import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.integral.R;
import com.obvadex.integral.api.IntegralHttp;
import com.obvadex.integral.bean.MarqueeDrawBean;
import com.obvadex.integral.databinding.IntegralDialogMarqueeBinding;
import com.obvadex.integral.manager.IntegralDataSupply;
import com.obvadex.network.callback.SimpleCallBack;
import com.obvadex.network.exception.ApiException;
import com.jakewharton.rxbinding4.view.RxView;

import java.util.concurrent.TimeUnit;

/**
 * 跑马灯抽奖弹窗
 */
public class IntegralMarqueeDrawDialog extends AbstractFragmentDialog<IntegralDialogMarqueeBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.integral_dialog_marquee;
    }

    /**
     * Shared by all instances: the time of the last accepted show, used to drop repeat calls that
     * come within 5000 ms of it.
     */
    private static long upShowDialogTime;

    public static void showDialog(FragmentActivity activity, CancelListener cancelListener) {
        // Example: a show accepted at t=0 makes any call before t=5000 return without adding a
        // dialog. The time is stored only when an activity is live, so a call with a null or
        // finishing activity does not start the window.
        if (System.currentTimeMillis() - upShowDialogTime < 5000) {
            return;
        }
        if (activity != null && !activity.isFinishing()) {
            upShowDialogTime = System.currentTimeMillis();
            IntegralMarqueeDrawDialog dialog = new IntegralMarqueeDrawDialog();
            dialog.setCancelListener(cancelListener);
            // commitAllowingStateLoss lets the add go through even after the activity has saved
            // its state, where commit would throw.
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .add(dialog, "marqueeDialog")
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Latest prize list from the server; holds the remaining count (surplus), the wheel items and
     * the preselected hit.
     */
    private MarqueeDrawBean drawBean;
    /**
     * Called when the close icon is tapped and, after a claimed reward, 1500 ms after the claim
     * succeeds.
     */
    AbstractFragmentDialog.CancelListener cancelListener;

    @Override
    protected void initView() {
        drawBean = IntegralDataSupply.getInstance().getMarqueeDrawBean();
        drawBean = null;
        if (null == drawBean) {
            loadMarqueeDrawList();
        } else {
            dataBinding.marqueeDrawView.getTvTimesHint().setText(String.format("每天10次(%d/10)", 10 - drawBean.surplus));
            dataBinding.marqueeDrawView.setData(drawBean.items);
        }

        dataBinding.ivClose.setOnClickListener(v -> {
            if (null != cancelListener) {
                cancelListener.onCancel();
            }
            disMissDialog();
        });
        // The close icon stays hidden for the first 3000 ms, then shows.
        dataBinding.ivClose.setVisibility(View.INVISIBLE);
        dataBinding.ivClose.postDelayed(() -> dataBinding.ivClose.setVisibility(View.VISIBLE), 3 * 1000);
        setStartDrawClick();
    }


    @SuppressLint("CheckResult")
    private void setStartDrawClick() {
        // throttleFirst passes a tap and drops any other for the next 2000 ms: of taps at 0, 1500
        // and 2100 ms, only the first and last start a video.
        RxView.clicks(dataBinding.marqueeDrawView)
                .throttleFirst(2000, TimeUnit.MILLISECONDS)
                .subscribe(unit -> {
                    // With no list yet there is no hit to spin to, so the tap is ignored.
                    if (drawBean == null) return;
                    loadVideo();
                });
        // Runs when the spin stops: it re-enables the wheel that was disabled when the spin
        // started, then claims drawBean.hit.
        dataBinding.marqueeDrawView.setFinishListener(position -> {
            if (drawBean == null) return;
            dataBinding.marqueeDrawView.setEnabled(true);
            MarqueeDrawBean.WinBean winBean = drawBean.hit;
            if (winBean != null) {
                IntegralHttp.getMarqueeDrawReward(winBean.id, winBean.type, winBean.value, winBean.uuid, new SimpleCallBack<Integer>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(Integer integer) {
                        // The reward dialog shows the hit's type and value, and it applies its own
                        // 5000 ms guard.
                        IntegralMarqueeDrawRewardDialog.showDialog(getActivity(),
                                winBean.type, winBean.value);
                        // Replaces drawBean and the cached copy so they hold the new remaining
                        // count.
                        loadMarqueeDrawList();
                        // The cancel callback is posted on the wheel view 1500 ms ahead while the
                        // dialog is dismissed right away; the post needs a binding to hang on.
                        if (dataBinding != null) {
                            dataBinding.marqueeDrawView.postDelayed(() -> {
                                if (null != cancelListener) {
                                    cancelListener.onCancel();
                                }
                            }, 1500);
                        }
                        disMissDialog();
                    }
                });
            }
        });
    }

    /**
     * Plays the rewarded video that gates each spin; it returns early when the host activity is
     * gone.
     */
    private void loadVideo() {
        FragmentActivity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AdLoadManager.getInstance().loadRewardVideo(activity, new RequestInfo("88130"), new AdVideoListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClose() {
                // The wheel spins only once the video is closed. startGame gets hit.id - 1, so a
                // hit with id 3 is passed as 2. The wheel stays disabled until the finish listener
                // re-enables it, which blocks taps during the spin.
                if (drawBean != null && drawBean.hit != null) {
                    dataBinding.marqueeDrawView.setEnabled(false);
                    dataBinding.marqueeDrawView.startGame(drawBean.hit.id - 1);
                }
            }

            // A failed video leaves the wheel idle; the tap can be repeated once the 2000 ms
            // throttle has passed.
            @Override
            public void onError(int errorCode, String errorMsg) {
            }
        });
    }

    /**
     * 获取跑马灯抽奖列表
     */
    final void loadMarqueeDrawList() {
        IntegralHttp.getMarqueeDrawList(new SimpleCallBack<MarqueeDrawBean>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(MarqueeDrawBean marqueeDrawBean) {
                // Success replaces drawBean and the shared cache, then redraws. For example, a
                // surplus of 7 renders the hint as 3/10, which counts the draws used.
                drawBean = marqueeDrawBean;
                IntegralDataSupply.getInstance().setMarqueeDrawBean(drawBean);
                dataBinding.marqueeDrawView.getTvTimesHint().setText(String.format("每天10次(%d/10)", 10 - drawBean.surplus));
                dataBinding.marqueeDrawView.setData(drawBean.items);
            }
        });
    }


    @Override
    protected boolean isUseDataBinding() {
        return true;
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }
}

/*
 * Runs a tap-to-fill challenge: each tap on the button adds 12 to a progress bar while a
 * main-thread Handler takes 3 away every 200 ms. Reaching 100 calls the listener and closes the
 * dialog. The handler loop runs from initView until onDestroy removes its pending message and
 * drops it.
 */
package com.obvadex.game.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.game.R;
import com.obvadex.game.databinding.GameDialogLuckyTreasureBinding;

public class LuckTreasureDialog extends AbstractFragmentDialog<GameDialogLuckyTreasureBinding> {

    private SureListener sureListener;
    private int progress = 0;
    private final int WHAT_VAL = 1;
    private final int TIME_INTERVAL = 200;
    /**
     * Static, so the 5-second throttle covers all instances. It is stamped after the activity
     * check, so a call with a null activity does not block the next 5 seconds.
     */
    private static long upShowDialogTime = 0;

    public static void showDialog(FragmentActivity activity, SureListener sureListener) {
        /*防止重复点击*/
        if (System.currentTimeMillis() - upShowDialogTime < 5000) {
            return;
        }
        if (activity == null || activity.isFinishing()) {
            return;
        }
        upShowDialogTime = System.currentTimeMillis();
        LuckTreasureDialog dialog = new LuckTreasureDialog();
        dialog.setSureListener(sureListener);
        activity.getSupportFragmentManager().beginTransaction()
                .add(dialog, "luckyTreasure")
                .commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.game_dialog_lucky_treasure;
    }

    @Override
    protected boolean isUseDataBinding() {
        return true;
    }

    /*进度随时间递减*/
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Decay is 15 per second, so the player must tap more than 1.25 times a second just to
            // keep the bar from falling. The value never drops below 0.
            progress = progress - 3;
            if (progress <= 0) {
                progress = 0;
            }
            updateProgressValue();
            // Each tick schedules the next, which keeps the loop going for as long as the handler
            // is kept.
            handler.sendEmptyMessageDelayed(WHAT_VAL, TIME_INTERVAL);
        }
    };

    @Override
    protected void initView() {
        handler.sendEmptyMessageDelayed(WHAT_VAL, TIME_INTERVAL);
        dataBinding.progressBar.setProgress(0);
        dataBinding.flDoubleGet.setOnClickListener(v -> {
            /*每次点击增加进度*/
            progress = progress + 12;
            // From 0 with no decay, 9 taps reach 108, which is capped at 100. Without a listener
            // the dialog stays open at 100 and the bar starts to decay again.
            if (progress >= 100) {
                progress = 100;
                if (this.sureListener != null) {
                    this.sureListener.onSure();
                    disMissDialog();
                }
            }
            updateProgressValue();
        });
    }

    private void updateProgressValue() {
        dataBinding.progressBar.setProgress(progress);
    }

    public void setSureListener(SureListener sureListener) {
        this.sureListener = sureListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != handler) {
            if (handler.hasMessages(WHAT_VAL)) {
                handler.removeMessages(WHAT_VAL);
            }
            handler = null;
        }
    }
}

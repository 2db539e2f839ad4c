/*
 * Countdown that, when it ends, sets canClose on its SpeechWebActivity.
 */
package com.lansalix.ad.replacelib.support;

import android.os.CountDownTimer;

import com.lansalix.ad.ui.activity.SpeechWebActivity;

public final class TimeoutTimer extends CountDownTimer {
    
    public final SpeechWebActivity activity;
    
    public TimeoutTimer(SpeechWebActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }
    
    @Override
    public void onTick(long l) {
    
    }
    
    /**
     * Calling cancel() before the end skips onFinish, so canClose stays unchanged.
     */
    @Override
    public void onFinish() {
        activity.canClose = true;
    }
}

/*
 * Countdown tied to a HelpReadLoadingDialog: when time runs out it posts the dialog's ad detail on
 * the default EventBus and closes the dialog.
 */
package com.lansalix.ad.replacelib.support;

import android.os.Bundle;
import android.os.CountDownTimer;

import com.lansalix.ad.bean.eventbus.Speech_EventBusEntity;
import com.lansalix.ad.bean.response.SingleAdDetailBean;

import org.greenrobot.eventbus.EventBus;

public final class HelpReadTimer extends CountDownTimer {
    
    public final HelpReadLoadingDialog dialog;
    
    public HelpReadTimer(HelpReadLoadingDialog dialog, float second, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.dialog = dialog;
    }
    
    /**
     * Intermediate ticks are ignored; only the end of the countdown matters.
     */
    @Override
    public void onTick(long l) {
    
    }
    
    /**
     * When the dialog has no ad detail, nothing is posted and the dialog stays open. Otherwise the
     * detail travels under the key "HELP_READ" inside a "speech_voice_help_read" event.
     */
    @Override
    public void onFinish() {
        SingleAdDetailBean detail = dialog.adDetail;
        if (detail != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("HELP_READ", detail);
            Speech_EventBusEntity entity = new Speech_EventBusEntity("speech_voice_help_read", bundle);
            EventBus.getDefault().post(entity);
            dialog.dismiss();
        }
    }
}

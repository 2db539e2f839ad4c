package com.lansalix.ad.replacelib.support

import android.app.Activity
import android.os.CountDownTimer
import com.lansalix.ad.bean.response.SingleAdDetailBean

/**
 * After a short pause the help-read loading dialog opens; it waits lowVolumeStayTime seconds for the
 * user to turn the volume up before the SDK reads the slogan.
 */
class LowVolumeTimer(
    private val activity: Activity,
    private val adDetail: SingleAdDetailBean,
    second: Float,
    millisInFuture: Long,
    countDownInterval: Int
) : CountDownTimer(millisInFuture, countDownInterval.toLong()) {
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        HelpReadLoadingDialog.sharedTimer = null
        if (!activity.isFinishing) {
            HelpReadLoadingDialog(activity, adDetail).show()
        }
    }
}

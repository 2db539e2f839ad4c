/*
 * Dialog that shows a sponsor's app and counts down waitTime seconds before trying to install its
 * APK. initViews fills the views and starts a DialogCountDownTimer, which rewrites the countdown
 * text each second and installs when time runs out; it also wires up the close and action buttons.
 * The action button installs at once. Every install path cancels the shared timer field and
 * dismisses the dialog, and dismiss cancels the timer as well, so no tick or install follows a
 * closed dialog.
 */
package com.lansalix.ad.replacelib.support

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import com.lansalix.ad.R
import com.lansalix.ad.bean.response.RetryInstallResponseBean
import com.lansalix.ad.ui.custom.XzVoiceRoundImageView

internal class RetryInstallDialog(private val mContext: Context, private val mData: RetryInstallResponseBean): BaseDialog(mContext, R.style.Speech_voice_dialog) {

    private var timer: CountDownTimer? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_speech_retry_install
    }

    override fun initViews() {
        val responseBean = this.mData.data
        VoiceUtils.loadImage(mContext, responseBean.sponsorLogo, findViewById<XzVoiceRoundImageView>(R.id.dialog_icon_iv))
        findViewById<TextView>(R.id.dialog_app_name_tv).apply {
            text = responseBean.sponsorName
        }
        findViewById<TextView>(R.id.dialog_app_desc_tv).apply {
            text = responseBean.advertDetail
        }
        findViewById<TextView>(R.id.dialog_jump_time_tv).apply {
            text = "${responseBean.waitTime}S后自动跳转到安装界面".highLight("${responseBean.waitTime}S", Color.parseColor("#5952F2"))
        }
        // For example, waitTime 5 gives a 5000 ms countdown that ticks every 1000 ms. A zero or
        // negative wait makes CountDownTimer finish at once, and onFinish installs only if the
        // dialog is already showing.
        timer = DialogCountDownTimer(mData, responseBean.waitTime * 1000L, 1000L, this).start()

        lockDialog()

        findViewById<ImageView>(R.id.dialog_close_iv).apply {
            setOnClickListener(DialogCloseListener(this, 800L, this@RetryInstallDialog))
        }

        findViewById<Button>(R.id.dialog_action_button).apply {
            setOnClickListener(DialogClickListener(this, 800L, mData, this@RetryInstallDialog))
        }

    }

    override fun dismiss() {
        super.dismiss()

        timer?.cancel()
        timer = null
    }

    companion object {

    }

    class DialogCountDownTimer(private val bean: RetryInstallResponseBean, millisInFuture: Long, countDownInterval: Long, private val dialog: RetryInstallDialog): CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            dialog.findViewById<TextView>(R.id.dialog_jump_time_tv)?.apply {
                // Integer division drops the fraction and the +1 rounds up. For example, 4300 ms
                // left shows 5S and 300 ms left shows 1S, so 0S is never displayed.
                val second = millisUntilFinished / 1000 + 1L
                text = "${second}S后自动跳转到安装界面".highLight("${second}S", Color.parseColor("#5952F2"))
            }
        }

        override fun onFinish() {
            // Skips the install when the dialog was dismissed before time ran out.
            if (dialog.isShowing)
            {
                ApkInstaller.installIfExists(dialog.mContext, bean.data.sponsorName, bean.data.logId)
                dialog.dismiss()
            }
        }

    }

    class DialogClickListener(private val target: View, interval: Long, private val bean: RetryInstallResponseBean,
                              private val dialog: RetryInstallDialog): View.OnClickListener {

        private val minInterval: Long = interval

        override fun onClick(v: View?) {
            val curClickTime = System.currentTimeMillis()
            // A click that comes within minInterval of the last click time stored on the view is
            // ignored, except on Checkable views, which always pass.
            if (curClickTime - target.lastClickTime > minInterval || target is Checkable) {
                target.lastClickTime = curClickTime
                val button = target as Button
                ReportManager.report("landing_install_click", "")
                // Cancelling the timer first keeps onFinish from starting a second install.
                dialog.timer?.cancel()
                dialog.timer = null
                ApkInstaller.installIfExists(dialog.mContext, bean.data.sponsorName, bean.data.logId)
                dialog.dismiss()
                return
            }
        }

    }

}

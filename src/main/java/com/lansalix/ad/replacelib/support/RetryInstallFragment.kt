/*
 * Fragment-based dialog that reads a RetryInstallResponseBean from its "data" argument, shows the
 * sponsor's logo, name and detail, and counts down waitTime seconds before installing the APK. A
 * FragmentCountDownTimer rewrites the countdown each second and installs when it finishes, unless
 * the fragment is being removed. The action button cancels that timer and installs at once.
 * onDestroy also cancels the timer, so it cannot act on a destroyed fragment.
 */
package com.lansalix.ad.replacelib.support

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

internal class RetryInstallFragment: BaseDialogFragment() {

    private var timer: CountDownTimer? = null

    override fun initViews(view: View) {
        // as? turns a missing argument, or one of another type, into null, and a null value
        // dismisses the fragment below.
        val data = arguments?.getSerializable("data") as? RetryInstallResponseBean
        if (data != null)
        {
            val responseBean = data.data
            VoiceUtils.loadImage(mAttachActivity, responseBean.sponsorLogo, view.findViewById<XzVoiceRoundImageView>(R.id.dialog_icon_iv))
            view.findViewById<TextView>(R.id.dialog_app_name_tv).apply {
                text = responseBean.sponsorName
            }
            view.findViewById<TextView>(R.id.dialog_app_desc_tv).apply {
                text = responseBean.advertDetail
            }
            view.findViewById<TextView>(R.id.dialog_jump_time_tv).apply {
                text = "${responseBean.waitTime}S后自动跳转到安装界面".highLight("${responseBean.waitTime}S", Color.parseColor("#5952F2"))
            }
            // For example, waitTime 3 yields a 3000 ms countdown with 1000 ms ticks. A value of
            // zero or less finishes immediately inside start.
            timer = FragmentCountDownTimer(data, responseBean.waitTime * 1000L, 1000L, this).start()

            configureDialog()

            view.findViewById<ImageView>(R.id.dialog_close_iv).apply {
                setOnClickListener(FragmentCloseListener(this, 800L, this@RetryInstallFragment))
            }

            view.findViewById<Button>(R.id.dialog_action_button).apply {
                setOnClickListener(FragmentClickListener(this, 800L, data,this@RetryInstallFragment))
            }
        }
        else
        {
            dismissAllowingStateLoss()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_speech_retry_install
    }

    override fun onDestroy() {
        timer?.cancel()
        timer = null

        super.onDestroy()
    }

    companion object {

    }

    class FragmentCountDownTimer(private val bean: RetryInstallResponseBean, millisInFuture: Long, countDownInterval: Long, private val fragment: RetryInstallFragment): CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // view is null once the fragment's view is destroyed, so a late tick updates nothing.
            fragment.view?.findViewById<TextView>(R.id.dialog_jump_time_tv)?.apply {
                // 4300 ms left gives 4 + 1 = 5, so the label rounds up and reaches 1S, never 0S,
                // before onFinish runs.
                val second = millisUntilFinished / 1000 + 1L
                text = "${second}S后自动跳转到安装界面".highLight("${second}S", Color.parseColor("#5952F2"))
            }
        }

        override fun onFinish() {
            // isRemoving is true while the fragment is being dismissed, so no install follows a
            // closed prompt.
            if (!fragment.isRemoving)
            {
                ApkInstaller.installIfExists(fragment.mAttachActivity, bean.data.sponsorName, bean.data.logId)
                fragment.dismissAllowingStateLoss()
            }
        }

    }

    class FragmentClickListener(private val target: View, interval: Long, private val bean: RetryInstallResponseBean,
                                private val fragment: RetryInstallFragment): View.OnClickListener {

        private val minInterval: Long = interval

        override fun onClick(v: View?) {
            val curClickTime = System.currentTimeMillis()
            // A repeat click within minInterval of the time stored on the view is dropped.
            // Checkable views skip this check.
            if (curClickTime - target.lastClickTime > minInterval || target is Checkable) {
                target.lastClickTime = curClickTime
                val button = target as Button
                // Stopping the timer before installing keeps onFinish from starting a second
                // install.
                fragment.timer?.cancel()
                fragment.timer = null
                ApkInstaller.installIfExists(fragment.mAttachActivity, bean.data.sponsorName, bean.data.logId)
                fragment.dismissAllowingStateLoss()
                return
            }
        }

    }

}

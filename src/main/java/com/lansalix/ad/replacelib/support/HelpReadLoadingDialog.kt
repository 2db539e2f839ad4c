/*
 * Shows a locked loading dialog with texts and a GIF from an ad detail bean. It starts a
 * HelpReadTimer for the ad's lowVolumeStayTime in seconds. initViews pushes the dialog onto
 * ActivityStack.stack and starts the timer once; dismiss removes the dialog from the stack and
 * cancels the timer.
 */
package com.lansalix.ad.replacelib.support

import android.app.Activity
import android.os.CountDownTimer
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.lansalix.ad.R
import com.lansalix.ad.bean.response.SingleAdDetailBean

class HelpReadLoadingDialog : BaseDialog {

    var activity: Activity
    @JvmField var adDetail: SingleAdDetailBean? = null
    /**
     * This is non-null only between initViews and dismiss; the null check in initViews keeps a
     * second timer from starting.
     */
    private var timer: CountDownTimer? = null

    companion object {
        var sharedTimer: CountDownTimer? = null
    }

    constructor(mActivity: Activity, adDetailBean: SingleAdDetailBean?) : super(mActivity, R.style.Speech_voice_dialog) {
        activity = mActivity
        adDetail = adDetailBean
    }

    override fun initViews() {
        ActivityStack.stack.push(this)
        window?.setWindowAnimations(R.style.Speech_voice_dialog_animation)
        lockDialog()
        // A missing ad detail or missing text leaves an empty string rather than null in each
        // field.
        findViewById<TextView>(R.id.xzvoice_dialog_title).text = adDetail?.data?.text?.readyHeader?:""
        findViewById<TextView>(R.id.xzvoice_dialog_content).text = adDetail?.data?.text?.readyTitle?:""
        findViewById<TextView>(R.id.xzvoice_ialog_desc).text = adDetail?.data?.text?.readyContent?:""
        Glide.with(activity).asGif().load(R.drawable.xz_voice_help_read_loading).into(findViewById<ImageView>(R.id.xzvoice_iv_loading))
        // Missing data gives 0 seconds. For example, a stay time of 5 gives a 5000 ms countdown
        // that ticks every 1000 ms.
        val time = adDetail?.data?.helpRead?.lowVolumeStayTime?:0
        if(timer == null){
            timer = HelpReadTimer(this@HelpReadLoadingDialog,time.toFloat(), (1000 * time.toFloat()).toLong(), 1000L).start()
        }
    }

    override fun getLayoutId(): Int =  R.layout.xzvoice_dialog_help_read_laoding

    override fun dismiss() {
        super.dismiss()
        ActivityStack.remove(this)
        // The timer is cancelled and nulled so no ticks reach a dismissed dialog and a later
        // initViews can start a fresh timer.
        timer?.cancel()
        timer = null
    }
}

/*
 * Shows a help-read prompt whose texts all come from the ad detail's help-read settings, with
 * empty strings wherever any level is missing. The confirm button is throttled through the click
 * time kept in the view tag. It reports the click, posts the ad's log id to the help-read
 * endpoint, and hands the response to a HelpReadCallback bound to this dialog. The dialog pushes
 * itself on ActivityStack.dialogStack when built, and each close path in this class takes it off
 * again.
 */
package com.lansalix.ad.replacelib.support

import android.app.Activity
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.lansalix.ad.R
import com.lansalix.ad.bean.eventbus.Speech_EventBusEntity
import com.lansalix.ad.bean.request.HelpReadParameter
import com.lansalix.ad.bean.response.SingleAdDetailBean
import org.greenrobot.eventbus.EventBus

class HelpReadDialog(val mActivity: Activity, val adDetail: SingleAdDetailBean?) :
    BaseDialog(mActivity, R.style.Speech_voice_dialog) {

    companion object {

        /**
         * Closes without the stack removal done in dismiss, then removes the entry itself.
         * Depending on the low-volume stay time, it either posts speech_voice_help_read with the
         * whole ad detail in a Bundle under HELP_READ, or starts a timer.
         */
        fun showHelpRead(mDialog: HelpReadDialog, adDetail: SingleAdDetailBean) {
            mDialog.superDismiss()
            ActivityStack.remove(mDialog)
            if (adDetail.data.helpRead?.lowVolumeStayTime?:0 <= 0){
                val bundle = Bundle()
                bundle.putSerializable("HELP_READ", adDetail)
                val helpRead =
                    Speech_EventBusEntity(
                        "speech_voice_help_read",
                        bundle
                    )
                EventBus.getDefault().post(helpRead)
            }else{
                // 低音量停留时间大于0时启动计时器，已有计时器则不再创建
                if (HelpReadLoadingDialog.sharedTimer == null) {
                    // The timer is stored in HelpReadLoadingDialog.sharedTimer so later calls find
                    // it; the second timing value works out to 300 (1000 × 0.3).
                    HelpReadLoadingDialog.sharedTimer =
                        LowVolumeTimer(
                            mDialog.mActivity,
                            adDetail, 0.3f, (1000 * 0.3f).toLong(), 1000
                        ).start()
                }
            }

        }

        /**
         * Posts speech_voice_exit with an empty Bundle before the dialog is closed and taken off
         * ActivityStack.
         */
        fun dismissAndExit(mDialog: HelpReadDialog) {
            val bundle = Bundle()
            val helpRead =
                Speech_EventBusEntity("speech_voice_exit", bundle)
            EventBus.getDefault().post(helpRead)
            mDialog.superDismiss()
            ActivityStack.remove(mDialog)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.xzvoice_dialog_help_read_hint
    }

    override fun initViews() {
        ActivityStack.dialogStack.push(this)
        window!!.setWindowAnimations(R.style.Speech_voice_dialog_animation)
        lockDialog()

        val title: TextView = findViewById(R.id.xzvoice_dialog_title)
        title.text = adDetail?.data
            ?.helpRead?.text?.confirmHeader ?: ""

        val content: TextView = findViewById(R.id.xzvoice_dialog_content)
        content.text = adDetail?.data
            ?.helpRead?.text?.confirmTitle ?: ""

        val desc: TextView = findViewById(R.id.xzvoice_ialog_desc)
        desc.text = adDetail?.data
            ?.helpRead?.text?.confirmContent ?: ""

        val playBtn: TextView = findViewById(
            R.id.xzvoice_dialog_confirm_btn
        )
        playBtn.text = adDetail?.data
            ?.helpRead?.text?.buttonText ?: ""

        val closeBtn = findViewById<TextView>(R.id.xzvoice_dialog_exit)
        closeBtn.text = adDetail?.data
            ?.helpRead?.text?.exitText ?: ""

        val helpRead = adDetail?.data
            ?.helpRead

        // INVISIBLE rather than GONE keeps the exit link's space in the layout when it is hidden.
        closeBtn.visibility = if (helpRead != null && helpRead.showExit) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

        findViewById<TextView>(R.id.xzvoice_dialog_exit).paint.flags =
            Paint.UNDERLINE_TEXT_FLAG
        closeBtn.setOnClickListener(ExitClickListener(closeBtn, 800, this))

        playBtn.setOnClickListener(
            ConfirmClickListener(
                playBtn, 800, this
            )
        )
    }


    class ConfirmClickListener(
        val target: View,
        val interval: Long,
        val dialog: HelpReadDialog
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            val currentClickTime = System.currentTimeMillis()
            val lastClickTime = target.lastClickTime
            // A click within interval ms of the last accepted click on the same view is ignored,
            // unless the view is Checkable. For example, with 800, clicks at 10000 and 10500 ms
            // send one request, since 500 is not over 800. A view never clicked reads 0, so its
            // first click always passes.
            if (currentClickTime - lastClickTime > interval ||
                target is Checkable
            ) {
                target.lastClickTime = currentClickTime
                (target as TextView)
                ReportManager.report("reading_tosave_read_click", "")
                val logId = dialog.adDetail?.data?.logId
                val json = JsonUtils2.toJson(
                    HelpReadParameter(logId)
                )
                VoiceUtils.postRequestTyped(
                    ApiUrls.helpReadUrl, json,
                    HelpReadCallback(
                        dialog
                    ), SingleAdDetailBean::class.java
                )
            }
        }
    }

    /**
     * Closes through the base class only, so the caller must remove the ActivityStack entry
     * itself.
     */
    private fun superDismiss() {
        super.dismiss()
    }

    /**
     * An ordinary close also takes the dialog off ActivityStack, matching the push in initViews.
     */
    override fun dismiss() {
        super.dismiss()
        ActivityStack.remove(this)
    }
}

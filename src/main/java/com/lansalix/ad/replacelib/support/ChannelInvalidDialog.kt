/*
 * Shows a dialog saying a channel resource is invalid. Its title and content come from the
 * response bean, and its description embeds an app name read from preferences. The constructor
 * stores the bean, initViews reads it later, and the confirm button closes the dialog before
 * calling ActivityStack.clear().
 */
package com.lansalix.ad.replacelib.support

import android.content.Context
import android.widget.TextView
import com.lansalix.ad.R
import com.lansalix.ad.bean.response.ChannelResValidBean

class ChannelInvalidDialog : BaseDialog {

    /**
     * When this is null, initViews skips every view update and the layout keeps its default texts.
     */
    private var channelRes: ChannelResValidBean? = null

    companion object {
    }

    constructor(mContext: Context, mChannelRes: ChannelResValidBean?) : super(
        mContext,
        R.style.Speech_voice_dialog
    ) {
        channelRes = mChannelRes
    }

    override fun getLayoutId(): Int = R.layout.xzvoice_dialog_channel_resouce_invalid

    override fun initViews() {
        channelRes?.apply {
            findViewById<TextView>(R.id.dialog_title).text = data.errorTitle
            findViewById<TextView>(R.id.dialog_content).text = data.errorContent

            // The saved app name defaults to an empty string; the cast assumes the preference
            // holds a String.
            val appName = VoiceUtils.getPref("channel_app_name", "") as String
            findViewById<TextView>(R.id.dialog_desc).text = "请联系“${appName}”客服以获取朗读奖励！"

            findViewById<TextView>(R.id.dialog_confirm_btn).setOnClickListener {
                dismiss()
                // This runs after dismiss, so the dialog is already closing when the stack is
                // cleared.
                ActivityStack.clear()
            }
        }


    }
}

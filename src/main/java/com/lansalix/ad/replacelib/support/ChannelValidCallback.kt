package com.lansalix.ad.replacelib.support

import com.lansalix.ad.bean.response.ChannelResValidBean
import com.lansalix.ad.entrance.SpeechVoice

class ChannelValidCallback(private val activityHolder: SpeechVoiceDetailDialog) : ResultCallback {

    override fun getDataSuccess(data: Any?) {
        val channelResValidBean = data as ChannelResValidBean
        if (!channelResValidBean.data.isOnLine) {
            ChannelInvalidDialog(activityHolder.activity, channelResValidBean).show()
        }
        SpeechVoice.mCallBackType = channelResValidBean.data.callbackType
    }

    override fun getDataFail(msg: String?, code: Int) {
        VoiceUtils.showToast(msg)
    }
}

/*
 * Handles messages from the voice recognition flow for the detail dialog. Any message whose text
 * contains the error string resource is reported to the device error URL, and most such messages
 * also set tip 7001. Code 4 then feeds the first recognized text into verifyAdInfo, and any other
 * code becomes a tip update.
 */
package com.lansalix.ad.replacelib.support

import android.os.Message
import com.lansalix.ad.R
import com.lansalix.ad.bean.request.UploadErrorData
import com.lansalix.ad.bean.response.ChannelResValidBean
import com.lansalix.ad.entrance.SpeechVoice

//语音识别监听类
internal class VoiceMessageHandler(val presenter: SpeechVoiceDetailDialog) :
    WeakActivityHandler.MessageListener {
    override fun onMessage(message: Message) {
        VoiceUtils.logDebug("返回数据  " + message.what + "," + message.obj)
        val errorString: String = presenter.activity.getString(R.string.xz_voice_error_string)
        // The template turns a null obj into the text null, so a null obj never throws here.
        if ("${message.obj}".contains(errorString)) {
            // Codes 9001 and 8004 skip tip 7001 and keep the tip that their own code sets below.
            if (message.what != 9001 && message.what != 8004) {
                presenter.updateTipByType(7001)
            }
            val uploadErrorData =
                UploadErrorData(
                    presenter.adDetail.data.adId
                        .toInt(),
                    SpeechVoice.mAppId,
                    0,
                    0,
                    SpeechVoice.mMediaUserId,
                    message.obj.toString()
                )
            VoiceUtils.postRequestTyped(
                ApiUrls.deviceErrorUrl,
                JsonUtils2.toJson(uploadErrorData),
                UploadErrorCallback(),
                ChannelResValidBean::class.java
            )
        }
        when (message.what) {
            4 -> {
                presenter.readyToRecord = true
                // Only the first recognized text is taken. Later results are ignored while
                // content is set.
                if (presenter.content.isEmpty()) {
                    if (message.obj.toString().contains("识别结果为")) {
                        presenter.content =
                            message.obj.toString().replace("识别结果为", "")
                        VoiceUtils.logDebug("解析结果  " + presenter.content)
                        // The marker and every newline are removed before verifying, so
                        // "识别结果为你\n好" becomes "你好".
                        presenter.content = presenter.content.replace("\n", "")
                        presenter.verifyAdInfo(presenter.adDetail, presenter.content, 0)
                    }
                }
            }
            else -> presenter.updateTipByType(message.what)
        }
    }
}

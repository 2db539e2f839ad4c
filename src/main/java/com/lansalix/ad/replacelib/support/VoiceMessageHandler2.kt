/*
 * Handles messages carrying voice recognition output for the detail screen. Any message whose text
 * contains the app's error string is uploaded to the device-error endpoint, provided the activity
 * already holds an ad response. After that the message code decides the rest: code 4 carries
 * recognized text, which is checked for ad validity once, and every other code becomes an
 * on-screen tip.
 */
package com.lansalix.ad.replacelib.support

import android.os.Message
import com.lansalix.ad.R
import com.lansalix.ad.bean.request.UploadErrorData
import com.lansalix.ad.bean.response.ChannelResValidBean
import com.lansalix.ad.bean.response.HomeRedPackageBean
import com.lansalix.ad.entrance.SpeechVoice
import com.lansalix.ad.ui.activity.SpeechVoiceDetailActivity

class VoiceMessageHandler2(val activity: SpeechVoiceDetailActivity) :
    WeakActivityHandler.MessageListener {
    override fun onMessage(msg: Message) {
        VoiceUtils.logDebug("返回数据  " + msg.obj)
        val dataText = "${msg.obj}"

        val error2 = activity.getString(
            R.string.xz_voice_error_string
        )
        // The error check runs before the code switch, so an uploaded message is still matched by
        // code below.
        if (dataText.contains(error2)) {
            val adResponse = activity.mResponse
            if (adResponse != null) {
                val validPresenter: AdValidPresenter =
                    activity.presenter as AdValidPresenter
                // The report carries the ad id as an Int, the app id, two zero fields, the media
                // user id and the raw message, with AdValidCallback taking the response.
                validPresenter.requester
                    .postRequestTyped(
                        ApiUrls.deviceErrorUrl, JsonUtils2.toJson(
                            UploadErrorData(
                                adResponse.data.adId.toInt(),
                                SpeechVoice.mAppId, 0, 0,
                                SpeechVoice.mMediaUserId, msg.obj.toString()
                            )
                        ), AdValidCallback(validPresenter),
                        ChannelResValidBean::class.java
                    )
            }
        }

        when (msg.what) {
            // Only the first result counts: once mSource is set, later code-4 messages are
            // ignored. A code-4 message without the prefix also falls through silently instead of
            // becoming a tip.
            4 -> if (activity.mSource.isEmpty() && dataText.contains(
                    "识别结果为"
                )
            ) {
                // Stripping the prefix leaves only the recognized text; for example, 识别结果为hello
                // becomes hello.
                activity.mSource =
                    msg.obj.toString().replace("识别结果为", "")
                VoiceUtils.logDebug("解析结果  " + activity.mSource)
                // New users are checked against an empty DataBean with the flag true; other users
                // need mExtraDatas, which must be non-null at this point.
                if (activity.isNewUser) {
                    (activity.presenter as AdValidPresenter).checkAdValid(
                        HomeRedPackageBean.DataBean(), activity.mSource, true
                    )
                } else {
                    (activity.presenter as AdValidPresenter).checkAdValid(
                        activity.mExtraDatas!!, activity.mSource, false
                    )
                }
                // Recording stops as soon as a result has been taken.
                SpeechVoiceDetailActivity.stopVoice(activity)
            }

            else -> SpeechVoiceDetailActivity.updateAdTip(activity, msg.what)
        }
    }
}

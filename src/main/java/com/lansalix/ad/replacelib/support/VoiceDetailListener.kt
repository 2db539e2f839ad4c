/*
 * Forwards record-button events to the static voice controls of SpeechVoiceDetailActivity, keeping
 * no state of its own beyond the activity reference.
 */
package com.lansalix.ad.replacelib.support

import android.Manifest
import androidx.core.app.ActivityCompat
import com.lansalix.ad.ui.activity.SpeechVoiceDetailActivity
import com.lansalix.ad.ui.custom.CustomVoiceImage

class VoiceDetailListener(val activity: SpeechVoiceDetailActivity) :
    CustomVoiceImage.RecordListener {
    override fun onRecordStart() {
        SpeechVoiceDetailActivity.startVoice(activity)
    }

    /**
     * Tells the user and reports the click, then asks for RECORD_AUDIO with request code 1, the
     * code the permission result will carry back.
     */
    override fun onPermissionDenied() {
        VoiceUtils.showToast("请授予麦克风权限哦")
        ReportManager.report("voice_auth_click", "")
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.RECORD_AUDIO),
            1
        )
    }

    override fun onRecordFinish() {

    }

    override fun onRecordStop() {
        // 6001 goes through the same tip route that VoiceMessageHandler2 uses for its non-result
        // message codes.
        SpeechVoiceDetailActivity.updateAdTip(activity, 6001)
    }

    override fun onRecordReset() {
        SpeechVoiceDetailActivity.stopVoice(activity)
    }

    override fun onRecordCancel() {

    }
}

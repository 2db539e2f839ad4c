/*
 * Maps the record button's events onto the detail dialog. Start hands off to
 * SpeechVoiceDetailDialog.startVoiceInput, and cancel and finish reset the tip to white text taken
 * from the dialog's read text. Stop and reset drive the dialog's recorder and its readyToRecord
 * flag.
 */
package com.lansalix.ad.replacelib.support

import android.Manifest
import android.app.Activity
import android.graphics.Color
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.lansalix.ad.R
import com.lansalix.ad.entrance.SpeechVoice
import com.lansalix.ad.ui.custom.CustomVoiceImage

class VoiceCustomImageListener(val presenter: SpeechVoiceDetailDialog) :
    CustomVoiceImage.RecordListener {
    override fun onRecordStart() {
        SpeechVoiceDetailDialog.startVoiceInput(presenter)
    }

    override fun onPermissionDenied() {
        VoiceUtils.showToast("请授予麦克风权限哦")
        val activity: Activity = presenter.activity
        ReportManager.report("voice_auth_click", "")
        // Request code 1 is the value the activity will receive in its permission result callback.
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.RECORD_AUDIO),
            1
        )
    }

    override fun onRecordCancel() {
        presenter.findViewById<TextView>(R.id.detail_ad_tip).setTextColor(Color.parseColor("#ffffff"))
        // If the read text is missing at any level, the tip is left empty.
        presenter.findViewById<TextView>(R.id.detail_ad_tip).text =
            presenter.helpReadBean?.data?.readText?.noVoice ?: ""
    }

    override fun onRecordFinish() {
        presenter.findViewById<TextView>(R.id.detail_ad_tip).setTextColor(Color.parseColor("#ffffff"))
        presenter.findViewById<TextView>(R.id.detail_ad_tip).text =
            presenter.helpReadBean?.data?.readText?.reading ?: ""
    }

    override fun onRecordStop() {
        presenter.recorder?.stop()
        // When the dialog is already ready to record, stop only halts the recorder; otherwise tip
        // 6001 is shown.
        if (presenter.readyToRecord) {
            return
        }
        presenter.updateTipByType(6001)
    }

    override fun onRecordReset() {
        presenter.readyToRecord = true
        if (SpeechVoice.mVoicePlatForm == 1) {
            presenter.recorder?.stop()
        }
    }
}

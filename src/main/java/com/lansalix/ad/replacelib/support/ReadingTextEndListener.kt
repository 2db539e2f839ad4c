/*
 * Handles the end of the reading-text animation. It sets the record button to its success image
 * and shows the success tip. It then opens the web page, either one second later or when the
 * dialog's audioUrl finishes playing.
 */
package com.lansalix.ad.replacelib.support

import android.os.Handler
import com.lansalix.ad.replacelib.support.SpeechVoiceDetailDialog.Companion.openWebPage
import android.media.MediaPlayer
import android.view.View
import android.widget.TextView
import com.lansalix.ad.R
import com.lansalix.ad.ui.custom.CustomVoiceImage
import com.lansalix.ad.ui.custom.XfermodeTextView

class ReadingTextEndListener(val dialog: SpeechVoiceDetailDialog) :
    XfermodeTextView.OnCompletionListener {
    override fun onComplete() {
        // The button may be missing from the layout, in which case findViewById gives null and the
        // button step is skipped.
        if (dialog.findViewById<View>(R.id.detail_record_btn) != null) {
            val recordButton = dialog.findViewById<CustomVoiceImage>(
                R.id.detail_record_btn
            )
            recordButton.resetState()
            recordButton.btnImage.setImageResource(R.drawable.xz_voice_detail_voice_btn_image_success_dialog)
        }
        // While help-read is active the tip comes from helpReadBean, otherwise from adDetail. A
        // missing success text shows as an empty string.
        if (this.dialog.helpReadOpend) {
            (dialog.findViewById<View>(R.id.detail_ad_tip) as TextView).setText(
                (this.dialog.helpReadBean?.data?.readText?.success) ?: ""
            )
        } else {
            (dialog.findViewById<View>(R.id.detail_ad_tip) as TextView).setText(
                this.dialog.adDetail.data.text?.success ?: ""
            )
        }
        // A blank URL, meaning empty or only whitespace, falls back to a fixed 1000 ms delay. The
        // no-argument Handler binds to the calling thread's Looper, so this must run on a thread
        // that has one.
        if (this.dialog.audioUrl.isBlank()) {
            Handler().postDelayed({
                openWebPage(dialog)
            }, 1000)
        } else {
            AudioPlayer.getInstance().play(this.dialog.audioUrl,
                MediaPlayer.OnCompletionListener { openWebPage(dialog) })
        }
    }
}

/*
 * Runs when the slogan audio ends. While dialog.state is at most sloganPlayNum it plays the slogan
 * again, using the same threshold as HelpReadPreparedListener. After that it plays advertiseAudio
 * if there is one, or shows the end state directly.
 */
package com.lansalix.ad.replacelib.support

import android.media.MediaPlayer
import android.text.TextUtils
import com.lansalix.ad.replacelib.support.SpeechVoiceDetailDialog.Companion.playSloganAudio
import com.lansalix.ad.bean.response.HelpReadBean
import com.lansalix.ad.bean.response.SingleAdDetailBean

class SloganPlayCompletionListener(
    val helpRead: HelpReadBean,
    val dialog: SpeechVoiceDetailDialog,
    val adDetail: SingleAdDetailBean
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mediaPlayer: MediaPlayer) {
        if (this.dialog.state <= helpRead.sloganPlayNum) {
            playSloganAudio(dialog, adDetail)
            return
        }
        var advertiseAudio =
            adDetail.data.helpRead?.advertiseAudio
        // isEmpty is true for both null and "", so the !! below only runs on a non-empty value.
        if (TextUtils.isEmpty(advertiseAudio)) {
            this.dialog.showEndState(this.adDetail)
        } else {
            AudioPlayer.getInstance().play(advertiseAudio!!,
                AdvertiseAudioCompletionListener(dialog, adDetail))
        }
    }
}

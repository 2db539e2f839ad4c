package com.lansalix.ad.replacelib.support

import android.media.MediaPlayer
import com.lansalix.ad.bean.response.SingleAdDetailBean

/**
 * The sponsor's own audio after the slogan has ended: the reading is over.
 */
class AdvertiseAudioCompletionListener(
    private val dialog: SpeechVoiceDetailDialog,
    private val adDetail: SingleAdDetailBean
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        dialog.showEndState(adDetail)
    }
}

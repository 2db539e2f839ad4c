/*
 * Starts slogan playback once the audio is prepared. While the dialog's counter has not passed
 * sloganPlayNum, it also runs a text animation on HelpReadAnimTv that is timed to the audio.
 * dialog.state goes up on every prepare, so it counts slogan plays. SloganPlayCompletionListener
 * reads the same counter to decide whether to play again.
 */
package com.lansalix.ad.replacelib.support

import android.animation.ValueAnimator
import android.media.MediaPlayer
import android.text.TextUtils
import android.view.animation.LinearInterpolator
import com.lansalix.ad.R
import com.lansalix.ad.bean.response.HelpReadBean
import com.lansalix.ad.bean.response.SingleAdDetailBean
import com.lansalix.ad.ui.custom.HelpReadAnimTv

class HelpReadPreparedListener(
    val helpRead: HelpReadBean,
    val dialog: SpeechVoiceDetailDialog,
    adDetail: SingleAdDetailBean
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer?) {
        // state is checked before the increment at the end. With sloganPlayNum 2, state 2 still
        // animates and state 3 does not, but the audio starts either way.
        if (dialog.state <= helpRead.sloganPlayNum) {
            // A positive configured duration wins. If it is not positive, the player's own
            // duration is used, and a non-positive result skips the animation.
            var durationMs =
                if (helpRead.sloganAudioDuration > 0) helpRead.sloganAudioDuration else mediaPlayer!!.duration.toLong()
            val helpReadAnimTv = dialog.findViewById<HelpReadAnimTv>(R.id.detail_help_read_anim)
            // The empty-text check also keeps the per-character division below from dividing by
            // zero.
            if (durationMs > 0 && !TextUtils.isEmpty(helpReadAnimTv.messageText)) {
                // Resets the indices so the new run starts from the first character.
                helpReadAnimTv.animIndex = 0
                helpReadAnimTv.restoreIndex = -1
                // Any earlier animator is stopped and dropped before the new one is built.
                if (helpReadAnimTv.animator != null) {
                    helpReadAnimTv.animator!!.removeAllUpdateListeners()
                    helpReadAnimTv.animator!!.removeAllListeners()
                    helpReadAnimTv.animator!!.cancel()
                    helpReadAnimTv.animator = null
                }
                // Each run goes from 0 up to textSizeDiff.
                helpReadAnimTv.animator =
                    ValueAnimator.ofFloat(
                        0.0f,
                        helpReadAnimTv.textSizeDiff.toFloat()
                    )
                // Each run gets one character's share of the audio. For example, 6000 ms over 12
                // characters gives 500 ms.
                helpReadAnimTv.animator?.duration = durationMs / helpReadAnimTv.messageText.length
                helpReadAnimTv.animator?.repeatCount = 0
                helpReadAnimTv.animator?.interpolator = LinearInterpolator()
                helpReadAnimTv.animator?.addUpdateListener(HelpReadAnimUpdateListener(helpReadAnimTv))
                helpReadAnimTv.animator?.addListener(HelpReadAnimListener(helpReadAnimTv))
                helpReadAnimTv.animator?.start()
            }
        }
        // Playback starts whether or not the animation was set up. state rises after the start, so
        // the next prepare sees the next play number.
        mediaPlayer!!.start()
        dialog.state++
    }
}

/*
 * Plays audio from a URL through one MediaPlayer owned by a lazily built singleton. Each play call
 * resets the player, sets the new source and prepares it asynchronously, so sound starts later in
 * a prepared callback: play sends that callback to onPrepared, while playWithPreparedListener
 * hands it to the caller.
 */
package com.lansalix.ad.replacelib.support

import android.media.MediaPlayer

class AudioPlayer: MediaPlayer.OnPreparedListener,
    MediaPlayer.OnCompletionListener
{

    companion object {

        private val instanceLazy by lazy { AudioPlayer() }

        fun getInstance(): AudioPlayer
        {
            return instanceLazy
        }
    }

    var mediaPlayer: MediaPlayer? = null

    override fun onPrepared(mediaPlayer: MediaPlayer?) {
        // Checks the shared field rather than the callback argument, and starts only when the
        // player is not already playing.
        if (this.mediaPlayer != null && !this.mediaPlayer!!.isPlaying)
        {
            this.mediaPlayer?.apply {
                start()
            }
        }
    }

    fun play(url: String, onCompletion: MediaPlayer.OnCompletionListener? = null) {
        if (url.isBlank()) return
        if (mediaPlayer == null)
        {
            mediaPlayer = MediaPlayer().apply {
                setOnPreparedListener(this@AudioPlayer)
                setOnCompletionListener(this@AudioPlayer)
            }
        }
        // A null onCompletion keeps whichever completion listener was set last, which may be an
        // earlier caller's.
        onCompletion?.let {
            mediaPlayer?.setOnCompletionListener(it)
        }
        mediaPlayer?.setOnPreparedListener(this)
        mediaPlayer?.apply {
            // reset returns the player to the idle state, the only state in which setDataSource is
            // allowed, even if it was playing.
            reset()
            setDataSource(url)
            prepareAsync()
        }
    }

    fun playWithPreparedListener(url: String, onCompletion: MediaPlayer.OnCompletionListener?, onPrepareListener: MediaPlayer.OnPreparedListener?) {
        if (url.isBlank()) return
        if (mediaPlayer == null)
        {
            mediaPlayer = MediaPlayer().apply {
                setOnPreparedListener(this@AudioPlayer)
                setOnCompletionListener(this@AudioPlayer)
            }
        }
        mediaPlayer?.setOnCompletionListener(onCompletion)
        // A null listener here clears the callback, so playback begins only if onPrepareListener
        // calls start.
        mediaPlayer?.setOnPreparedListener(onPrepareListener)
        mediaPlayer?.apply {
            reset()
            setDataSource(url)
            prepareAsync()
        }
    }

    override fun onCompletion(mediaPlayer: MediaPlayer?) {
        VoiceUtils.logError("读成功")
    }

}

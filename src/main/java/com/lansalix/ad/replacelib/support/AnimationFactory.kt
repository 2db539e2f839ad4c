package com.lansalix.ad.replacelib.support

import android.view.animation.AlphaAnimation
import android.view.animation.Animation

object AnimationFactory {
    /**
     * A fade out and in, repeated times times, each half lasting halfSeconds/2 s: the tip text
     * blinks this way when something went wrong.
     */
    fun createBlink(times: Int, halfSeconds: Int): Animation {
        val animation = AlphaAnimation(1f, 0.2f)
        animation.duration = halfSeconds * 500L
        animation.repeatCount = times * 2 - 1
        animation.repeatMode = Animation.REVERSE
        return animation
    }

    /** The same blink, under the name the detail screen calls. */
    fun create(times: Int, halfSeconds: Int): Animation = createBlink(times, halfSeconds)
}

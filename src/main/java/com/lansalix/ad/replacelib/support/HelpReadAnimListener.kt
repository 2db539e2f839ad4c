package com.lansalix.ad.replacelib.support

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.lansalix.ad.ui.custom.HelpReadAnimTv

/**
 * Moves the highlight one character on each time the animation ends, until the slogan's end.
 */
class HelpReadAnimListener(private val view: HelpReadAnimTv) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (view.animator !== animation) return
        view.restoreIndex = view.animIndex
        view.animIndex++
        if (view.animIndex < view.messageText.length) {
            animation.start()
        } else {
            view.animIndex = -1
            view.invalidate()
        }
    }
}

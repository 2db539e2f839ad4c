package com.lansalix.ad.replacelib.support

import android.animation.ValueAnimator
import com.lansalix.ad.ui.custom.HelpReadAnimTv

/**
 * Redraws the slogan while the current character grows.
 */
class HelpReadAnimUpdateListener(private val view: HelpReadAnimTv) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.invalidate()
    }
}

package com.lansalix.ad.replacelib.support

import android.view.View

/**
 * Closes the retry-install prompt; taps within interval ms of the last one are ignored.
 */
internal class FragmentCloseListener(
    private val target: View,
    private val interval: Long,
    private val fragment: RetryInstallFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        if (now - target.lastClickTime > interval) {
            target.lastClickTime = now
            fragment.dismissAllowingStateLoss()
        }
    }
}

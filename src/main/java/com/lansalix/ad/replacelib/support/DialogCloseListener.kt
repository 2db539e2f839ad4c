package com.lansalix.ad.replacelib.support

import android.view.View

/**
 * Closes the retry-install dialog; taps within interval ms of the last one are ignored.
 */
internal class DialogCloseListener(private val target: View, private val interval: Long, private val dialog: RetryInstallDialog) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        if (now - target.lastClickTime > interval) {
            target.lastClickTime = now
            dialog.dismiss()
        }
    }
}

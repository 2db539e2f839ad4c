package com.lansalix.ad.replacelib.support

import android.view.View

/**
 * "Exit" in the help-read offer: after interval ms of quiet, the user leaves the ad.
 */
class ExitClickListener(private val target: View, private val interval: Int, private val dialog: HelpReadDialog) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        if (now - target.lastClickTime > interval) {
            target.lastClickTime = now
            HelpReadDialog.dismissAndExit(dialog)
        }
    }
}

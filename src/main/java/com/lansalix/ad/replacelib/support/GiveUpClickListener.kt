package com.lansalix.ad.replacelib.support

import android.view.View

/**
 * "Give up" on the home guide: the user leaves the voice red packets.
 */
object GiveUpClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        ActivityStack.finishAll()
    }
}

package com.lansalix.ad.replacelib.support

import android.view.View
import android.webkit.WebView
import com.lansalix.ad.R
import com.lansalix.ad.ui.activity.SpeechWebActivityDirect

/**
 * The direct page's refresh icon: reloads the page, once per interval ms.
 */
class DebouncedClickListener(private val target: View, private val interval: Int, private val activity: SpeechWebActivityDirect) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        if (now - target.lastClickTime > interval) {
            target.lastClickTime = now
            activity.findViewById<WebView>(R.id.web_view).reload()
        }
    }
}

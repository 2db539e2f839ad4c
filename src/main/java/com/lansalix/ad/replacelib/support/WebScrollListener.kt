/*
 * Hides the activity's top tip layout the first time the WebView scrolls down. It records this in
 * activity.tipShown so that later scrolls leave the layout alone.
 */
package com.lansalix.ad.replacelib.support

import android.view.View
import android.widget.LinearLayout
import com.lansalix.ad.R
import com.lansalix.ad.ui.activity.SpeechWebActivityDirect
import com.lansalix.ad.ui.custom.LollipopFixedWebView

/**
 * webview滚动监听，控制顶部提示
 */
internal class WebScrollListener(val activity: SpeechWebActivityDirect): LollipopFixedWebView.OnScrollChangedListener {

    override fun onScrollEnded(scrollX: Int, scrollY: Int, clampedX: Int, clampedY: Int) {
    }

    override fun onScrollChanged(newX: Int, newY: Int, oldX: Int, oldY: Int) {
        // newY greater than oldY means the view scrolled further down the page; upward scrolls do
        // not hide the tip.
        if (!activity.tipShown && newY > oldY)
        {
            val tipLayout = activity.findViewById<LinearLayout>(R.id.ll_top_tip_layout)
            tipLayout.visibility = View.GONE
            activity.tipShown = true
        }
    }

    override fun onScrollStarted(scrollX: Int, scrollY: Int, clampedX: Int, clampedY: Int) {
    }

}

package com.lansalix.ad.ui.custom

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView

/**
 * A WebView that can be inflated on Android 5.0/5.1 (whose WebView breaks with an AppCompat
 * context) and that tells a listener how its page scrolls.
 */
class LollipopFixedWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : WebView(fixedContext(context), attrs, defStyle) {

    private var scrollListener: OnScrollChangedListener? = null

    fun setOnScrollChangeListener(listener: OnScrollChangedListener?) {
        scrollListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollListener?.onScrollChanged(l, t, oldl, oldt)
    }

    /**
     * An over-scroll that hits an edge ends a scroll; one that does not is a scroll going on.
     */
    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        val cx = if (clampedX) 1 else 0
        val cy = if (clampedY) 1 else 0
        if (clampedX || clampedY) {
            scrollListener?.onScrollEnded(scrollX, scrollY, cx, cy)
        } else {
            scrollListener?.onScrollStarted(scrollX, scrollY, cx, cy)
        }
    }

    interface OnScrollChangedListener {
        fun onScrollChanged(newX: Int, newY: Int, oldX: Int, oldY: Int)
        fun onScrollStarted(scrollX: Int, scrollY: Int, clampedX: Int, clampedY: Int)
        fun onScrollEnded(scrollX: Int, scrollY: Int, clampedX: Int, clampedY: Int)
    }

    companion object {
        private fun fixedContext(context: Context): Context =
            if (Build.VERSION.SDK_INT in 21..22) context.createConfigurationContext(Configuration()) else context
    }
}

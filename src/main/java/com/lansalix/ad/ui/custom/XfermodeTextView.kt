package com.lansalix.ad.ui.custom

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text that lights up line by line, left to right, once the slogan was read right: the lines to
 * sweep are put in mLineInfos, then start(); mCallback hears when the last line is lit.
 */
class XfermodeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyle) {

    val mLineInfos: MutableList<LineInfo> = mutableListOf()
    var isAnimating = false
    var mCallback: OnCompletionListener? = null

    private var litChars = 0f
    private val highlight = Paint().apply {
        color = Color.parseColor("#FFE556")
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }

    /** Sweeps every line in turn, 120 ms a character. */
    fun start() {
        val total = mLineInfos.sumOf { it.charCount }
        if (total == 0) {
            finish()
            return
        }
        ValueAnimator.ofFloat(0f, total.toFloat()).apply {
            duration = total * 120L
            addUpdateListener {
                litChars = it.animatedValue as Float
                invalidate()
                if (it.animatedFraction >= 1f) finish()
            }
            start()
        }
    }

    private fun finish() {
        if (!isAnimating) return
        isAnimating = false
        mCallback?.onComplete()
    }

    override fun onDraw(canvas: Canvas) {
        if (mLineInfos.isEmpty() || litChars <= 0f) {
            super.onDraw(canvas)
            return
        }
        val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        super.onDraw(canvas)
        var left = litChars
        for (line in mLineInfos) {
            if (left <= 0f) break
            val part = if (line.charCount == 0) 1f else minOf(1f, left / line.charCount)
            val r = line.rect
            canvas.drawRect(
                r.left.toFloat() + paddingLeft, r.top.toFloat() + paddingTop,
                r.left + paddingLeft + r.width() * part, r.bottom.toFloat() + paddingTop, highlight
            )
            left -= line.charCount
        }
        canvas.restoreToCount(layer)
    }

    class LineInfo(val rect: Rect, val lineIndex: Int, val charCount: Int)

    interface OnCompletionListener {
        fun onComplete()
    }
}

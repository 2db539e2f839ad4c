/*
 * Custom view that draws a string one character at a time, wrapping it by measured width and
 * centring only the last line. Each onDraw first recomputes the break indexes and the last line's
 * width from normalPaint, then drawMessage paints each character, using animPaint for animIndex
 * and restorePaint for restoreIndex. Setting messageText triggers a redraw; changing animIndex or
 * restoreIndex needs an explicit invalidate.
 */
package com.lansalix.ad.ui.custom

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import com.lansalix.ad.R

class HelpReadAnimTv @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    var lineCount = 0
    var lineHeight = 0
    var drawX = 0f
    var baselineY = 0f
    var normalTextSize = 0
    var selectTextSize = 0
    var normalColor = Color.BLACK
    var selectColor = Color.RED
    /**
     * Set once in init from the two sizes and not updated if they change later.
     */
    var textSizeDiff: Int
    /**
     * View width captured in onSizeChanged; it is 0 until layout, which puts every character on
     * its own line.
     */
    private var measuredWidth = 0
    /**
     * The paints are built on first draw, so colours and sizes changed after that have no effect.
     */
    private val normalPaint by lazy { getPaint(normalColor, normalTextSize.toFloat()) }
    private val animPaint by lazy { getPaint(selectColor, selectTextSize.toFloat()) }
    /**
     * Looks the same as normalPaint but is a separate object, used for restoreIndex.
     */
    private val restorePaint by lazy { getPaint(normalColor, normalTextSize.toFloat()) }
    val lineBreakIndexes: MutableList<Int> = mutableListOf()
    var messageText: String = ""
        set(value) {
            field = value
            invalidate()
        }

    var animator: ValueAnimator? = null
    var trailingWidth = 0f
    var animIndex = -1

    var restoreIndex = -1

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.HelpReadAnimTv)
        normalTextSize = ta.getDimensionPixelSize(
            R.styleable.HelpReadAnimTv_xz_voice_normal_tv_size,
            normalTextSize
        )

        selectTextSize = ta.getDimensionPixelSize(
            R.styleable.HelpReadAnimTv_xz_voice_select_tv_size,
            selectTextSize
        )

        normalColor = ta.getColor(R.styleable.HelpReadAnimTv_xz_voice_normal_collor, normalColor)
        selectColor = ta.getColor(R.styleable.HelpReadAnimTv_xz_voice_select_color, selectColor)
        textSizeDiff = selectTextSize - normalTextSize
        ta.recycle()
    }

    private fun getPaint(
        color: Int,
        textSize: Float
    ): Paint {
        val paint = Paint()
        paint.setAntiAlias(true)
        paint.setColor(color)
        paint.textSize = textSize
        return paint
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val measureText = messageText
        val mPaint: Paint = normalPaint
        lineBreakIndexes.clear()
        lineCount = 0
        val fontMetrics = mPaint.fontMetrics
        // top is negative, so descent minus top is the full glyph height; 2 px are added for
        // spacing, and the result is also the first baseline.
        lineHeight = Math.ceil((fontMetrics.descent - fontMetrics.top).toDouble()).toInt() + 2
        baselineY = lineHeight.toFloat()
        var mCurTextHeight = 0.0
        var curRealTextHeight = 0
        val length = measureText.length
        var i = 0
        // Adds each character's rounded-up width. When the sum passes measuredWidth and the
        // character is not alone on the line, its index becomes a break and i steps back so that
        // character starts the next line. For example, width 100 with 30 px characters breaks at
        // index 3. The alone-on-line check keeps a character wider than the view from looping
        // forever.
        while (i < length) {
            val item = measureText.get(i).toString()
            val widths = FloatArray(1)
            mPaint.getTextWidths(item, widths)
            mCurTextHeight += Math.ceil(widths[0].toDouble())
            curRealTextHeight = mCurTextHeight.toInt()
            if (curRealTextHeight > measuredWidth && mCurTextHeight > Math.ceil(widths[0].toDouble())) {
                lineCount++
                lineBreakIndexes.add(i)
                i--

                mCurTextHeight = 0.0
                curRealTextHeight = 0
            } else if (i == length - 1) {
                lineCount++
            }
            i++
        }

        // Last line width is the total width minus everything before the last break; e.g. breaks
        // [3] over five 30 px characters give 150 − 90 = 60.
        val paint = normalPaint
        var totalWidth = 0f
        var trailingLineWidth = 0f
        val tempIndex =
            if (lineBreakIndexes.size > 0) lineBreakIndexes.get(lineBreakIndexes.size - 1) else -1
        // width of the last line
        for ((j, char) in messageText.withIndex()) {
            val cur = char.toString()
            val width = paint.measureText(cur)
            if (tempIndex > 0 && tempIndex > j) {
                trailingLineWidth += width
            }
            totalWidth += width
        }
        trailingWidth = totalWidth - trailingLineWidth

        drawMessage(canvas)
    }

    fun drawMessage(canvas: Canvas) = try {
        // Lines start at x 0 except the last, which is centred; a single line is centred too.
        drawX = 0f
        var line = 0
        for ((i, iChar) in messageText.withIndex()) {
            val item = iChar.toString()
            var paint =
                if (i == animIndex && !TextUtils.isEmpty(item)) animPaint else if (i == restoreIndex) restorePaint else normalPaint
            lineBreakIndexes.forEachIndexed { index, breakLine ->
                if (i == breakLine) {
                    // deal with the last line centre,and the other line is zero
                    drawX =
                        if (index == lineBreakIndexes.size - 1) (measuredWidth - trailingWidth) / 2 else 0f
                    // Break k in the list starts line k+1, drawn at baselineY + lineHeight*(k+1).
                    line = index + 1
                }
            }
            // single line
            if (lineBreakIndexes.size <= 0 && i == 0) {
                // With width 100 and a 60 px line, drawing starts at x 20.
                drawX = (measuredWidth - trailingWidth) / 2
            }
            canvas.drawText(item, drawX, baselineY + lineHeight * line, paint)

            // Advances by the width in the paint actually used, so a larger animPaint character
            // pushes the rest of its line right.
            drawX += paint.measureText(item)
        }
    } catch (e: Throwable) {
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        measuredWidth = getMeasuredWidth()
    }

}

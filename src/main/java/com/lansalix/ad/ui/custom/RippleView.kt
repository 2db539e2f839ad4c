/*
 * Draws concentric circles that grow outward from the centre, starting at initWidth and optionally
 * fading, and spawns a new one each time the newest has grown by density pixels. onDraw both
 * advances the ripples and calls invalidate, so it runs a continuous frame loop while isAnimating
 * is true. Setting isAnimating false stops both the drawing and the loop, and resuming needs an
 * invalidate. Sizes come from onMeasure and default to 120 dp.
 */
package com.lansalix.ad.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.lansalix.ad.R
import com.lansalix.ad.entrance.SpeechVoice
import com.lansalix.ad.replacelib.support.VoiceUtils

class RippleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val lazyPaint: Paint by lazy { Paint() }

    var isAnimating: Boolean = true
    /**
     * Gains one entry per spawn; each draw walks all of them.
     */
    private val ripples: MutableList<Ripple> = mutableListOf()
    private var width = 0f
    // 涟漪颜色
    private var rippleColor: Int = 0

    private var height = 0f
    // 涟漪速度
    private var speed: Float = 0f
    private var isFill: Boolean = false
    private var isAlpha: Boolean = false
    private var initWidth = 0f
    /**
     * Spacing between ripples; read in dp and converted to pixels in initRipple.
     */
    private var density = 0

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RippleView)
        rippleColor = typedArray.getColor(
            R.styleable.RippleView_cColor,
            Color.BLUE
        )
        speed = typedArray.getFloat(R.styleable.RippleView_cSpeed, 1f)
        density = typedArray.getInt(R.styleable.RippleView_cDensity, 10)
        isFill = typedArray.getBoolean(R.styleable.RippleView_cIsFill, false)
        isAlpha = typedArray.getBoolean(R.styleable.RippleView_cIsAlpha, false)
        initWidth = typedArray.getFloat(
            R.styleable.RippleView_cInitWidth,
            VoiceUtils.dpToPx(60f).toFloat()
        )
        typedArray.recycle()
        initRipple()
    }

    private fun initRipple() {
        lazyPaint.color = rippleColor
        // Stroke of 1/density pixels, e.g. about 0.33 on a density-3 screen.
        lazyPaint.strokeWidth = 1 / SpeechVoice.application.resources.displayMetrics.density
        lazyPaint.style = if (isFill) Paint.Style.FILL else Paint.Style.STROKE
        //线性为圆形
        lazyPaint.strokeCap = Paint.Cap.ROUND
        //抗锯齿
        lazyPaint.isAntiAlias = true
        // The first ripple uses initWidth as its radius and starts fully opaque.
        ripples.add(Ripple(initWidth, 255))
        density = VoiceUtils.dpToPx(density.toFloat())
        //透明
        setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isAnimating) {
            canvas.save()
            val rippleSize = ripples.size
            for (i in 0 until rippleSize) {
                val ripple = ripples[i]
                lazyPaint.alpha = ripple.alpha
                canvas.drawCircle(
                    width / 2, height / 2, (ripple.radius - lazyPaint.strokeWidth), lazyPaint
                )
                // Ripples beyond half the width stop growing and fading but are still drawn each
                // frame.
                if (ripple.radius > width / 2) {
                    continue
                } else {
                    if (isAlpha) {
                        // Fades linearly to 0 at the edge; with width 200, a radius of 50 gives
                        // 255 − 50×2.55 ≈ 127.
                        ripple.alpha =
                            (255 - ripple.radius * (255 / (width.toDouble() / 2))).toInt()
                    }
                    // Grows by speed pixels per frame.
                    ripple.radius += speed
                }
            }
            // E.g. with initWidth 180 and density 30 px, a new ripple appears once the newest
            // passes radius 210.
            if (ripples.size > 0 && ripples[ripples.size - 1].radius > density + initWidth) {
                ripples.add(Ripple(initWidth, 255))
            }
            invalidate()
            canvas.restore()
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // Only an exact spec is honoured; wrap_content or AT_MOST limits fall back to 120 dp.
        width = if (widthMode == MeasureSpec.EXACTLY) widthSize.toFloat() else {
            VoiceUtils.dpToPx(120f).toFloat()
        }
        height = if (heightMode == MeasureSpec.EXACTLY) heightSize.toFloat() else VoiceUtils.dpToPx(120f).toFloat()

        setMeasuredDimension(width.toInt(), height.toInt())
    }

    class Ripple(
        var radius: Float,
        var alpha: Int
    )
}

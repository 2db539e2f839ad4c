/*
 * Frame layout that counts down in whole seconds, then swaps the countdown text for a close icon
 * and only then becomes enabled. startCountdown runs one CountDownTimer whose ticks update the
 * text and whose finish calls showCloseButton; hiding the window finishes it early. The icon is
 * read from mCloseResId when the close button appears, so setIconAndTextColor must run before the
 * countdown ends to take effect.
 */
package com.lansalix.ad.ui.custom

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.lansalix.ad.R

class CountDownCloseImg @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, style: Int = 0
) :
    FrameLayout(context, attributeSet, style) {

    init {
        // Stays disabled until showCloseButton runs.
        isEnabled = false
        View.inflate(context, R.layout.xzvoice_countdown_close_view, this)
    }

    val mIvClose: ImageView = findViewById(R.id.iv_close_img)
    val mTextView: TextView = findViewById(R.id.tv_time)


    private var timer: CountDownTimer? = null
    var mCloseResId = R.drawable.xz_voice_icon_dialog_delete

    private fun showCloseButton() {
        visibility = View.VISIBLE
        mTextView.visibility = View.GONE
        mIvClose.setImageResource(mCloseResId)
        isEnabled = true
    }


    fun startCountdown(waitSeconds: Int) {
        // Does nothing while a timer already exists, so repeat calls cannot restart the count.
        timer ?: run {
            timer = object : CountDownTimer(waitSeconds * 1000L, 1000L) {
                override fun onFinish() {
                    showCloseButton()
                }

                override fun onTick(millisUntilFinished: Long) {
                    mTextView?.let {
                        // Rounds to the nearest second, e.g. 2600 ms left gives 3 and shows "3S".
                        val s = Math.round(millisUntilFinished / 1000.0f).toString() + "S"
                        mTextView.setText(s)
                    }
                }
            }.start()
        }
    }

    fun setIconAndTextColor(resId: Int, color: String = "#ffffff") {
        this.mCloseResId = resId
        mTextView.setTextColor(Color.parseColor(color))
    }


    override fun onWindowVisibilityChanged(visibility: Int) {
        if (visibility != View.VISIBLE) {
            // Shows the close button at once, then drops the timer so a later startCountdown can
            // run again.
            timer?.onFinish()
            timer?.cancel()
            timer = null
        }
        super.onWindowVisibilityChanged(visibility)
    }


}

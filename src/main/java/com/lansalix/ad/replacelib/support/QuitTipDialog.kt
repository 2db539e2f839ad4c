/*
 * Dialog that asks the user to confirm leaving before the speech reward is earned. The confirm
 * button only closes the dialog, while the give-up icon closes it and also finishes the attached
 * activity. When the dialog starts, its window is made transparent and as tall as the screen.
 */
package com.lansalix.ad.replacelib.support

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.lansalix.ad.R
import com.lansalix.ad.entrance.SpeechVoice

internal class QuitTipDialog : BaseDialogFragment() {

	override fun onStart() {
		super.onStart()
		dialog?.window?.run {
			setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
			val params = attributes
			params?.run {
				// screen size is measured once and cached
				if (VoiceUtils.screenSize == null)
				{
					VoiceUtils.screenSize = Point()
					(SpeechVoice.application.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
						.defaultDisplay
						.getSize(VoiceUtils.screenSize)
				}
				// The height becomes the full display height in pixels. attributes is assigned
				// back below so that the window applies the change.
				params.height = VoiceUtils.screenSize!!.y
			}
			attributes = params
		}
	}

	override fun initViews(view: View) {
		val messageTv = view.findViewById<TextView>(R.id.dialog_title)
		messageTv.text = "您还未获得“" + SpeechVoice.mSpeechReward  + "”！"

		view.findViewById<TextView>(R.id.dialog_confirm_btn).setOnClickListener {
			dismissAllowingStateLoss()
		}

		view.findViewById<ImageView>(R.id.dialog_give_up).setOnClickListener {
			dismissAllowingStateLoss()
			mAttachActivity.finish()
		}
	}

	override fun getLayoutId(): Int {
		return R.layout.xzvoice_dialog_speech_detail_quit_tip
	}

}

package com.lansalix.ad.replacelib.support

import android.view.View
import android.widget.TextView
import com.lansalix.ad.R

class SpeechSuccessDialog : BaseDialogFragment() {

    override fun getLayoutId(): Int = R.layout.xzvoice_dialog_speech_success

    override fun initViews(view: View) {
        arguments?.let {
            val desc = it.getString("desc")
            view.findViewById<TextView>(R.id.dialog_desc).text = desc
        }
        view.findViewById<TextView>(R.id.dialog_confirm_btn).setOnClickListener {
            dismissAllowingStateLoss()
            ActivityStack.finishAll()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun release() {
    }

    companion object {
    }
}

/*
 * Shows the same invalid-channel notice as ChannelInvalidDialog, but as a dialog fragment that
 * reads its ChannelResValidBean from the serializable argument "datas". initViews configures the
 * dialog first and then fills the title, content and description.
 */
package com.lansalix.ad.replacelib.support

import android.view.View
import android.widget.TextView
import com.lansalix.ad.R
import com.lansalix.ad.bean.response.ChannelResValidBean

class ChannelInvalidFragment : BaseDialogFragment() {

    companion object {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun release() {
    }

    override fun initViews(view: View) {
        configureDialog()

        // The safe cast turns a missing or wrong-typed argument into null instead of throwing, and
        // then every view is left untouched.
        val fragment = arguments?.getSerializable("datas") as? ChannelResValidBean
        if(fragment != null){
            requireView().findViewById<TextView>(R.id.dialog_title).text = fragment.data.errorTitle
            requireView().findViewById<TextView>(R.id.dialog_content).text = fragment.data.errorContent

            val appName = VoiceUtils.getPref("channel_app_name", "") as String
            requireView().findViewById<TextView>(R.id.dialog_desc).text = "请联系“${appName}”客服以获取朗读奖励！"

            requireView().findViewById<TextView>(R.id.dialog_confirm_btn).setOnClickListener {
                // dismissAllowingStateLoss avoids the exception a plain dismiss throws if the
                // click arrives after the host has saved its state.
                dismissAllowingStateLoss()
                ActivityStack.clear()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.xzvoice_dialog_channel_resouce_invalid
}

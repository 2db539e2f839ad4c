/*
 * Fills the reward dialog views on SpeechRedPackageTransferActivity from an AdRewardDialogBean.
 * The loading indicator is dismissed on both success and failure. On success, the title shows the
 * reward highlighted. The content, description, button text and icon come from the bean, and the
 * confirm button gets a listener bound to that bean. On failure, the message is shown as a toast.
 */
package com.lansalix.ad.replacelib.support

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.lansalix.ad.R
import com.lansalix.ad.bean.response.AdRewardDialogBean
import com.lansalix.ad.entrance.SpeechVoice
import com.lansalix.ad.ui.activity.SpeechRedPackageTransferActivity
import com.lansalix.ad.ui.custom.XzVoiceRoundImageView

class RewardDialogCallback(val activity: SpeechRedPackageTransferActivity) :
    ResultCallback {
    override fun getDataSuccess(data: Any?) {
        val bean = data as? AdRewardDialogBean
        activity.dismissLoading()
        // Null or non-matching data only dismisses loading and leaves the views and rewardDialog
        // unchanged.
        if (bean != null) {
            activity.rewardDialog = bean
            (activity.findViewById<View>(R.id.dialog_title) as TextView).text =
"获得${SpeechVoice.mSpeechReward}".highLight(
                    SpeechVoice.mSpeechReward, Color.parseColor("#FFE556")
                )
            (activity.findViewById<View>(R.id.dialog_ad_content) as TextView).text =
                "\"" + bean.data.rewardMsg + " \""
            (activity.findViewById<View>(R.id.dialog_ad_desc) as TextView).text = bean.data.adIntroduce
            (activity.findViewById<View>(R.id.dialog_confirm_btn) as TextView).text = bean.data.buttonMsg
            VoiceUtils.loadImage(activity,
                bean.data.iconUrl,
                activity.findViewById<View>(R.id.dialog_icon) as XzVoiceRoundImageView
            )
            // The listener holds this bean, so confirm acts on the latest reply.
            activity.findViewById<View>(R.id.dialog_confirm_btn)
                .setOnClickListener(RewardConfirmClickListener(activity, bean))
        }
    }

    override fun getDataFail(msg: String?, code: Int) {
        activity.dismissLoading()
        VoiceUtils.showToast(msg)
    }
}

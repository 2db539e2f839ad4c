package com.lansalix.ad.replacelib.support

import android.view.View
import com.lansalix.ad.bean.response.AdRewardDialogBean
import com.lansalix.ad.ui.activity.SpeechRedPackageTransferActivity

/**
 * The transfer page's button: the sponsor's app is fetched or opened.
 */
class RewardConfirmClickListener(
    private val activity: SpeechRedPackageTransferActivity,
    private val bean: AdRewardDialogBean
) : View.OnClickListener {
    override fun onClick(v: View) {
        SpeechRedPackageTransferActivity.startDownload(activity, bean)
    }
}

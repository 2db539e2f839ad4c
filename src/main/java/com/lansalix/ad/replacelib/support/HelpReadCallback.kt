package com.lansalix.ad.replacelib.support

import com.lansalix.ad.bean.response.SingleAdDetailBean

/**
 * The help-read version of the ad arrived: the offer closes and the SDK reads the slogan.
 */
class HelpReadCallback(private val dialog: HelpReadDialog) : ResultCallback {
    override fun getDataSuccess(data: Any?) {
        val bean = data as? SingleAdDetailBean ?: return
        HelpReadDialog.showHelpRead(dialog, bean)
    }

    override fun getDataFail(msg: String?, code: Int) = VoiceUtils.showToast(msg ?: "")
}

package com.lansalix.ad.replacelib.support

import com.lansalix.ad.bean.response.VoiceAdDetail

/**
 * The detail of the ad picked from the sponsor list: its slogan is shown in Chinese quotes (type 0).
 */
class AdDetailCallback(private val presenter: AdValidPresenter) : ResultCallback {
    override fun getDataSuccess(data: Any?) = presenter.baseView.showAdDetail(data as? VoiceAdDetail, 0)

    override fun getDataFail(msg: String?, code: Int) = presenter.baseView.showError(msg)
}

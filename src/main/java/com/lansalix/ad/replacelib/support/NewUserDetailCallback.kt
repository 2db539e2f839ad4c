package com.lansalix.ad.replacelib.support

import com.lansalix.ad.bean.response.VoiceAdDetail

/**
 * The new user's ad, picked by the server: its slogan is shown in plain quotes (type 1).
 */
class NewUserDetailCallback(private val presenter: AdValidPresenter) : ResultCallback {
    override fun getDataSuccess(data: Any?) = presenter.baseView.showAdDetail(data as? VoiceAdDetail, 1)

    override fun getDataFail(msg: String?, code: Int) = presenter.baseView.showError(msg)
}

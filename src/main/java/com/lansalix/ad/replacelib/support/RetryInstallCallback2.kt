package com.lansalix.ad.replacelib.support

import com.lansalix.ad.bean.response.RetryInstallResponseBean

class RetryInstallCallback2(private val presenter: RewardListPresenter) : ResultCallback {
    override fun getDataSuccess(data: Any?) = presenter.view.handleRetryInstall(data as? RetryInstallResponseBean)

    override fun getDataFail(msg: String?, code: Int) = VoiceUtils.logError("install-again: $msg")
}

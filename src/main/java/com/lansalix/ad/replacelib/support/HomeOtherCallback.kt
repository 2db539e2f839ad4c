package com.lansalix.ad.replacelib.support

import com.lansalix.ad.bean.response.HomeOtherBean

class HomeOtherCallback(private val presenter: RewardListPresenter) : ResultCallback {
    override fun getDataSuccess(data: Any?) = presenter.view.showHomeOtherInfo(data as? HomeOtherBean)

    override fun getDataFail(msg: String?, code: Int) = VoiceUtils.logError("say-success-num: $msg")
}

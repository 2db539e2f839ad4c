package com.lansalix.ad.replacelib.support

import com.lansalix.ad.bean.response.ChannelResValidBean

class ResourceStatusCallback(private val presenter: AdValidPresenter) : ResultCallback {
    override fun getDataSuccess(data: Any?) = presenter.baseView.showChannelValid(data as? ChannelResValidBean)

    override fun getDataFail(msg: String?, code: Int) = VoiceUtils.logError("resource-status: $msg")
}

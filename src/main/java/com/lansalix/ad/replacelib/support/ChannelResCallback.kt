package com.lansalix.ad.replacelib.support

import com.lansalix.ad.bean.response.ChannelResValidBean

class ChannelResCallback(private val presenter: RewardListPresenter) : ResultCallback {
    override fun getDataSuccess(data: Any?) = presenter.view.handleChannelValid(data as? ChannelResValidBean)

    override fun getDataFail(msg: String?, code: Int) = presenter.view.showError(msg)
}

package com.lansalix.ad.replacelib.support

import com.lansalix.ad.bean.response.NewUserRewardAdListBean

class NewUserRewardCallback(private val presenter: ViewPresenter, private val refresh: Boolean) : ResultCallback {
    override fun getDataSuccess(data: Any?) =
        presenter.baseView.onDataLoaded(data as? NewUserRewardAdListBean, refresh)

    override fun getDataFail(msg: String?, code: Int) = presenter.baseView.showError(msg)
}

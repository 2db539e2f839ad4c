package com.lansalix.ad.replacelib.support

import com.lansalix.ad.bean.response.RewardHistoryBean

/**
 * One page of the claim history; refresh says whether it replaces the list.
 */
internal class RequestCallback(private val presenter: SpeechPresenter, private val refresh: Boolean) : ResultCallback {
    override fun getDataSuccess(data: Any?) =
        presenter.baseView.onRewardHistoryLoaded(data as? RewardHistoryBean, refresh)

    override fun getDataFail(msg: String?, code: Int) = presenter.baseView.showError(msg)
}

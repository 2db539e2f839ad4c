package com.lansalix.ad.replacelib.support

/**
 * The sponsor at position is still online: its read-to-claim screen opens.
 */
class DownloadCallback(private val presenter: RewardListPresenter, private val position: Int) : ResultCallback {
    override fun getDataSuccess(data: Any?) = (presenter.view as HomeListView).onItemClick(position)

    override fun getDataFail(msg: String?, code: Int) {
        (presenter.view as? BaseMvpActivity<*, *>)?.dismissLoading()
    }
}

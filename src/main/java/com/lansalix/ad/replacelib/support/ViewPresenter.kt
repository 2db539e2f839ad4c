package com.lansalix.ad.replacelib.support

class ViewPresenter(private val baseView: BaseView3): BasePresenter<BaseView3>() {

    private var index = 0

    private var limit = 6

    /**
     * Built on first access, bound to the same view.
     */
    private val helper:AdRequester by lazy { AdRequester(baseView) }

}

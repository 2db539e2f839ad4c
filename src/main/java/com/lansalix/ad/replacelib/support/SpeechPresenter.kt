package com.lansalix.ad.replacelib.support

internal class SpeechPresenter(val baseView: BaseView4): BasePresenter<BaseView4>() {

    /**
     * Created on first access, so no AdRequester exists until requester is read.
     */
    val requester: AdRequester by lazy { AdRequester(baseView) }

    var page = 0

    var pageSize: Int = 10
}

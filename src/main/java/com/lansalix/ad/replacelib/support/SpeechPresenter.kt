package com.lansalix.ad.replacelib.support

internal class SpeechPresenter(val baseView: BaseView4): BasePresenter<BaseView4>() {

    /**
     * Created on first access, so no AdRequester exists until helper is read.
     */
    private val helper: AdRequester by lazy { AdRequester(baseView) }

    var counter = 0

    var timeoutSeconds: Int = 10
}

package com.lansalix.ad.replacelib.support

/**
 * Passes an answer on to callback; a failure is also shown on the requester's screen.
 */
class RequestCallbackWrapper(private val requester: AdRequester, private val callback: ResultCallback) : ResultCallback {
    override fun getDataSuccess(data: Any?) = callback.getDataSuccess(data)

    override fun getDataFail(msg: String?, code: Int) {
        requester.view.showError(msg)
        callback.getDataFail(msg, code)
    }
}

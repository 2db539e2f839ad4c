/*
 * Holds mutable index and limit values, starting at 0 and 6, and an AdRequester for the same
 * BaseView3 that is built on first access.
 */
package com.lansalix.ad.replacelib.support

class ViewPresenter(val baseView: BaseView3): BasePresenter<BaseView3>() {

    var index = 0

    var limit = 6

    val helper:AdRequester by lazy { AdRequester(baseView) }

}

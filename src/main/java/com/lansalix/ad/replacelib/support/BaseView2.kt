package com.lansalix.ad.replacelib.support

/**
 * What every screen can show: an error message.
 */
interface BaseView2 {
    fun showError(msg: String?)
}

package com.lansalix.ad.replacelib.support

/**
 * Answer of one server call: the parsed reply (or the status 200) on success, else the message and
 * code (0 for a transport error).
 */
interface ResultCallback {
    fun getDataSuccess(data: Any?)
    fun getDataFail(msg: String?, code: Int)
}

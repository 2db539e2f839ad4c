package com.lansalix.ad.replacelib.support

/**
 * Answer to a report whose reply changes nothing: it is only logged under what.
 */
open class ReportAnswer(private val what: String) : ResultCallback {
    override fun getDataSuccess(data: Any?) = VoiceUtils.logDebug("$what reported")

    override fun getDataFail(msg: String?, code: Int) = VoiceUtils.logError("$what failed: $msg")
}

fun dataSuccess(): ResultCallback = ReportAnswer("click")

package com.lansalix.ad.replacelib.support

import com.lansalix.ad.bean.response.MatchContentResultBean

/**
 * The server's verdict on the words read in the dialog (status 1), or its error (status 0).
 */
class MatchContentCallback(private val dialog: SpeechVoiceDetailDialog) : ResultCallback {
    override fun getDataSuccess(data: Any?) = dialog.onVoiceResult(data as? MatchContentResultBean, 1, 0)

    override fun getDataFail(msg: String?, code: Int) = dialog.onVoiceResult(null, 0, code)
}

/*
 * Callbacks reported by a voice flow: success with an Int log id, or close.
 */
package com.lansalix.ad.entrance

interface IVoiceResultListener {
    fun voiceSuccess(logId: Int)
    fun voiceClose()
}

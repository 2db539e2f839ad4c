package com.lansalix.ad.entrance

/**
 * Result of checking whether the user can read an ad now.
 */
interface IVoiceCheckStatusListener {
    fun checkStatusSuccess()
    fun checkStatusFail()
}

package com.lansalix.ad.bean.response

import java.io.Serializable

/**
 * A server reply as the SDK parses it: code (200 = success), message, and the payload under data,
 * which is of the reply's own class.
 */
open class SpeechReply<T : Any> : Serializable {
    var code = 0
    var message: String? = null
    lateinit var data: T
}

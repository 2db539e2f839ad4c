package com.lansalix.ad.replacelib.support

/**
 * Posts a screen's requests; the reply is parsed into the given class.
 */
class AdRequester(val view: BaseView2) {
    fun request(url: String, json: String, callback: ResultCallback, clazz: Class<*>) {
        VoiceUtils.postRequestTyped(url, json, callback, clazz)
    }

    /** The same request, under the names other screens call. */
    fun postRequestTyped(url: String, json: String, callback: ResultCallback, clazz: Class<*>) = request(url, json, callback, clazz)

    fun postRequest(url: String, json: String, callback: ResultCallback, clazz: Class<*>) = request(url, json, callback, clazz)
}

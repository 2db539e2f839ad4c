package com.lansalix.ad.bean.response

import java.io.Serializable

/**
 * One voice ad as the server sends it: the reply itself (code, message) with the ad under data.
 */
class SingleAdDetailBean : SpeechReply<SingleAdDetailBean>() {
    var logId = ""
    var titleId = ""
    var sloganId = ""
    var pageId = ""
    var adId = ""
    var packageName = ""
    var adName = ""
    var iconUrl = ""
    var audio = ""
    var adTitle = ""
    var adContent = ""
    var showClose = false
    var delaySecondClose = 0
    var mode = 0
    var text: Text? = null
    var readText: ReadText? = null
    var helpRead: HelpReadBean? = null

    class Text : Serializable {
        var waiting: String? = null
        var reading: String? = null
        var verify: String? = null
        var failed: String? = null
        var voiceRepeat: String? = null
        var noVoice: String? = null
        var success: String? = null
        var readyHeader: String? = null
        var readyTitle: String? = null
        var readyContent: String? = null
    }

    class ReadText : Serializable {
        var success: String? = null
        var noVoice: String? = null
        var reading: String? = null
        var verify: String? = null
        var failed: String? = null
        var voiceRepeat: String? = null
    }
}

package com.lansalix.ad.bean.response

class VoiceAdDetail : SpeechReply<VoiceAdDetail>() {
    var audio = ""
    var adName = ""
    var logId = ""
    var packageName = ""
    var sloganId = ""
    var iconUrl = ""
    var downloadUrl = ""
    var pageId = ""
    var titleId = ""
    var adId = ""
    var adContent = ""
    var downloadMethod = 0
}

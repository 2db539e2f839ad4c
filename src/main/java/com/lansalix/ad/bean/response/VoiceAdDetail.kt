package com.lansalix.ad.bean.response

class VoiceAdDetail {
    var code = 0
    var message: String? = null
    lateinit var data: VoiceAdDetail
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

package com.lansalix.ad.bean.response

class RetryInstallResponseBean : SpeechReply<RetryInstallResponseBean>() {
    var adId = 0
    var logId = 0
    var pageId = 0
    var titleId = 0
    var sloganId = 0
    var packageName = ""
    var sponsorName = ""
    var sponsorLogo = ""
    var advertDetail = ""
    var showType = 0
    var waitTime = 0
}

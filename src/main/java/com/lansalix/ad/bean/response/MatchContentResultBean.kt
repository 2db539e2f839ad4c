package com.lansalix.ad.bean.response

class MatchContentResultBean : SpeechReply<MatchContentResultBean>() {
    var isVoiceCorrect = 0
    var logId = 0
    var pageMode = 0
    var successReward = 0
    var delaySeconds = 0
    var audio = ""
    var popDescription = ""
    var pageUrl = ""
    var logoUrl: String? = null
    var titleId = ""
    var sloganId = ""
    var pageId = ""
    var adId = ""
}

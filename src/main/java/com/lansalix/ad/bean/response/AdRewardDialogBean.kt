package com.lansalix.ad.bean.response

class AdRewardDialogBean : SpeechReply<AdRewardDialogBean>() {
    var rewardMsg = ""
    var adIntroduce = ""
    var buttonMsg = ""
    var iconUrl = ""
    var packageName = ""
    var advertName = ""
    var downloadUrl = ""
    var pageId = 0
    var adId = 0
    var logId = 0
    var titleId = 0
    var sloganId = 0
    var downloadMethod = 0
}

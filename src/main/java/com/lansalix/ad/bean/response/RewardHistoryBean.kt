package com.lansalix.ad.bean.response

class RewardHistoryBean : SpeechReply<RewardHistoryBean>() {
    var list: List<DataBean> = emptyList()

    class DataBean {
        var id = 0
        var titleId = ""
        var sloganId = ""
        var pageId = ""
        var adId = ""
        var sponsorLogo = ""
        var sponsorName = ""
        var title = ""
        var updateTime = ""
        var reward = ""
        var buttonStatus = ""
        var pageMode = ""
        var h5Url = ""
        var delaySeconds = 0
    }
}

package com.lansalix.ad.bean.response

class NewUserRewardAdListBean : SpeechReply<NewUserRewardAdListBean>() {
    var list: List<DataBean> = emptyList()

    class DataBean {
        var sponsorLogo = ""
        var sponsorName = ""
        var title = ""
        var advertType = 0
        var logId = ""
        var titleId = ""
        var sloganId = ""
        var pageId = ""
        var adId = ""
        var packageName = ""
        var adUrl = ""
    }
}

package com.lansalix.ad.bean.response

import java.io.Serializable

class HomeRedPackageBean : SpeechReply<HomeRedPackageBean>() {
    var total = 0
    var list: List<DataBean> = emptyList()

    class DataBean : Serializable {
        var logId = 0
        var titleId = ""
        var sloganId = ""
        var pageId = ""
        var adId = ""
        var fromPage = 0
        var sponsorName = ""
        var sponsorLogo = ""
        var title = ""
    }
}

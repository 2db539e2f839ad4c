package com.lansalix.ad.bean.request

import java.io.Serializable

class BaseAdInfo : Serializable {
    var logId = 0
    var titleId = 0
    var sloganId = 0
    var pageId = 0
    var adId = 0
    var fromPage = 0
    var delaySeconds = 0
    var downloadFromDetail = 0
    var iconUrl: String? = null
}

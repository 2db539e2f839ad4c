package com.lansalix.ad.bean.request

class AppDownloadSuccessInfo(val pageId: Int, val adId: Int, val logId: Int, val titleId: Int, val sloganId: Int) {
    constructor(adId: Int) : this(0, adId, 0, 0, 0)
}

package com.lansalix.ad.bean.request

class AdClickInfo(val logId: Int, val titleId: Int, val sloganId: Int, val pageId: Int, val adId: Int, val fromPage: Int)

package com.lansalix.ad.bean.request

/**
 * Asks for one ad's detail. The no-argument form is the new-user request: the server picks the ad.
 */
class AdDetailInfo(
    val logId: Int = 0,
    val titleId: String = "",
    val sloganId: String = "",
    val pageId: String = "",
    val adId: String = "",
    val fromPage: Int = 0
)

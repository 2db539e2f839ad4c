package com.lansalix.ad.bean.request

/**
 * The recognised words to check against an ad's slogan. The one-argument form is the new user's
 * check, against the ad the server gave.
 */
class AdVaildCheckInfo(
    val logId: Int,
    val titleId: String,
    val sloganId: String,
    val pageId: String,
    val adId: String,
    val content: String,
    val fromPage: Int
) {
    constructor(content: String) : this(0, "", "", "", "", content, 0)
}

package com.lansalix.ad.bean.request

/**
 * The dialog's check: filePath carries the recognised words, type says how they were taken, and
 * isHelpRead is 1 when the SDK read the slogan aloud itself.
 */
class AdVaildCheckInfo2(
    val logId: Int,
    val titleId: String,
    val sloganId: String,
    val pageId: String,
    val adId: String,
    val filePath: String,
    val type: Int,
    val isHelpRead: Int
)

package com.lansalix.ad.bean.request

class ReportInfo(
    val trackId: String,
    val eventId: String,
    val platform: String,
    val sdkVersion: String,
    val adId: String,
    val sloganId: String,
    val time: String,
    val privateParams: String
)

package com.lansalix.ad.bean.request

class UploadErrorData(
    val adId: Int,
    val appId: Int,
    val type: Int,
    val code: Int,
    val mediaUserId: String,
    val errorMsg: String
)

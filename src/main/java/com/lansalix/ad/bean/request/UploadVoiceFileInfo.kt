package com.lansalix.ad.bean.request

class UploadVoiceFileInfo(val logId: String, val type: Int)

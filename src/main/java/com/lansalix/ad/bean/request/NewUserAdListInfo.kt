package com.lansalix.ad.bean.request

class NewUserAdListInfo(val firstSpeechTime: Int, val firstSpeechSuccessTime: Int, val index: Int, val limit: Int)

package com.lansalix.ad.bean.response

import java.io.Serializable

class ChannelResValidBean : Serializable {
    var code = 0
    var message: String? = null
    lateinit var data: ChannelResValidBean
    var isOnLine = true
    var callbackType = 0
    var errorTitle = ""
    var errorContent = ""
}

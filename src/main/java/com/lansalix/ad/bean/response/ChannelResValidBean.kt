package com.lansalix.ad.bean.response

class ChannelResValidBean : SpeechReply<ChannelResValidBean>() {
    var isOnLine = true
    var callbackType = 0
    var errorTitle = ""
    var errorContent = ""
}

package com.lansalix.ad.bean.response

class HomeOtherBean : SpeechReply<HomeOtherBean>() {
    var audio = ""
    var saySuccessNum = ""
}

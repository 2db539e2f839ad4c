package com.lansalix.ad.bean.response

class ReportStartBean : SpeechReply<ReportStartBean>() {
    var trackId = ""
}

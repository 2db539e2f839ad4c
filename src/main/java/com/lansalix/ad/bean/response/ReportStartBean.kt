package com.lansalix.ad.bean.response

class ReportStartBean {
    var code = 0
    var message: String? = null
    lateinit var data: ReportStartBean
    var trackId = ""
}

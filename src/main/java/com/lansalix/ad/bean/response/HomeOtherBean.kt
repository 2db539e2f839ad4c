package com.lansalix.ad.bean.response

class HomeOtherBean {
    var code = 0
    var message: String? = null
    lateinit var data: HomeOtherBean
    var audio = ""
    var saySuccessNum = ""
}

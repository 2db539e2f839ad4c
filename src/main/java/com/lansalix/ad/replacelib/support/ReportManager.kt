package com.lansalix.ad.replacelib.support

import com.lansalix.ad.bean.request.ReportInfo
import com.lansalix.ad.entrance.SpeechVoice

class ReportManager {

    companion object Reporter {
        var waitReportMap = HashMap<String, String>()
        var trackId = ""

        fun report(eventId: String, privateParams: String) {
            if (trackId.isBlank()) {
                waitReportMap[eventId] = privateParams
                return
            }
            val detailBean = SpeechVoice.mCurrentAdDetailBean
            if (detailBean != null) {
                val detailData = detailBean.data
                if (detailData != null) {
                    // 异步上报事件
                    VoiceUtils.postRequest(ApiUrls.eventReportUrl, JsonUtils2.toJson(ReportInfo(trackId, eventId, "1",
                            "2.0.4.0", detailData.adId, detailData.sloganId,
                            "${System.currentTimeMillis() / 1000}", privateParams)),
                            object :
                                    ResultCallback {
                                override fun getDataSuccess(data: Any?) {
                                }

                                override fun getDataFail(msg: String?, code: Int) {
                                }

                            })
                }
            }
        }
    }

}

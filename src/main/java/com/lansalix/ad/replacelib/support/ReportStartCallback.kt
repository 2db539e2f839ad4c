package com.lansalix.ad.replacelib.support

import com.lansalix.ad.bean.response.ReportStartBean

// trackId 返回前上报的事件都会被缓存起来，等 trackId 返回后再批量上报
class ReportStartCallback : ResultCallback {

    override fun getDataSuccess(data: Any?) {
        val reportBean = data as ReportStartBean
        ReportManager.trackId = reportBean.data.trackId
        // 全部上报
        val iterator = ReportManager.waitReportMap.keys.iterator()
        while (iterator.hasNext()) {
            val key = iterator.next()
            val value = ReportManager.waitReportMap[key]
            if (value != null) {
                ReportManager.report(key, value)
            }
        }
        ReportManager.waitReportMap.clear()
    }

    override fun getDataFail(msg: String?, code: Int) {
    }
}

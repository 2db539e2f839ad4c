package com.lansalix.ad.replacelib.support

/**
 * An ad click as the dispatcher gets it: the ids to report, the kind of ad and what to open,
 * launch or download.
 */
class AdReportParams {
    var logId = 0
    var titleId = 0
    var sloganId = 0
    var pageId = 0
    var adId = 0
    var fromPage = 0
    var advertType = 0
    var downloadFromDetail = 0
    var downloadMethod = 0
    var reportType = 0
    var installType = 0
    var type = 0
    var actionType = 0
    var fromType = 0
    var downloadUrl: String = ""
    var appName: String = ""
    var appPackageName: String = ""
    var iconUrl: String? = null
}

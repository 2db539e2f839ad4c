package com.lansalix.ad.replacelib.support

import com.lansalix.ad.ui.activity.SpeechNewUserRewardAdListActivity

class RewardAdClickListener(val activity: SpeechNewUserRewardAdListActivity) :
    HomeListView {
    override fun onItemClick(i: Int) {
        // Only one task may run at a time. A click while one runs shows a toast and changes
        // nothing.
        if (activity.downloading) {
            VoiceUtils.showToast("请不要同时开启多个任务")
            return
        }
        // curIndex is recorded before dispatching, even if dispatch later fails.
        activity.curIndex = i
        val dataBean = activity.rewardItems[i]
        val AdReportParams = AdReportParams()
        // The ids arrive as strings, and toInt() throws on a non-numeric value.
        AdReportParams.logId = dataBean.logId.toInt()
        AdReportParams.titleId = dataBean.titleId.toInt()
        AdReportParams.sloganId = dataBean.sloganId.toInt()
        AdReportParams.pageId = dataBean.pageId.toInt()
        AdReportParams.adId = dataBean.adId.toInt()
        AdReportParams.downloadUrl = dataBean.adUrl
        AdReportParams.advertType = dataBean.advertType
        AdReportParams.appPackageName = dataBean.packageName
        AdReportParams.appName = dataBean.sponsorName
        AdReportParams.fromPage = 5
        AdReportParams.iconUrl = dataBean.sponsorLogo
        // Passing true makes the dispatcher post the click report before acting.
        AdActionHelper.dispatcher.dispatch(activity, AdReportParams, true)
    }
}

/*
 * Turns a tap on a reward list item into AdReportParams and passes them to the shared dispatcher
 * with click reporting on.
 */
package com.lansalix.ad.replacelib.support

import com.lansalix.ad.ui.activity.SpeechNewUserRewardAdListActivity

class RewardAdClickListener(val activity: SpeechNewUserRewardAdListActivity) :
    HomeListView {
    override fun onItemClick(position: Int) {
        // While a download is running, the tap only shows a toast, and curIndex and the dispatch
        // are left alone.
        if (activity.downloading) {
            VoiceUtils.showToast("请不要同时开启多个任务")
            return
        }
        // curIndex is set before dispatch, so it points at the tapped item while the action runs.
        activity.curIndex = position
        val dataBean = activity.rewardItems[position]
        val params = AdReportParams()
        params.logId = dataBean.logId.toInt()
        params.titleId = dataBean.titleId.toInt()
        params.sloganId = dataBean.sloganId.toInt()
        params.pageId = dataBean.pageId.toInt()
        params.adId = dataBean.adId.toInt()
        params.downloadUrl = dataBean.adUrl
        params.advertType = dataBean.advertType
        params.appPackageName = dataBean.packageName
        params.appName = dataBean.sponsorName
        // fromPage 5 tags the report as coming from this list.
        params.fromPage = 5
        params.iconUrl = dataBean.sponsorLogo
        AdActionHelper.dispatcher.dispatch(activity, params, true)
    }
}

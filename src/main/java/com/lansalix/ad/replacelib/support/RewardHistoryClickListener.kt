/*
 * Opens a reward history entry. It saves the entry's updateTime, builds a BaseAdInfo with fromPage
 * 6, and chooses where to go by pageMode. "2" goes to the transfer activity and "1" goes to the
 * web activity at a fixed address. Any other value opens the entry's h5Url directly.
 */
package com.lansalix.ad.replacelib.support

import android.view.View
import com.lansalix.ad.bean.request.BaseAdInfo
import com.lansalix.ad.bean.response.RewardHistoryBean
import com.lansalix.ad.ui.activity.SpeechRedPackageTransferActivity
import com.lansalix.ad.ui.activity.SpeechWebActivity
import com.lansalix.ad.ui.activity.SpeechWebActivityDirect

class RewardHistoryClickListener(
    val rewardHistoryAdapter: RewardHistoryAdapter,
    val dataBean: RewardHistoryBean.DataBean
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The time is saved on every click, before any navigation, whatever the mode.
        VoiceUtils.putPref("speech_success_time", dataBean.updateTime)
        val baseAdInfo = BaseAdInfo()
        // logId takes id as it is, while the other ids are converted with toInt.
        baseAdInfo.logId = dataBean.id
        baseAdInfo.titleId = dataBean.titleId.toInt()
        baseAdInfo.sloganId = dataBean.sloganId.toInt()
        baseAdInfo.pageId = dataBean.pageId.toInt()
        baseAdInfo.adId = dataBean.adId.toInt()
        baseAdInfo.fromPage = 6
        baseAdInfo.iconUrl = dataBean.sponsorLogo
        baseAdInfo.delaySeconds = dataBean.delaySeconds
        // pageMode is compared as a string, so null or any other value takes the else branch.
        when (dataBean.pageMode) {
            "2" -> {
                // Passes the entry's updateTime and the mode value 2 on to the transfer screen.
                SpeechRedPackageTransferActivity.start(
                    rewardHistoryAdapter.context,
                    baseAdInfo,
                    dataBean.updateTime,
                    2
                )
            }
            "1" -> {
                // Uses a fixed address with an empty second argument, not the entry's h5Url.
                SpeechWebActivity.launcher.start(
                    rewardHistoryAdapter.context,
                    "https://h5.example/",
                    "",
                    true,
                    baseAdInfo
                )
            }
            else -> {
                SpeechWebActivityDirect.start(
                    rewardHistoryAdapter.context, dataBean.h5Url, false,
                    baseAdInfo
                )
            }
        }
    }
}

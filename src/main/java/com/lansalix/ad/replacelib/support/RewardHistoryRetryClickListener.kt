package com.lansalix.ad.replacelib.support

import android.view.View
import com.lansalix.ad.bean.response.HomeRedPackageBean
import com.lansalix.ad.bean.response.RewardHistoryBean
import com.lansalix.ad.ui.activity.SpeechVoiceDetailActivity

/**
 * "Claim again" on a history row whose reading did not pay out: the ad's read-to-claim screen
 * opens again.
 */
class RewardHistoryRetryClickListener(
    private val adapter: RewardHistoryAdapter,
    private val bean: RewardHistoryBean.DataBean
) : View.OnClickListener {
    override fun onClick(v: View) {
        val datas = HomeRedPackageBean.DataBean()
        datas.logId = bean.id
        datas.titleId = bean.titleId
        datas.sloganId = bean.sloganId
        datas.pageId = bean.pageId
        datas.adId = bean.adId
        datas.fromPage = 6
        datas.sponsorName = bean.sponsorName
        datas.sponsorLogo = bean.sponsorLogo
        datas.title = bean.title
        SpeechVoiceDetailActivity.start(adapter.context, datas)
    }
}

package com.lansalix.ad.replacelib.support

import com.lansalix.ad.bean.response.ChannelResValidBean
import com.lansalix.ad.bean.response.MatchContentResultBean
import com.lansalix.ad.bean.response.VoiceAdDetail

/**
 * The read-to-claim screen: the ad detail, the channel check and the verdict on the spoken words
 * (code 1 with the result, or 0 with the server's error code).
 */
interface BaseView : BaseView2 {
    fun showMatchResult(response: MatchContentResultBean?, code: Int, errorCode: Int)
    fun showChannelValid(response: ChannelResValidBean?)
    fun showAdDetail(response: VoiceAdDetail?, voiceDetailAdType: Int)
}

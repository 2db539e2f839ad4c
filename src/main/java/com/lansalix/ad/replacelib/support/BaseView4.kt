package com.lansalix.ad.replacelib.support

import com.lansalix.ad.bean.response.RewardHistoryBean

interface BaseView4 : BaseView2 {
    fun onRewardHistoryLoaded(bean: RewardHistoryBean?, refresh: Boolean)
}

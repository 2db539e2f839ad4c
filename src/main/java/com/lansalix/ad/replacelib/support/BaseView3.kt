package com.lansalix.ad.replacelib.support

import com.lansalix.ad.bean.response.NewUserRewardAdListBean

interface BaseView3 : BaseView2 {
    fun onDataLoaded(bean: NewUserRewardAdListBean?, refresh: Boolean)
}

package com.lansalix.ad.replacelib.support

import com.lansalix.ad.bean.response.ChannelResValidBean
import com.lansalix.ad.bean.response.HomeOtherBean
import com.lansalix.ad.bean.response.HomeRedPackageBean
import com.lansalix.ad.bean.response.RetryInstallResponseBean

/**
 * The sponsor list: its pages, the header line, the channel check and a pending install.
 */
interface HomeView : BaseView2 {
    fun onHomeListLoaded(bean: HomeRedPackageBean?, isInitLoad: Boolean, isNextLoadedPage: Boolean)
    fun handleRetryInstall(data: RetryInstallResponseBean?)
    fun handleChannelValid(response: ChannelResValidBean?)
    fun showHomeOtherInfo(bean: HomeOtherBean?)
    fun downloadAd(position: Int)
}

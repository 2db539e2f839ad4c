package com.lansalix.ad.replacelib.support

import com.lansalix.ad.bean.request.HomePackageInfo
import com.lansalix.ad.bean.response.HomeRedPackageBean

/**
 * Loads the ad list one page at a time. loadPage works out the page number, posts it with
 * pageSize, and hands the decoded HomeRedPackageBean or the error message to the view. page is
 * kept between calls, so the order of loads matters.
 */
class RewardListPresenter(val view: HomeView) : BasePresenter<HomeView>() {
    /**
     * Created on the first loadPage call.
     */
    val requestApi: AdRequester by lazy { AdRequester(view) }
    var page = 1
    /**
     * Fixed at 6 items per request.
     */
    var pageSize = 6
    fun loadPage(isRefresh: Boolean, isFirstLoad: Boolean) {
        // A refresh restarts at page 1. Otherwise page advances before the request and is
        // stepped back in getDataFail.
        page = if (isRefresh) 1 else page + 1
        var requestApi = requestApi
        requestApi.postRequestTyped(
            ApiUrls.adListUrl, JsonUtils2.toJson(
                HomePackageInfo(
                    page,
                    pageSize
                )
            ), object : ResultCallback {
                // The safe cast passes null to the view when the reply is not a
                // HomeRedPackageBean.
                override fun getDataSuccess(data: Any?) {
                    view.onHomeListLoaded(
                        data as? HomeRedPackageBean,
                        isRefresh,
                        isFirstLoad
                    )
                }

                // With page at 3, a load-more moves it to 4, and a failure brings it back to 3. A
                // failed refresh leaves it at 1.
                override fun getDataFail(msg: String?, code: Int) {
                    if (!isRefresh) page--
                    view.showError(msg)
                }
            }, HomeRedPackageBean::class.java
        )
    }
}

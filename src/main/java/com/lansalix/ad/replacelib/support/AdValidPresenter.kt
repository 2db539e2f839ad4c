package com.lansalix.ad.replacelib.support

import com.lansalix.ad.bean.request.AdVaildCheckInfo
import com.lansalix.ad.bean.response.HomeRedPackageBean
import com.lansalix.ad.bean.response.MatchContentResultBean

class AdValidPresenter(val baseView: BaseView) : BasePresenter<BaseView>() {
    val requester by lazy {
        AdRequester(baseView)
    }

    // 查询广告是否有效
    fun checkAdValid(datas: HomeRedPackageBean.DataBean, content: String, onlyUsePublicData: Boolean) {
        requester.request(ApiUrls.spotVoiceUrl, if (onlyUsePublicData) JsonUtils2.toJson(AdVaildCheckInfo(content)) else
            JsonUtils2.toJson(AdVaildCheckInfo(datas.logId, datas.titleId, datas.sloganId, datas.pageId, datas.adId, content,
                    datas.fromPage)),
                object : ResultCallback {
                    override fun getDataSuccess(data: Any?) {
                        baseView.showMatchResult(data as? MatchContentResultBean, 1,0)
                    }

                    override fun getDataFail(msg: String?, code: Int) {
                        baseView.showMatchResult(null, 0, code)
                    }
                }, MatchContentResultBean::class.java)
    }
}

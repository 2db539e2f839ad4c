/*
 * Shows a reward dialog screen for an ad passed in the starting intent. onCreate posts the ad's
 * ids to the over-page endpoint through a lazily created AdRequester, starts the close-icon
 * countdown and registers for install broadcasts and EventBus events. rewardDialog holds the
 * server reply once set; until then the event handlers return early, and afterwards they update
 * the confirm button and report an install of the matching package. The source extra picks how the
 * screen closes: 1 ends every activity through ActivityStack, any other value ends only this one.
 */
package com.lansalix.ad.ui.activity

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.widget.TextView

import com.lansalix.ad.R
import com.lansalix.ad.bean.eventbus.Speech_EventBusEntity
import com.lansalix.ad.bean.request.AdRewardDialogInfo
import com.lansalix.ad.bean.request.AppDownloadSuccessInfo
import com.lansalix.ad.bean.request.BaseAdInfo
import com.lansalix.ad.bean.response.AdRewardDialogBean
import com.lansalix.ad.receiver.MyInstalledReceiver
import com.lansalix.ad.replacelib.support.ActivityStack
import com.lansalix.ad.replacelib.support.AdActionHelper
import com.lansalix.ad.replacelib.support.AdReportParams
import com.lansalix.ad.replacelib.support.AdRequester
import com.lansalix.ad.replacelib.support.ApiUrls
import com.lansalix.ad.replacelib.support.BaseMvpActivity
import com.lansalix.ad.replacelib.support.BasePresenter
import com.lansalix.ad.replacelib.support.BaseView2
import com.lansalix.ad.replacelib.support.JsonUtils2
import com.lansalix.ad.replacelib.support.RewardDialogCallback
import com.lansalix.ad.replacelib.support.VoiceUtils
import com.lansalix.ad.ui.custom.CountDownCloseImg

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SpeechRedPackageTransferActivity : BaseMvpActivity<BaseView2, BasePresenter<BaseView2>>(), BaseView2 {

    /**
     * Read from the starting intent; when it is missing, onCreate returns before sending the
     * request, registering the receiver or starting the countdown.
     */
    var adInfo: BaseAdInfo? = null
    var rewardDialog: AdRewardDialogBean? = null
    val installReceiver = MyInstalledReceiver() // 应用安装广播
    /**
     * The AdRequester is built on the first read of value in onCreate; createPresenter returns a
     * plain BasePresenter, so requests go through this object instead.
     */
    val presenterLazy = lazy { AdRequester(this) }
    /**
     * Defaults to 1 when the intent has no mSource extra.
     */
    var source = 1

    override fun getLayoutId() = R.layout.xzvoice_activity_red_package_transfer

    override fun createPresenter() = BasePresenter<BaseView2>()

    override fun createView() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        source = intent.getIntExtra("mSource", 1)
        adInfo = intent.getSerializableExtra("baseAdInfo") as? BaseAdInfo
        val info = adInfo ?: return
        // Only sources other than 1 show the update-time text; for source 1 the layout's own text
        // stays.
        if (source != 1) {
            val updateTime = intent.getStringExtra("updateTime")
            findViewById<TextView>(R.id.dialog_top_tv).text = "已在$updateTime"
        }
        val url = ApiUrls.overPageUrl
        val jsonConfig = JsonUtils2.toJson(
            AdRewardDialogInfo(
                info.logId, info.titleId, info.sloganId, info.pageId, info.adId, info.fromPage
            )
        )
        // Posts the ad's log, title, slogan, page, ad and from-page ids as JSON to the over-page
        // endpoint, with RewardDialogCallback handling the reply.
        presenterLazy.value.request(
            url, jsonConfig, RewardDialogCallback(this), AdRewardDialogBean::class.java
        )
        showLoading()
        initInstalledReceiver()
        VoiceUtils.logError("倒计时${info.delaySeconds}")
        // The close icon counts down from the ad's delaySeconds; onKeyDown lets back close the
        // screen only once this icon reports itself enabled.
        findViewById<CountDownCloseImg>(R.id.dialog_icon_delete).startCountdown(info.delaySeconds)
        findViewById<CountDownCloseImg>(R.id.dialog_icon_delete).setOnClickListener {
            if (source == 1) {
                ActivityStack.finishAll()
            } else {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        unregisterReceiver(installReceiver)
    }

    private fun initInstalledReceiver() {
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_PACKAGE_ADDED)
        filter.addDataScheme("package")
        registerReceiver(installReceiver, filter)
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onEvent(entity: Speech_EventBusEntity) {
        when (entity.msg) {
            "download_finish" -> {
                // An event arriving before the reply is stored makes no change; otherwise the
                // confirm button returns to the server's buttonMsg.
                val adData = (rewardDialog ?: return).data
                val pageId = adData.pageId
                val adId = adData.adId
                findViewById<TextView>(R.id.dialog_confirm_btn).text = adData.buttonMsg.toString()
            }

            "package_added" -> {
                val adInfo = rewardDialog ?: return
                val pkg = entity.data.getString("add_package")
                if (!TextUtils.isEmpty(pkg)) {
                    // Matches only the package named in the reply, in package:<name> form.
                    if (pkg == "package:${adInfo.data.packageName}") {
                        val adData = adInfo.data
                        val pageId = adData.pageId
                        val adId = adData.adId
                        val logId = adData.logId
                        val titleId = adData.titleId
                        val sloganId = adData.sloganId
                        val url = ApiUrls.notifyDownloadSuccessUrl
                        VoiceUtils.postRequest(
                            url,
                            JsonUtils2.toJson(AppDownloadSuccessInfo(pageId, adId, logId, titleId, sloganId)),
                            null
                        )
                    }
                }
            }

            "upload_progress" -> {
                val progress = entity.data.getInt("progress")
                val advertName = rewardDialog?.data?.advertName
                // Kotlin's null-safe equals on String?, case-sensitive here; progress is drawn
                // only for the file named like this ad, and a null advertName matches only a null
                // filename.
                if (advertName.equals(entity.data.getString("filename"), false)) {
                    findViewById<TextView>(R.id.dialog_confirm_btn).text = "下载中... $progress%"
                }
            }
        }
    }

    /**
     * Back is always consumed: when the close icon is enabled it closes the screen the same way
     * that icon does, and otherwise it does nothing.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (findViewById<CountDownCloseImg>(R.id.dialog_icon_delete).isEnabled) {
                if (source == 1) {
                    ActivityStack.finishAll()
                } else {
                    finish()
                }
                return true
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        /**
         * The ad info goes into a Bundle as Serializable and is read back with
         * getSerializableExtra in onCreate.
         */
        fun start(context: Context, adInfo: BaseAdInfo, updateTime: String, source: Int) {
            val i = Intent(context, SpeechRedPackageTransferActivity::class.java)
            val b = Bundle()
            b.putSerializable("baseAdInfo", adInfo)
            i.putExtras(b)
            i.putExtra("mSource", source)
            i.putExtra("updateTime", updateTime)
            context.startActivity(i)
        }

        @JvmStatic
        fun startDownload(activity: SpeechRedPackageTransferActivity, bean: AdRewardDialogBean) {
            val response = bean.data
            if (!TextUtils.isEmpty(response.downloadUrl) && !TextUtils.isEmpty(response.advertName)) {
                val reportParams = AdReportParams()
                reportParams.logId = response.logId
                reportParams.titleId = response.titleId
                reportParams.sloganId = response.sloganId
                reportParams.pageId = response.pageId
                reportParams.adId = response.adId
                reportParams.appName = response.advertName
                reportParams.appPackageName = response.packageName
                reportParams.downloadMethod = response.downloadMethod
                reportParams.downloadUrl = response.downloadUrl
                reportParams.iconUrl = response.iconUrl
                reportParams.reportType = 3
                AdActionHelper.dispatcher.dispatch(activity, reportParams, true)
            }
        }
    }
}

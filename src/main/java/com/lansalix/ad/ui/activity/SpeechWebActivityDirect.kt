/*
 * Shows an ad landing page in a WebView and links it to page scripts and to download events.
 * Launcher.start packs the url, showNavLayout and adInfo extras, and onCreate reads them back
 * before loading the page. The JsBridge object is exposed to scripts as "android". Through it,
 * scripts read the token, ad data, source page and download progress, and can start a download or
 * close the screen. EventBus events update downloadProgress, which scripts then poll. The result
 * value is worked out from adInfo on every read and drives both the top tip and getSourcePage.
 * Every close path finishes all activities through ActivityStack when fromPage is 2, and otherwise
 * finishes only this activity.
 */
package com.lansalix.ad.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings

import com.lansalix.ad.R
import com.lansalix.ad.bean.eventbus.Speech_EventBusEntity
import com.lansalix.ad.bean.request.BaseAdInfo
import com.lansalix.ad.entrance.SpeechVoice
import com.lansalix.ad.replacelib.support.ActivityStack
import com.lansalix.ad.replacelib.support.AdActionHelper
import com.lansalix.ad.replacelib.support.AdReportParams
import com.lansalix.ad.replacelib.support.BasePresenter
import com.lansalix.ad.replacelib.support.BaseMvpActivity
import com.lansalix.ad.replacelib.support.BaseView2
import com.lansalix.ad.replacelib.support.DebouncedClickListener
import com.lansalix.ad.replacelib.support.DirectDownloadListener
import com.lansalix.ad.replacelib.support.DirectWebViewClient
import com.lansalix.ad.replacelib.support.JsonUtils2
import com.lansalix.ad.replacelib.support.VoiceUtils
import com.lansalix.ad.replacelib.support.WebScrollListener
import com.lansalix.ad.replacelib.support.highLightAndChangeSize

import java.io.File

import kotlinx.android.synthetic.main.xzvoice_activity_web_direct.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The presenter is a plain BasePresenter, and the activity acts as its own view through
 * createView.
 */
class SpeechWebActivityDirect : BaseMvpActivity<BaseView2?, BasePresenter<BaseView2?>?>(), BaseView2 {
    override fun createPresenter(): BasePresenter<BaseView2?> {
        return BasePresenter()
    }

    override fun createView(): BaseView2? {
        return this@SpeechWebActivityDirect
    }

    override fun getLayoutId(): Int {
        return R.layout.xzvoice_activity_web_direct
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The light status bar flag exists only from API 23, hence the version check; the
            // fullscreen layout flag lets the page draw behind the status bar.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        // This pairs with unregister in onDestroy; without it onEvent never receives progress
        // events.
        EventBus.getDefault().register(this)
        icon_back.setIconAndTextColor(R.drawable.xz_voice_icon_arrow_left_2, "#000000")
        // This close rule is the same as the one in onKeyDown and JsBridge.closeCurrentUI.
        icon_back.setOnClickListener {
            if (adInfo?.fromPage == 2) {
                ActivityStack.finishAll();
            } else finish()
        }
        iv_refresh.setOnClickListener(DebouncedClickListener(iv_refresh, 800, this))
        status_bar_title.text = "拆语音红包领${SpeechVoice.mSpeechReward}"

        web_view.webViewClient = DirectWebViewClient(this@SpeechWebActivityDirect)
        web_view.requestFocusFromTouch()
        val settings = web_view.settings
        settings.javaScriptEnabled = true
        // The bridge is added before the page is loaded below, so the first page's scripts can
        // call it.
        web_view.addJavascriptInterface(JsBridge(), "android")
        settings.pluginState = WebSettings.PluginState.ON
        settings.mediaPlaybackRequiresUserGesture = false
        settings.textZoom = 100
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.useWideViewPort = true
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        settings.loadWithOverviewMode = true
        settings.domStorageEnabled = true
        // The cache limit is 1024 * 1024 * 8 = 8388608 bytes, and it is stored in the app's cache
        // directory.
        settings.setAppCacheMaxSize(1024 * 1024 * 8)
        val appCachePath = this.applicationContext.cacheDir.absolutePath
        settings.setAppCachePath(appCachePath)
        settings.allowFileAccess = true // 设置允许访问文件数据
        settings.setAppCacheEnabled(true)
        settings.javaScriptCanOpenWindowsAutomatically = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.mixedContentMode = 0
        }
        web_view.setDownloadListener(DirectDownloadListener(this@SpeechWebActivityDirect))
        // showNavLayout defaults to true when the extra is absent.
        val showNavLayout = intent.getBooleanExtra("showNavLayout", true)
        redirectUrl = intent.getStringExtra("url")
        // The safe cast gives null when the extra is missing or of another type. A null adInfo
        // means no countdown starts and result is 3.
        adInfo = intent.getSerializableExtra("baseAdInfo") as? BaseAdInfo
        VoiceUtils.logDebug("webActivity source >> $adInfo")
        // With the nav bar hidden the back icon is enabled at once, so onKeyDown does not swallow
        // the back key. Otherwise the countdown starts only when adInfo exists.
        if (!showNavLayout) {
            top_title_layout.visibility = View.GONE
            icon_back.isEnabled = true
        } else {
            if (adInfo != null) {
                val delaySeconds = adInfo!!.delaySeconds
                icon_back.startCountdown(delaySeconds)
            }
        }
        VoiceUtils.logDebug("realUrl = $redirectUrl")
        web_view.loadUrl(redirectUrl)
        // This must run after adInfo is read, because result depends on it.
        updateTopTip()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun updateTopTip() {
        tipShown = false
        // Result 3 hides the tip. Results 1 and 2 show the reward highlighted at size 16, and
        // result 2 also adds the stored success time, which defaults to an empty string.
        when (result) {
            3 -> {
                ll_top_tip_layout.visibility = View.GONE
            }
            1 -> {
                ll_top_tip_layout.visibility = View.VISIBLE
                val tip = getString(R.string.success_tip_text, SpeechVoice.mSpeechReward)
                tv_title_one.text = tip.highLightAndChangeSize(SpeechVoice.mSpeechReward, Color.parseColor("#FFE556"), 16)
                web_view.setOnScrollChangeListener(WebScrollListener(this@SpeechWebActivityDirect))
            }
            2 -> {
                ll_top_tip_layout.visibility = View.VISIBLE
                val tip = getString(R.string.success_tip_text_ago, VoiceUtils.getPref("speech_success_time", "") as String, SpeechVoice.mSpeechReward)
                tv_title_one.text = tip.highLightAndChangeSize(SpeechVoice.mSpeechReward, Color.parseColor("#FFE556"), 16)
                web_view.setOnScrollChangeListener(WebScrollListener(this@SpeechWebActivityDirect))
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The checks run in order: back is consumed while the icon is disabled, then the
            // WebView history is walked, and only at its start does the screen close.
            if (!icon_back.isEnabled) {
                return true
            } else if (web_view.canGoBack()) {
                web_view.goBack()
                return true
            } else {
                if (adInfo?.fromPage == 2) {
                    ActivityStack.finishAll();
                } else finish()
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * This is reset to false on every updateTopTip call; nothing else in this class reads it.
     */
    var tipShown = false

    private var downloadProgress = 0

    /**
     * POSTING runs this handler on whatever thread posted the event, so the value may be written
     * off the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onEvent(speechEventBusEntity: Speech_EventBusEntity) {
        when (speechEventBusEntity.msg) {
            "upload_progress" -> {
                // The progress is read from the event's data under "progress". For example, an
                // event carrying 40 makes getDownloadProgress return 40 until "download_finish"
                // sets it to 100.
                downloadProgress = speechEventBusEntity.data.getInt("progress")
                VoiceUtils.logDebug("  mDownloadProgress >> $downloadProgress")
            }
            "download_finish" -> {
                VoiceUtils.logDebug("  mDownloadProgress >> $downloadProgress")
                downloadProgress=100
            }
        }
    }

    companion object Launcher {
        /**
         * adInfo travels as a Serializable in a bundle, which onCreate reads back with
         * getSerializableExtra.
         */
        fun start(context: Context, url: String, showNavLayout: Boolean, adInfo: BaseAdInfo) {
            val intent = Intent(context, SpeechWebActivityDirect::class.java)
            intent.putExtra("url", url)
            intent.putExtra("showNavLayout", showNavLayout)
            val bundle = Bundle()
            bundle.putSerializable("baseAdInfo", adInfo)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private var redirectUrl: String? = null
    private var adInfo: BaseAdInfo? = null


    /**
     * There is no caching: each read calls resolveResult and prints the value again.
     */
    private val result: Int
        get() {
            return resolveResult()
        }

    // Source page code: 2 for fromPage 6, 1 for fromPage 2 not downloaded from detail, else 3
    private fun resolveResult(): Int {
        // Traced cases: fromPage 6 gives 2 whatever downloadFromDetail is; fromPage 2 with
        // downloadFromDetail 0 gives 1; fromPage 2 with downloadFromDetail 1 gives 3.
        if (adInfo == null) return 3
        val sourcePage = if (adInfo!!.fromPage == 6) {
            2
        } else if (adInfo != null && adInfo!!.fromPage == 2 && adInfo!!.downloadFromDetail != 1) {
            1
        } else 3
        println("webActivity result >> $sourcePage")
        return sourcePage
    }

    inner class JsBridge {
        @JavascriptInterface
        fun getToken(): String {
            return VoiceUtils.getPref("speech_token", "") as String
        }

        @JavascriptInterface
        fun getPageDatas(): String {
            // This serializes the whole adInfo, including when it is null, through JsonUtils2.
            return JsonUtils2.toJson(adInfo)
        }

        @JavascriptInterface
        fun getSpeechSuccessTime(): String {
            return VoiceUtils.getPref("speech_success_time", "") as String
        }

        @JavascriptInterface
        fun getDownloadProgress(): Int {
            return downloadProgress
        }

        @JavascriptInterface
        fun closeCurrentUI() {
            if (adInfo?.fromPage == 2) {
                ActivityStack.finishAll();
            } else {
                finish()
            }
        }

        @JavascriptInterface
        fun getSourcePage(): Int {
            return result
        }

        @JavascriptInterface
        fun getRedirectUrl(): String? {
            return redirectUrl
        }

        @JavascriptInterface
        fun startDownloadTask(appName: String, appPackageName: String, downloadUrl: String, logId: String) {
            // Only the name, package and URL are passed on; the report ids come from adInfo inside
            // startDownload.
            startDownload(appName, appPackageName, downloadUrl)
            Log.e("======================", "22222")
        }

        @JavascriptInterface
        fun checkApkFileExist(appName: String): Boolean {
            // The file looked for is downloadPath plus separator plus appName plus ".apk". For
            // example, appName "Foo" is checked as downloadPath/Foo.apk.
            val exist = File(SpeechVoice.downloadPath + File.separator + "$appName.apk").exists()
            return exist
        }

        @JavascriptInterface
        fun getPageId(): String {
            // Kotlin's nullable toString returns the text "null" when adInfo or pageId is null.
            return adInfo?.pageId.toString()
        }

        @JavascriptInterface
        fun getRewardContent(): String {
            return SpeechVoice.mSpeechReward
        }
    }

    fun startDownload(appName: String, appPackageName: String, downloadUrl: String) {
        // The ad ids are copied only when adInfo is non-null; otherwise they keep AdReportParams'
        // defaults. actionType 0, fromType 3 and the final true are passed the same way on every
        // call.
        AdActionHelper.dispatcher.dispatch(this, AdReportParams().apply {
            adInfo?.let {
                this.logId = it.logId
                this.titleId = it.titleId
                this.sloganId = it.sloganId
                this.pageId = it.pageId
                this.adId = it.adId
                this.iconUrl = it.iconUrl
            }
            actionType = 0
            this.appName = appName
            this.appPackageName = appPackageName
            this.downloadUrl = downloadUrl
            fromType = 3
        }, true)
    }


}

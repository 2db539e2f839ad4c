/*
 * Hosts an ad landing page in a WebView and lets the page's JavaScript call into the app. onCreate
 * reads the url, redirect url, nav-bar flag and ad info from the intent that Launcher.start
 * builds. It then configures the WebView, injects JsBridge, loads the page and starts closeTimer.
 * Download progress arrives as EventBus events that update downloadProgress, which the script
 * polls; a download request from the script goes through startDownload, which builds a report from
 * adInfo. Closing by back icon, back key or script finishes every ActivityStack activity when
 * adInfo.fromPage is 2, and only this one otherwise.
 */
package com.lansalix.ad.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.widget.Checkable
import com.lansalix.ad.R
import com.lansalix.ad.bean.eventbus.Speech_EventBusEntity
import com.lansalix.ad.bean.request.BaseAdInfo
import com.lansalix.ad.entrance.SpeechVoice
import com.lansalix.ad.replacelib.support.ActivityStack
import com.lansalix.ad.replacelib.support.AdActionHelper
import com.lansalix.ad.replacelib.support.AdReportParams
import com.lansalix.ad.replacelib.support.BaseMvpActivity
import com.lansalix.ad.replacelib.support.BasePresenter
import com.lansalix.ad.replacelib.support.BaseView2
import com.lansalix.ad.replacelib.support.EvaluateJsRunnable
import com.lansalix.ad.replacelib.support.JsonUtils2
import com.lansalix.ad.replacelib.support.SpeechWebViewClient
import com.lansalix.ad.replacelib.support.TimeoutTimer
import com.lansalix.ad.replacelib.support.VoiceUtils
import com.lansalix.ad.replacelib.support.WebDownloadListener
import com.lansalix.ad.replacelib.support.lastClickTime
import kotlinx.android.synthetic.main.xzvoice_activity_web.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.util.HashMap

class SpeechWebActivity : BaseMvpActivity<BaseView2, BasePresenter<BaseView2>>(), BaseView2  {

    /**
     * Last progress value received over EventBus. download_finish forces it to 100, and
     * getDownloadProgress returns it to the page unchanged.
     */
    var downloadProgress = 0
    /**
     * Taken from the extra_url intent extra and handed to the page by getRedirectUrl; it is null
     * when the extra is absent.
     */
    var redirectUrl: String? = null
    var adInfo: BaseAdInfo? = null
    /**
     * Keeps the started TimeoutTimer so that onDestroy can cancel it.
     */
    var closeTimer: CountDownTimer? = null
    @JvmField var canClose = false

    @JvmField val javascriptPrefix = "javascript:"

    override fun getLayoutId(): Int = R.layout.xzvoice_activity_web

    override fun createPresenter(): BasePresenter<BaseView2> = BasePresenter()

    override fun createView(): BaseView2 = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //将状态栏黑色字体按钮显示（沉浸式状态栏），Android 6.0以上才支持
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        // Paired with the unregister in onDestroy; without that, EventBus would keep holding the
        // finished activity.
        EventBus.getDefault().register(this)
        icon_back.setIconAndTextColor(R.drawable.xz_voice_icon_arrow_left_2, "#000000")
        icon_back.setOnClickListener {
            // A fromPage of 2 closes every activity tracked by ActivityStack. Any other value, or
            // a null adInfo, closes only this screen. onKeyDown and closeCurrentUI repeat the same
            // rule.
            if (adInfo?.fromPage == 2) {
                ActivityStack.finishAll()
            } else {
                finish()
            }
        }
        status_bar_title.text = "拆语音红包领${SpeechVoice.mSpeechReward}"


        val refreshView = iv_refresh
        refreshView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // 防止重复点击，800ms 内只响应一次
            if (currentTimeMillis - refreshView.lastClickTime > 800L || refreshView is Checkable) {
                refreshView.lastClickTime = currentTimeMillis
                VoiceUtils.logError("调用点击返回")
                // Posting queues the runnable on the UI thread, where it receives the name refresh
                // and an empty argument string.
                web_view.post(EvaluateJsRunnable(this@SpeechWebActivity, "refresh", ""))
            }
        }

        web_view.webViewClient = SpeechWebViewClient(this)
        web_view.requestFocusFromTouch()
        // 启用js功能
        val webSettings = web_view.settings
        webSettings.javaScriptEnabled = true
        // Page scripts reach this object as window.android. The WebView invokes its methods on a
        // background thread, not the UI thread.
        web_view.addJavascriptInterface(JsBridge(), "android")
        webSettings.pluginState = WebSettings.PluginState.ON
        webSettings.mediaPlaybackRequiresUserGesture = false            // 是否需要用户操作才可播放多媒体
        webSettings.textZoom = 100
        webSettings.setSupportZoom(true)                // 支持缩放
        webSettings.builtInZoomControls = true          // 启用内置缩放控件
        webSettings.useWideViewPort = true              // 使用宽视图端口
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSettings.loadWithOverviewMode = true         // 以概览模式加载页面
        webSettings.domStorageEnabled = true            // 启用dom storage api
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8.toLong())    // web缓存大小
        webSettings.setAppCachePath(applicationContext.cacheDir.absolutePath)
        webSettings.allowFileAccess = true
        webSettings.setAppCacheEnabled(true)
        webSettings.javaScriptCanOpenWindowsAutomatically = true    // javascript在任何时候都可以打开窗口

        // 允许 https 页面加载 http 资源
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }

        web_view.setDownloadListener(WebDownloadListener(this@SpeechWebActivity))

        // These keys must match the ones Launcher.start writes.
        val realUrl = intent.getStringExtra("url")
        val showNavLayout = intent.getBooleanExtra("showNavLayout", true)
        redirectUrl = intent.getStringExtra("extra_url")
        // Safe cast: a missing extra, or one of another type, leaves adInfo null. The bridge
        // methods and the close checks all tolerate that null.
        adInfo = intent.getSerializableExtra("baseAdInfo")
                as? BaseAdInfo
        VoiceUtils.logDebug("webActivity source >> ${adInfo?.fromPage}")

        // Without the nav bar, the title layout is hidden and the back icon enabled at once, so
        // the back key is not blocked by it. Otherwise the icon counts down adInfo.delaySeconds.
        if (!showNavLayout) {
            top_title_layout.visibility = View.GONE
            icon_back.isEnabled = true
        } else if (adInfo != null) {
            icon_back.startCountdown(adInfo!!.delaySeconds)
        }
        VoiceUtils.logDebug("realUrl = $realUrl")

        web_view.loadUrl(realUrl, HashMap<String, String>())
        closeTimer = TimeoutTimer(this, 3000L, 1000L).start()
    }

    /**
     * Order matters. A disabled back icon swallows the key first, then web history is consumed,
     * and only then do canClose and fromPage decide whether and how the screen closes.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!icon_back.isEnabled) return true               // 若关闭按钮不可点击
            if (web_view.canGoBack()) {                         // 若web可以后退
                web_view.goBack()
                return true
            } else if (!canClose) return true                   // 未允许关闭时拦截返回键
            else if (adInfo?.fromPage == 2) {
                ActivityStack.finishAll()
            } else {
                finish()
            }
        }
        // Other keys reach the default handling here. So does the back key, after finish or
        // finishAll has been called.
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Cancelling stops further timer callbacks once the activity is gone.
        closeTimer?.cancel()
        closeTimer = null
    }

    /**
     * POSTING delivers on the thread that posted the event, so downloadProgress can be written off
     * the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onEvent(event: Speech_EventBusEntity) {
        when (event.msg) {
            "upload_progress" -> {
                downloadProgress = event.data.getInt("progress")
                VoiceUtils.logDebug("  mDownloadProgress >> $downloadProgress")
            }
            "download_finish" -> {
                // The value before completion is logged first; after that the progress is pinned
                // to 100.
                VoiceUtils.logDebug("  mDownloadProgress >> $downloadProgress")
                downloadProgress = 100
            }
        }
    }

    /**
     * JavaScript与Native之间的桥梁
     */
    inner class JsBridge {

        /**
         * 开始下载任务
         */
        @JavascriptInterface
        fun startDownloadTask(appName: String, appPackageName: String, downloadUrl: String, logId: String) {
            // Only the app name, package name and download url are forwarded; the report is built
            // from this activity's adInfo.
            SpeechWebActivity.startDownload(this@SpeechWebActivity, appName, appPackageName, downloadUrl)
        }

        @JavascriptInterface
        fun getDownloadProgress(): Int {
            return downloadProgress
        }

        /**
         * 该apk是否已经下载完成
         */
        @JavascriptInterface
        fun checkApkFileExist(appName: String): Boolean {
            // An appName of Foo checks for Foo.apk directly inside SpeechVoice.downloadPath.
            val apkName = appName + ".apk"
            return File(SpeechVoice.downloadPath + File.separator + apkName).exists()
        }

        /**
         * 当前广告的页面 id
         */
        @JavascriptInterface
        fun getPageId(): String {
            // With a null adInfo, toString on the null gives the text "null", not an empty string.
            return adInfo?.pageId.toString()
        }

        /**
         * 来源页面类型，无广告信息时为 3
         */
        @JavascriptInterface
        fun getSourcePage(): Int {
            // Mapping: no adInfo gives 3, and fromPage 6 gives 2. fromPage 2 gives 1 unless
            // downloadFromDetail is 1, in which case it gives 3. Every other value gives 3.
            if (adInfo == null) return 3
            var result = 3
            when {
                adInfo?.fromPage == 6 -> result = 2
                adInfo?.fromPage == 2 && adInfo?.downloadFromDetail != 1 -> result = 1
            }
            println("webActivity result >> $result")
            return result
        }

        /**
         * 上个页面传入的跳转 url
         */
        @JavascriptInterface
        fun getRedirectUrl(): String? {
            return redirectUrl
        }

        @JavascriptInterface
        fun closeCurrentUI() {
            // Ignored until canClose is true; the same fromPage rule as the back icon then picks
            // what to finish.
            if (canClose) {
                if (adInfo?.fromPage == 2) {
                    ActivityStack.finishAll()
                } else {
                    finish()
                }
            }
        }

        @JavascriptInterface
        fun getToken(): String {
            // The preference is read with an empty-string default, and the cast assumes a String
            // is stored under this key.
            return VoiceUtils.getPref("speech_token", "") as String
        }

        /**
         * 广告信息的 json 字符串
         */
        @JavascriptInterface
        fun getPageDatas(): String {
             // The whole adInfo object is serialized for the page, not selected fields.
             return JsonUtils2.toJson(adInfo)
        }

        /**
         * 新的拆语音红包文案
         */
        @JavascriptInterface
        fun getRewardContent(): String {
            return SpeechVoice.mSpeechReward
        }

        /**
         * 获取拆语音成功的时间
         */
        @JavascriptInterface
        fun getSpeechSuccessTime(): String {
            return VoiceUtils.getPref("speech_success_time", "") as String
        }

        /**
         * 设置刷新按钮的可见性
         */
        @JavascriptInterface
        fun setRefreshIconVisible(visible: String) {
            // Bridge calls arrive on a background thread, so the view change is moved onto the UI
            // thread. Only the string 1 shows the icon; any other value hides it.
            runOnUiThread {
                val visibility = if (visible == "1") {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // Guards against the view lookup yielding null when the runnable runs.
                if (iv_refresh == null) {
                    return@runOnUiThread
                }
                iv_refresh.visibility = visibility
            }
        }
    }


    class Launcher {
        /**
         * 打开落地页：页面 url、跳转 url、是否显示导航栏及广告信息
         */
        fun start(context: Context, url: String, extraUrl: String, showNavLayout: Boolean, baseAdInfo: BaseAdInfo) {
            val intent = Intent(context, SpeechWebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("extra_url", extraUrl)
            intent.putExtra("showNavLayout", showNavLayout)
            // adInfo travels as a Serializable in a Bundle. onCreate reads it back with
            // getSerializableExtra under the same key.
            val bundle = Bundle()
            bundle.putSerializable("baseAdInfo", baseAdInfo)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    companion object {

        /**
         * A single shared Launcher, exposed as a static field to Java callers.
         */
        @JvmField
        val launcher = Launcher()

        @JvmStatic
        fun startDownload(activity: SpeechWebActivity, appName: String, appPackageName: String, downloadUrl: String) {
            // add action report
            val reportEntity = AdReportParams()
            val info = activity.adInfo
            // Without adInfo, the ad identifiers keep their AdReportParams defaults, and only the
            // app fields and fixed codes are filled in.
            if (info != null) {
                reportEntity.adId = info.adId
                reportEntity.titleId = info.titleId
                reportEntity.sloganId = info.sloganId
                reportEntity.pageId = info.pageId
                reportEntity.logId = info.logId
                reportEntity.iconUrl = info.iconUrl
            }
            // 点击下载
            reportEntity.type = 0
            reportEntity.appName = appName
            reportEntity.appPackageName = appPackageName
            reportEntity.downloadUrl = downloadUrl
            reportEntity.fromType = 3
            AdActionHelper.dispatcher.dispatch(activity, reportEntity, true)
        }
    }
}

/*
 * Hosts a reward web page in a full-screen WebView and links it both ways to native code. The page
 * calls into the activity through the JsBridge object, registered as "android", to read the token,
 * ad detail, log id and track id, to report a reward, and to start downloads and APK installs.
 * Going the other way, EventBus events for download progress, download completion and package
 * installs are pushed back to the page as JavaScript calls. Downloads started from the page are
 * kept in downloadTasks by app name, so later events can be matched to a package name. onCreate
 * registers the EventBus subscriber and the install receiver, and onDestroy unregisters both.
 */
package com.lansalix.ad.ui.activity

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.widget.ImageView

import com.google.gson.Gson
import com.lansalix.ad.R
import com.lansalix.ad.bean.WebDownloadInfoBean
import com.lansalix.ad.bean.eventbus.Speech_EventBusEntity
import com.lansalix.ad.bean.response.SingleAdDetailBean
import com.lansalix.ad.entrance.SpeechVoice
import com.lansalix.ad.receiver.MyInstalledReceiver
import com.lansalix.ad.replacelib.support.AdActionHelper
import com.lansalix.ad.replacelib.support.AdReportParams
import com.lansalix.ad.replacelib.support.ActivityStack
import com.lansalix.ad.replacelib.support.ApkInstaller
import com.lansalix.ad.replacelib.support.BaseMvpActivity
import com.lansalix.ad.replacelib.support.BasePresenter
import com.lansalix.ad.replacelib.support.BaseView2
import com.lansalix.ad.replacelib.support.ChromeClient
import com.lansalix.ad.replacelib.support.EvaluateLocationJsRunnable
import com.lansalix.ad.replacelib.support.JsonUtils2
import com.lansalix.ad.replacelib.support.ReportManager
import com.lansalix.ad.replacelib.support.SpeechWebViewClient2
import com.lansalix.ad.replacelib.support.VoiceUtils
import com.lansalix.ad.replacelib.support.WebDownloadListener2
import com.lansalix.ad.ui.custom.CountDownCloseImg
import com.lansalix.ad.ui.custom.LollipopFixedWebView

import java.io.File

import kotlinx.android.synthetic.main.xzvoice_activity_web_location.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SpeechWebLocationActivity : BaseMvpActivity<BaseView2, BasePresenter<BaseView2>>(),
    BaseView2 {

    /**
     * Page scripts reach these methods as window.android; the WebView calls them on its own
     * JavaScript binder thread, not the main thread.
     */
    inner class JsBridge {
        @JavascriptInterface
        fun getToken(): String {
            // Returns an empty string when no token has been stored yet.
            return VoiceUtils.getPref("speech_token", "") as String
        }

        @JavascriptInterface
        fun getDetailData() : String{
            VoiceUtils.logError("获取的值"+JsonUtils2.toJson(singleAdDetail))
            return JsonUtils2.toJson(singleAdDetail)
        }

        @JavascriptInterface
        fun getLogId() : String{
            // Empty string when the activity was started without a logId extra.
            return logId ?: ""
        }

        @JavascriptInterface
        fun closeCurrentUI() {
            // Finishes every activity held in ActivityStack, not only this one.
            closeActivity(this@SpeechWebLocationActivity)
        }

        @JavascriptInterface
        fun getToolBarHeight(): Int {
            // Returns the status bar height in pixels, or 0 when the platform has no
            // status_bar_height dimen.
            var result = 0
            val context = SpeechVoice.application
            //获取状态栏高度的资源id
            val resourceId = context!!.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = context.resources.getDimensionPixelSize(resourceId)
            }
            return result
        }

        @JavascriptInterface
        fun getTrackId(): String? {
            return ReportManager.trackId
        }

        @JavascriptInterface
        fun rewardSuccess(logId: String) {
            // toInt throws NumberFormatException if the page passes a non-numeric id.
            SpeechVoice.mVoiceResultListener?.voiceSuccess(logId.toInt())
        }

        @JavascriptInterface
        fun startDownloadTask(appName: String, appPackageName: String, downloadUrl: String, logId: String): Unit {
            startDownload(this@SpeechWebLocationActivity, appName, appPackageName, downloadUrl, logId.toInt())
        }

        @JavascriptInterface
        fun installApk(appName: String, appPackageName: String): Boolean {
            val context:Context = this@SpeechWebLocationActivity
            // An app that can already be launched is treated as installed, so false is returned
            // and no install starts.
            if (null != context.packageManager.getLaunchIntentForPackage(appPackageName)) {
                return false
            }
            // Looks for the APK by name in the download folder, e.g. appName "Foo" gives
            // downloadPath/Foo.apk; if the file is missing, false is returned.
            val file = File(SpeechVoice.downloadPath + File.separator + "$appName.apk")
            if (file.exists()) {
                ApkInstaller.install(this@SpeechWebLocationActivity, file, 0, false)
                return true
            }
            return false
        }
    }

    // Reloads the page, ignoring clicks that follow the previous one within the given interval
    private class RefreshClickListener(
        view: View,
        private val interval: Long,
        private val activity: SpeechWebLocationActivity
    ) : View.OnClickListener {
        /**
         * Starts at 0 so the first click always passes the interval check.
         */
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            val now = System.currentTimeMillis()
            // With an interval of 800, clicks at 1000 and 1500 ms reload only once (500 ≤ 800),
            // and a click at 1900 ms reloads again (900 > 800); ignored clicks do not move
            // lastClickTime.
            if (now - lastClickTime > interval) {
                lastClickTime = now
                activity.web_view.reload()
            }
        }
    }

    private var url: String? = null
    private var logId: String? = null
    @JvmField val jsPrefix = "javascript:"
    private var singleAdDetail: SingleAdDetailBean? = null
    /**
     * Keyed by appName; onEvent looks entries up by the event's filename, so a match is found only
     * when the two are equal.
     */
    private val downloadTasks = HashMap<String, AdReportParams>()
    /**
     * The same receiver instance is registered in onCreate and unregistered in onDestroy.
     */
    private val installReceiver = MyInstalledReceiver.getInstance()

    companion object {
        // Each extra is read back in onCreate under the same key; singleAdDetail travels as a
        // Serializable.
        fun start(
            context: Context,
            url: String,
            logoUrl: String,
            showNavLayout: Boolean,
            logId: String,
            transparent: Boolean,
            singleAdDetail: SingleAdDetailBean?
        ) {
            val i = Intent(context, SpeechWebLocationActivity::class.java)
            i.putExtra("url", url)
            i.putExtra("logId", logId)
            i.putExtra("logoUrl", logoUrl)
            i.putExtra("showNavLayout", showNavLayout)
            i.putExtra("transparent", transparent)
            i.putExtra("data", singleAdDetail)
            context.startActivity(i)
        }

        fun closeActivity(activity: SpeechWebLocationActivity): Unit {
            ActivityStack.finishAll()
        }

        fun startDownload(
            activity: SpeechWebLocationActivity,
            appName: String,
            appPackageName: String,
            downloadUrl: String,
            logId: Int
        ) {
            val task = AdReportParams()
            task.type = 0
            task.appName = appName
            task.appPackageName = appPackageName
            task.downloadUrl = downloadUrl
            task.logId = logId
            // Stored before dispatching, so progress and finish events for this appName can be
            // mapped to its package name.
            activity.downloadTasks[appName] = task
            AdActionHelper.dispatcher.dispatch(activity, task, false)
        }
    }

    override fun createView(): BaseView2 {
        return this
    }

    override fun createPresenter(): BasePresenter<BaseView2> {
        return BasePresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.xzvoice_activity_web_location
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lays the content behind the status bar and switches to dark status bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = window.decorView
            //两个属性都要
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        // Skipped only on API 26, where the platform throws if a translucent activity requests a
        // fixed orientation.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Registration is balanced in onDestroy; onEvent receives the events.
        EventBus.getDefault().register(this)
        (icon_back as CountDownCloseImg).setIconAndTextColor(R.drawable.xz_voice_icon_arrow_left_2, "#000000")
        icon_back.setOnClickListener { closeActivity(this@SpeechWebLocationActivity) }

        val iv_refresh: ImageView = findViewById(R.id.iv_refresh)
        iv_refresh.setOnClickListener (RefreshClickListener(iv_refresh, 800, this))

        status_bar_title.text = "拆语音红包领" + SpeechVoice.mSpeechReward


        // ACTION_PACKAGE_ADDED broadcasts carry a package: URI, so the filter needs the package
        // scheme to match them.
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        filter.addAction(Intent.ACTION_PACKAGE_ADDED)
        filter.addDataScheme("package")
        registerReceiver(installReceiver, filter)

        val transparent = intent.getBooleanExtra("transparent", false)
        if (transparent) {
            // Colour 0 is fully transparent, so whatever lies behind the WebView shows through.
            web_view.setBackgroundColor(0)
            if (Build.VERSION.SDK_INT >= 23) {
                val decorView = window.decorView
                //两个属性都要
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }

        web_view.webViewClient = SpeechWebViewClient2(this)
        web_view.webChromeClient = ChromeClient()
        web_view.requestFocusFromTouch()
        web_view.settings.javaScriptEnabled = true
        // The bridge must be in place before loadUrl so that the first page can call it.
        web_view.addJavascriptInterface(JsBridge(), "android")

        with(web_view.settings) {
            pluginState = WebSettings.PluginState.ON
            mediaPlaybackRequiresUserGesture = true
            textZoom = 100
            setSupportZoom(true)
            builtInZoomControls = true
            useWideViewPort = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            loadWithOverviewMode = true
            domStorageEnabled = true
            // 8 MiB, i.e. 8,388,608 bytes.
            setAppCacheMaxSize((1024 * 1024 * 8).toLong())
            setAppCachePath(applicationContext.cacheDir.absolutePath)
            setAllowFileAccess(true)
            setAppCacheEnabled(true)
            setJavaScriptCanOpenWindowsAutomatically(true)
            mediaPlaybackRequiresUserGesture = false
        }
        if (Build.VERSION.SDK_INT >= 21) {
            web_view.settings.mixedContentMode = 0
        }
        web_view.setDownloadListener(WebDownloadListener2 (this))

        // The top bar is shown unless the caller explicitly passes false.
        val showNavLayout = intent.getBooleanExtra("showNavLayout", true)
        url = intent.getStringExtra("url")
        logId = intent.getStringExtra("logId")
        val logoUrl = intent.getStringExtra("logoUrl")
        // Null when no data extra was supplied; getDetailData then serializes null.
        singleAdDetail = intent.getSerializableExtra("data") as SingleAdDetailBean?

        if (!showNavLayout) {
            top_title_layout.visibility = View.GONE
        }
        // Loaded last, after the clients, settings and bridge are configured.
        web_view.loadUrl(url)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        unregisterReceiver(installReceiver)
    }

    // Forwards download progress, download completion and package installs to the page
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onEvent(entity: Speech_EventBusEntity) {
        // Any message not listed here is ignored.
        when (entity.msg) {
            "package_added" -> {
                VoiceUtils.logError("收到安装信息")
                val addPackage = entity.data.getString("add_package") ?: return
                VoiceUtils.logError("通知安装信息${addPackage}")
                // Appends a comma and the package to the stored list, e.g. "" becomes ",com.a" and
                // then ",com.a,com.b".
                VoiceUtils.putPref("has_upload_package", (VoiceUtils.getPref("has_upload_package", "") as String) + "," + addPackage)
                // Posted to the WebView so the script runs on the UI thread, because POSTING
                // delivers on whichever thread sent the event.
                web_view.post(EvaluateLocationJsRunnable(this@SpeechWebLocationActivity, "install_result", addPackage))
            }
            "upload_progress" -> {
                val progress = entity.data.getInt("progress")
                val filename = entity.data.getString("filename")
                filename?.apply {
                    // Progress is sent as a string with finished=false; the package name is empty
                    // when no download task matches the filename.
                    val json = Gson().toJson(WebDownloadInfoBean(this, "${downloadTasks[this]?.appPackageName ?: ""}", "$progress", false))
                    VoiceUtils.logError("json数据是" + json)
                    web_view.evaluateJavascript("javascript:download_result($json)", null)
                }

            }
            "download_finish" -> {
                val filename = entity.data.getString("filename")
                filename?.apply {
                    val appPackageName = downloadTasks[this]?.appPackageName ?: ""
                    // Completion always reports "100" with finished=true.
                    val text = JsonUtils2.toJson(WebDownloadInfoBean(this, appPackageName, "100", true))
                    web_view.evaluateJavascript("javascript:download_result($text)", null)
                }
            }
            else -> {

            }
        }
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is always consumed and handed to the page's androidBack(); the page closes the
            // screen through closeCurrentUI.
            web_view.evaluateJavascript("javascript:androidBack()", null)
            return true
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

}

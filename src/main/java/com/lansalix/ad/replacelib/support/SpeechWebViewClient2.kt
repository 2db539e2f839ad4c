package com.lansalix.ad.replacelib.support

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import com.lansalix.ad.R
import com.lansalix.ad.ui.activity.SpeechWebLocationActivity

// sdk webview 客户端
class SpeechWebViewClient2(private val activity: SpeechWebLocationActivity) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (!activity.isFinishing)
            activity.findViewById<RelativeLayout>(R.id.loading).visibility = View.GONE
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        if (!activity.isFinishing)
            activity.findViewById<RelativeLayout>(R.id.loading).visibility = View.VISIBLE
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
    }


    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        view?.settings?.javaScriptEnabled = true
        // 默认处理会取消加载证书有误的页面
        super.onReceivedSslError(view, handler, error)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (URLUtil.isNetworkUrl(url)) {
            view?.loadUrl(url)
            return true
        }
        // 说明是scheme协议
        // 打开第三方APP并携带相应参数

        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.component = null
            intent.selector = null
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

}

package com.lansalix.ad.replacelib.support

import android.annotation.TargetApi
import android.os.Build
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView

// sdk webview chrome客户端
class ChromeClient : WebChromeClient() {
    override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {

        result?.confirm()

        return true
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onPermissionRequest(request: PermissionRequest?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (request?.resources != null) {
                // 循环请求所有解析 h5 的所有权限
                for (s in request.resources) {
                    if (s == PermissionRequest.RESOURCE_AUDIO_CAPTURE) {
                        request.grant(request.resources)
                    }
                }
            }
        }
    }
}

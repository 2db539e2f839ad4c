/*
 * Turns a WebView download request into a call to the direct web activity's startDownload. The ad
 * name and package name come from SpeechVoiceDetailActivity.cachedDetail.
 */
package com.lansalix.ad.replacelib.support

import android.webkit.DownloadListener
import com.lansalix.ad.ui.activity.SpeechVoiceDetailActivity
import com.lansalix.ad.ui.activity.SpeechWebActivityDirect

class DirectDownloadListener(private val activity: SpeechWebActivityDirect): DownloadListener {
    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        val detail = SpeechVoiceDetailActivity.cachedDetail

        val appName = detail.adName
        val packageName = detail.packageName
        // If the name, the package or the URL is null, the download is dropped without any notice.
        if (appName != null && packageName != null && url != null){
            activity.startDownload(appName, packageName, url)
        }
    }
}

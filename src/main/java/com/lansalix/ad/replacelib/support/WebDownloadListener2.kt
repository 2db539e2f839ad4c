/*
 * When the WebView starts a download, passes the URL to SpeechWebLocationActivity.startDownload
 * together with the current ad's name, package and logId. Nothing happens if there is no current
 * ad or if the name, package or URL is null. The user agent, content disposition, MIME type and
 * length are ignored.
 */
package com.lansalix.ad.replacelib.support

import android.webkit.DownloadListener
import com.lansalix.ad.entrance.SpeechVoice
import com.lansalix.ad.ui.activity.SpeechWebLocationActivity

internal class WebDownloadListener2(private val activity: SpeechWebLocationActivity): DownloadListener {

    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?,
                                 mimetype: String?, contentLength: Long) {
        SpeechVoice.mCurrentAdDetailBean?.apply {
            val bean = data
            if (bean.adName != null && bean.packageName != null && url != null)
            {
                SpeechWebLocationActivity.startDownload(activity, bean.adName, bean.packageName, url, bean.logId.toInt())
            }
        }
    }

}

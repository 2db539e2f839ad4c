/*
 * Routes a tap on an ad to one outcome. It first reports the click if asked, then decides by ad
 * type and install state. Type 1 ads open a web page. For other types, an installed app is
 * launched and a download success is reported. Otherwise an already-downloaded APK is installed,
 * or the download service is started. The single shared Dispatcher has no fields, so any screen
 * with a Context can call it.
 */
package com.lansalix.ad.replacelib.support

import android.content.Context
import android.content.Intent
import com.lansalix.ad.bean.request.AdClickInfo
import com.lansalix.ad.bean.request.AppDownloadSuccessInfo
import com.lansalix.ad.bean.request.BaseAdInfo
import com.lansalix.ad.ui.activity.SpeechWebActivityDirect
import com.lansalix.ad.utils.download.Speech_MyDownloadService

object AdActionHelper {
    val dispatcher: Dispatcher = Dispatcher()

    class Dispatcher {
        // The click report goes out before the branch below and does not depend on it, so every
        // path reports the click when reportClick is true.
        fun dispatch(context: Context, datas: AdReportParams, reportClick: Boolean) {
            if (reportClick) {
                VoiceUtils.postRequest(ApiUrls.clickUpUrl, JsonUtils2.toJson(
                        AdClickInfo(
                            datas.logId,
                            datas.titleId,
                            datas.sloganId,
                            datas.pageId,
                            datas.adId,
                            datas.fromPage
                        )
                    ), dataSuccess())
            }
            // Type 1 ends here and returns, so it never launches, installs or downloads an app.
            // BaseAdInfo carries the report ids, plus downloadFromDetail and iconUrl, into the web
            // activity.
            if (datas.advertType == 1) {
                val baseAdInfo = BaseAdInfo()
                baseAdInfo.logId = datas.logId
                baseAdInfo.titleId = datas.titleId
                baseAdInfo.sloganId = datas.sloganId
                baseAdInfo.pageId = datas.pageId
                baseAdInfo.adId = datas.adId
                baseAdInfo.fromPage = datas.fromPage
                baseAdInfo.downloadFromDetail = datas.downloadFromDetail
                baseAdInfo.iconUrl = datas.iconUrl
                SpeechWebActivityDirect.start(
                    context, datas.downloadUrl,
                    true,
                    baseAdInfo
                )
                return
            }
            // PackageManager gives null when no installed package by that name has a launcher
            // activity, which is how "not installed" is detected.
            val launchIntentForPackage: Intent? =
                context.packageManager.getLaunchIntentForPackage(datas.appPackageName)
            // The success report uses a null callback, so its outcome is ignored.
            if (launchIntentForPackage != null) {
                context.startActivity(launchIntentForPackage)
                VoiceUtils.postRequest(ApiUrls.notifyDownloadSuccessUrl, JsonUtils2.toJson(
                        AppDownloadSuccessInfo(
                            datas.pageId,
                            datas.adId,
                            datas.logId,
                            datas.titleId,
                            datas.sloganId
                        )
                    ), null)
            } else if (!ApkInstaller.installIfExists(context, datas.appName, datas.logId)) {
                // Reached only when the app is not installed and installIfExists returned false.
                // The "ACTION_START" action and the "ywSDKFileInfo" extra key decide what the
                // service receives, so changing either changes the service's input.
                context.startService(Intent(context, Speech_MyDownloadService::class.java).also {
                    it.action = "ACTION_START"
                    it.putExtra(
                        "ywSDKFileInfo",
                        DownloadFileInfo(
                            datas.downloadUrl, datas.appName, datas.iconUrl,
                            datas.logId
                        )
                    )
                })
            }
        }
    }
}

/*
 * Acts on the server's retry-install reply and stores it on the dialog. When the reply names an
 * ad, it looks at install state. An installed app leads to a download-success report. An existing
 * APK named after the sponsor leads to a dialog or a direct install, chosen by showType. With no
 * APK, the log id is reported to the cannot-install endpoint. Failures are ignored.
 */
package com.lansalix.ad.replacelib.support

import com.lansalix.ad.bean.request.AppDownloadSuccessInfo
import com.lansalix.ad.bean.request.UploadLogIdBean
import com.lansalix.ad.bean.response.RetryInstallResponseBean
import com.lansalix.ad.entrance.SpeechVoice
import java.io.File

class RetryInstallCallback(val dialog: SpeechVoiceDetailDialog) :
    ResultCallback {
    override fun getDataSuccess(data: Any?) {
        // The safe cast gives null for any other type. The result is stored even when null, which
        // clears the dialog's earlier value.
        var retryInstallResponseBean = data as? RetryInstallResponseBean
        this.dialog.retryInstallBean = retryInstallResponseBean
        // An adId of 0 is treated as no ad, and nothing else happens.
        if (retryInstallResponseBean != null && retryInstallResponseBean.data.adId != 0) {
            val launchIntentForPackage = dialog.activity.packageManager.getLaunchIntentForPackage(
                retryInstallResponseBean.data.packageName
            )
            if (launchIntentForPackage == null) {
                var dataBean = retryInstallResponseBean.data
                // The APK is looked up as downloadPath/sponsorName.apk. For example, "/d" and
                // "Foo" give "/d/Foo.apk".
                if (File(
                        SpeechVoice.downloadPath + File.separator + dataBean.sponsorName + ".apk"
                    ).exists()
                ) {
                    // Any showType other than 1 or 2 does nothing.
                    when (retryInstallResponseBean.data.showType) {
                        1 -> {
                            RetryInstallDialog(
                                dialog.activity,
                                retryInstallResponseBean
                            ).show()
                        }
                        2 -> {
                            // The install result is ignored.
                            ApkInstaller.installIfExists(
                                dialog.activity,
                                retryInstallResponseBean.data.sponsorName,
                                retryInstallResponseBean.data.logId
                            )
                        }
                    }
                } else {
                    VoiceUtils.postRequest(
                        ApiUrls.cannotInstallUrl,
                        JsonUtils2.toJson(
                            UploadLogIdBean(retryInstallResponseBean.data.logId)
                        ), null
                    )
                }
            } else {
                dialog.reportDownloadSuccess(
                    AppDownloadSuccessInfo(
                        retryInstallResponseBean.data.pageId,
                        retryInstallResponseBean.data.adId,
                        retryInstallResponseBean.data.logId,
                        retryInstallResponseBean.data.titleId,
                        retryInstallResponseBean.data.sloganId
                    )
                )
            }
        }
    }

    /**
     * A failed request leaves retryInstallBean as it was.
     */
    override fun getDataFail(msg: String?, code: Int) {
    }
}

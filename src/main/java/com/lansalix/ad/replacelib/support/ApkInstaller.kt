package com.lansalix.ad.replacelib.support

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.lansalix.ad.bean.request.UploadLogIdBean
import com.lansalix.ad.entrance.SpeechVoice
import java.io.File

class ApkInstaller {

    companion object Installer {
        fun installIfExists(context: Context, appName: String, logId: Int): Boolean {
            val path = SpeechVoice.downloadPath + File.separator + appName + ".apk"
            val downloadFile = File(path)
            if (downloadFile.exists()) {
                install(context, downloadFile, logId, true)
                return true
            }
            return false
        }

        fun install(context: Context, file: File, logId: Int, isInstall: Boolean) {
            if (isInstall) {
                VoiceUtils.postRequest(ApiUrls.notifyInstallStartUrl, JsonUtils2.toJson(UploadLogIdBean(logId)), null)
            }
            val promptInstall = Intent()
            promptInstall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            promptInstall.action = Intent.ACTION_VIEW
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val uri: Uri
                    // android 7.0，系统FileProvider处理
                    promptInstall.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    promptInstall.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    promptInstall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    VoiceUtils.logDebug("MyUtils packageName = " + context.packageName)
                    uri = FileProvider.getUriForFile(context,
                            context.packageName + ".SpeechFileProvider", //与清单文件中的authorities 一致
                            file)
                    VoiceUtils.logDebug("MyUtils file path = " + file.absolutePath)
                    promptInstall.setDataAndType(uri, "application/vnd.android.package-archive")
                } else {
                    promptInstall.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
                }
                context.startActivity(promptInstall)
            } catch (e: Exception) {
                e.printStackTrace()
            }


        }
    }
}

package com.lansalix.ad.replacelib.support

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Handler
import androidx.core.app.NotificationCompat
import com.lansalix.ad.receiver.NotificationBroadcastReceiver

class NotificationHelper {

    companion object Notifier {
        var notificationManager: NotificationManager? = null
        // notify_id - builder
        var builderMap = HashMap<Int, NotificationCompat.Builder>()
        // notify_id - 副标题
        var subTextMap = HashMap<Int, String>()

        var progressMap = HashMap<Int, Int>()

        fun updateProgress(progress: Int, notifyId: Int?, appPackage: Int, jumpType: Int) {
            VoiceUtils.logDebug("MyDownloadService updateProgress = $progress,$notifyId")
            if (notifyId == null) {
                return
            }
            // 进度有变化才更新
            val oldProgress = progressMap[notifyId]
            if (oldProgress != null && oldProgress == progress) {
                return
            } else {
                progressMap[notifyId] = progress
                if (progress == 100) {
                    progressMap.remove( notifyId)
                }
            }

            val builder = builderMap[notifyId] ?: return
            builder.setProgress(100, progress, false)
            builder.setContentText("$progress%")
            if (progress == 100) {
                builder.setSubText(subTextMap[notifyId] ?: "")
                builder.setContentTitle("下载完成，点击安装")
            }
            Handler().postDelayed(NotifyRunnable(builder, notifyId), if (progress == 100) 1000 else 0)
        }

        class NotifyRunnable(private val builder: NotificationCompat.Builder, val notifyId: Int) : Runnable {
            override fun run() {
                val notification = builder.build()
                notification.flags = Notification.FLAG_ONGOING_EVENT
                notificationManager?.notify(notifyId, notification)
            }
        }



        fun createPendingIntent(notifyId: Int, context: Context, filename: String, logId: Int): PendingIntent {
            val notifyIntent = Intent(context, NotificationBroadcastReceiver::class.java)
            notifyIntent.putExtra("filename", filename)
            notifyIntent.putExtra("notifyId", notifyId)
            notifyIntent.putExtra("logId", logId)
            return PendingIntent.getBroadcast(context, notifyId, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

    }
}

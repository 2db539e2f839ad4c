/*
 * Runs APK downloads in the background: each ACTION_START intent carries a DownloadFileInfo, and a
 * FileDownloader task is queued to save the file under the app's download folder as name.apk. The
 * file name is the key for every map in the service and is also the task tag, so the listener
 * callbacks find their notification id, file info and total size by reading task.tag. Progress and
 * finish are shown through NotificationHelper and posted to EventBus. On completion the download
 * is reported to the server and handed to ApkInstaller. ACTION_PAUSE pauses every task, and each
 * paused task is sent back to this service as a new ACTION_START.
 */
package com.lansalix.ad.utils.download

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.IBinder
import android.text.TextUtils

import androidx.core.app.NotificationCompat

import com.bumptech.glide.Glide
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.model.FileDownloadStatus
import com.lansalix.ad.R
import com.lansalix.ad.bean.eventbus.Speech_EventBusEntity
import com.lansalix.ad.bean.request.UploadLogIdBean
import com.lansalix.ad.entrance.SpeechVoice
import com.lansalix.ad.replacelib.support.DownloadFileInfo
import com.lansalix.ad.replacelib.support.VoiceUtils
import com.lansalix.ad.replacelib.support.ApiUrls
import com.lansalix.ad.replacelib.support.JsonUtils2
import com.lansalix.ad.replacelib.support.NotificationIconTarget
import com.lansalix.ad.replacelib.support.NotificationHelper
import com.lansalix.ad.replacelib.support.ApkInstaller

import java.io.File
import java.util.HashMap
import java.util.LinkedList

import org.greenrobot.eventbus.EventBus

/**
 * Binding isn't supported, so the service is driven only through startService intents and keeps
 * its state in instance fields across those calls.
 */
class Speech_MyDownloadService : Service() {

    /**
     * Shared FileDownloader instance, set up in init before any onStartCommand call uses it.
     */
    var downloader: FileDownloader
    /**
     * Empty until the first ACTION_START picks a folder; after that it is never recomputed.
     */
    var savePath: String = ""
    /**
     * Overwritten by every ACTION_START; the listener of an earlier task still reads this field,
     * so it can point at a later file.
     */
    var currentFileInfo: DownloadFileInfo? = null
    /**
     * File name to notification id; a name being present here and absent from pausedTags means
     * that download is running.
     */
    var notificationIds = HashMap<String, Int>()
    /**
     * File name to its DownloadFileInfo, kept so a paused task can be restarted and completion can
     * read the logId.
     */
    var fileInfoMap = HashMap<String, DownloadFileInfo>()
    /**
     * Names of tasks that reported paused; they are removed again when that name is started.
     */
    var pausedTags = LinkedList<String>()
    /**
     * File name to the first total byte count seen in progress, used to fill the final
     * notification in completed.
     */
    var totalSizeMap = HashMap<String, Int>()

    /**
     * Caps the downloader at five network threads and binds its service as soon as this object is
     * constructed.
     */
    init {
        downloader = FileDownloader.getImpl()
        downloader.setMaxNetworkThreadCount(5)
        downloader.bindService()
    }

    /**
     * Throws on any bind attempt; callers must use startService.
     */
    override fun onBind(intent: Intent?): IBinder? {
        throw UnsupportedOperationException("Not yet implemented")
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Resolves both the save folder and name.apk to canonical paths and accepts the name only if
     * the file lands inside the folder, e.g. a name of ../x resolves outside and returns false.
     * Any IO error also yields false.
     */
    private fun isInSaveDir(name: String?): Boolean {
        return try {
            val base = File(savePath).canonicalFile
            val target = File(base, "$name.apk").canonicalFile
            target.path.startsWith(base.path + File.separator)
        } catch (e: Exception) {
            false
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        VoiceUtils.logError("服务id${this.toString()}")
        if (intent != null) {
            if ("ACTION_START" == intent.action) {
                VoiceUtils.logDebug("下载开启,当前连接状态 = ${downloader.isServiceConnected}")
                currentFileInfo =
                    intent.getSerializableExtra("ywSDKFileInfo") as DownloadFileInfo?
                VoiceUtils.logDebug("下载开启,当前的文件对象 = $currentFileInfo")

                // Prefers the app-specific external Downloads directory and falls back to a fixed
                // folder under external storage when that directory is null or missing.
                if (TextUtils.isEmpty(savePath)) {
                    val savePath1 =
                        SpeechVoice.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                    if (savePath1 != null && savePath1.exists()) {
                        savePath = savePath1.absolutePath
                    } else {
                        savePath =
                            Environment.getExternalStorageDirectory().absolutePath + "/Android/data/ywsdk"
                    }
                }
                VoiceUtils.logDebug("下载开启,当前的文件存储路径 = $savePath${File.separator}${currentFileInfo?.name}")

                // A name that escapes the save folder is logged and ignored; no notification or
                // task is created.
                if (currentFileInfo != null && !isInSaveDir(currentFileInfo!!.name)) {
                    VoiceUtils.logError("下载文件名无效 = ${currentFileInfo!!.name}")
                } else if (currentFileInfo != null) {
                    // Same name already downloading and not paused: only a toast is shown and no
                    // second task starts.
                    if (notificationIds.containsKey(currentFileInfo!!.name) && !pausedTags.contains(
                            currentFileInfo!!.name
                        )
                    ) {
                        VoiceUtils.showToast("应用正在下载...")

                    } else {
                        // A restart from the paused callback skips the start toast, so resuming is
                        // silent.
                        if (!pausedTags.contains(currentFileInfo!!.name)) {
                            VoiceUtils.showToast("已开始下载")
                        }
                        // Reuse the notification id of a paused download, otherwise derive one from the clock
                        val nid = notificationIds[currentFileInfo!!.name]
                            ?: (System.currentTimeMillis() - System.currentTimeMillis() / 10000 * 10000).toInt()
                        // With one clock reading of 1700000012345 ms a new id is 2345; the id is
                        // stored before anything else so later callbacks and a future resume find
                        // it.
                        notificationIds[currentFileInfo!!.name] = nid
                        fileInfoMap[currentFileInfo!!.name] = currentFileInfo!!
                        pausedTags.remove(currentFileInfo!!.name)

                        val appContext = applicationContext
                        val title = currentFileInfo!!.name
                        val iconUrl = currentFileInfo!!.iconUrl
                        val logId = currentFileInfo!!.logId

                        // A null name skips the notification setup, but the download below still
                        // starts.
                        if (appContext != null && title != null) {
                            NotificationHelper.subTextMap[nid] = title

                            NotificationHelper.notificationManager =
                                appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                            // The channel id string here must match the one the channel is created
                            // with below for Android O and later.
                            val builder =
                                NotificationCompat.Builder(appContext, "channelId")
                            builder.setContentTitle(title)
                                .setProgress(100, 0, false)
                                .setSmallIcon(R.drawable.xz_voice_notification_icon)
                                .setWhen(System.currentTimeMillis())
                                .setNotificationSilent()
                                .setAutoCancel(true)

                            val notification = builder.build()
                            // Assigning rather than or-ing leaves only the ongoing flag on this
                            // built notification, replacing the flags the builder set.
                            notification.flags = Notification.FLAG_ONGOING_EVENT

                            // Notification channels exist only from API 26; older versions post
                            // without one.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val channel = NotificationChannel(
                                    "channelId",
                                    "下载通知",
                                    NotificationManager.IMPORTANCE_HIGH
                                )
                                NotificationHelper.notificationManager?.createNotificationChannel(channel)
                            }

                            // The content intent is added to the builder after the first
                            // notification was built, so it appears only in notifications later
                            // built from the stored builder.
                            builder.setContentIntent(NotificationHelper.createPendingIntent(nid, appContext, title, logId))

                            // NotificationHelper keeps the builder under the id so progress
                            // updates can rebuild the same notification.
                            NotificationHelper.builderMap[nid] = builder
                            NotificationHelper.notificationManager?.notify(nid, notification)

                            // The icon is loaded as a bitmap asynchronously and delivered to a
                            // target bound to this notification id.
                            if (iconUrl != null) {
                                Glide.with(appContext).asBitmap().load(iconUrl)
                                    .into(NotificationIconTarget(nid))
                            }
                        }

                        // The path must match the one isInSaveDir checked: savePath, separator,
                        // name, then .apk. The tag is the file name, which every callback uses as
                        // its map key; failed attempts are retried up to three times before error
                        // fires.
                        downloader.create(currentFileInfo!!.url.trim())
                            .setPath(
                                savePath + File.separator + currentFileInfo?.name + ".apk"
                            )
                            .setTag(currentFileInfo!!.name)
                            .setAutoRetryTimes(3)
                            .setListener(object : FileDownloadListener() {
                                override fun pending(
                                    task: BaseDownloadTask,
                                    soFarBytes: Int,
                                    totalBytes: Int
                                ) {
                                    VoiceUtils.logDebug("MyDownloadService pending")
                                }

                                // Clears the notification and all map entries for the tag so the
                                // same name can be started again; pausedTags is left as is.
                                override fun error(task: BaseDownloadTask, e: Throwable) {
                                    val applicationContext = this@Speech_MyDownloadService.applicationContext

                                    notificationIds[task.tag.toString()]?.let {
                                        val manager = applicationContext.getSystemService(
                                            Context.NOTIFICATION_SERVICE
                                        ) as NotificationManager
                                        manager.cancel(it)
                                    }
                                    notificationIds.remove(task.tag.toString())
                                    totalSizeMap.remove(task.tag.toString())
                                    fileInfoMap.remove(task.tag.toString())
                                    VoiceUtils.showToast("${task.tag}下载失败${e.message}")
                                    VoiceUtils.logError("MyDownloadService error = ${e.message}---请确保sdk init方法在Application下初始化")
                                }



                                override fun progress(
                                    task: BaseDownloadTask,
                                    soFarBytes: Int,
                                    totalBytes: Int
                                ) {
                                    // A total of -1 is replaced by 0 before the percentage is
                                    // computed.
                                    var totalBytes1 = totalBytes
                                    if (-1 == totalBytes1) {
                                        totalBytes1 = 0
                                        if (currentFileInfo == null) {
                                            throw NullPointerException()
                                        }
                                    }
                                    // Percentage of bytes received, truncated: 512000 of 2048000
                                    // bytes gives 25.
                                    val progress =
                                        (soFarBytes.toDouble() / totalBytes1 * 100.0).toInt()
                                    VoiceUtils.logDebug("MyDownloadService progress = ${progress}${task.tag}")

                                    //通知栏更新进度
                                    if (notificationIds.containsKey(task.tag.toString())) {
                                        NotificationHelper.updateProgress(
                                            progress,
                                            notificationIds[task.tag.toString()],
                                            soFarBytes,
                                            totalBytes1
                                        )
                                    }

                                    // Only the first total seen is stored, so later callbacks
                                    // don't change the size completed will show.
                                    if (!totalSizeMap.containsKey(task.tag.toString())) {
                                        totalSizeMap[task.tag.toString()] = totalBytes1
                                    }
                                    // Listeners get the percentage and file name under the
                                    // upload_progress event.
                                    val bundle = Bundle()
                                    bundle.putInt("progress", progress)
                                    bundle.putString("filename", task.tag.toString())
                                    val eventBusEntity =
                                        Speech_EventBusEntity("upload_progress", bundle)
                                    EventBus.getDefault().post(eventBusEntity)
                                }

                                override fun paused(
                                    task: BaseDownloadTask,
                                    soFarBytes: Int,
                                    totalBytes: Int
                                ) {
                                    // Records the pause so the following ACTION_START is treated
                                    // as a resume.
                                    pausedTags.add(task.tag.toString())
                                    // When the status is paused and the file info is still stored,
                                    // the task is sent back to this service as ACTION_START; that
                                    // call reuses the notification id and starts a new task for
                                    // the same path.
                                    if (task.status == FileDownloadStatus.paused) {
                                        fileInfoMap[task.tag.toString()]?.let {
                                            val intent = Intent(
                                                this@Speech_MyDownloadService,
                                                Speech_MyDownloadService::class.java
                                            )
                                            intent.action = "ACTION_START"
                                            intent.putExtra(
                                                "ywSDKFileInfo",
                                                it
                                            )
                                            this@Speech_MyDownloadService.startService(intent)
                                        }
                                    }
                                }

                                override fun completed(task: BaseDownloadTask) {
                                    val tag = task.tag.toString()
                                    VoiceUtils.logDebug("MyDownloadService completed = $tag")

                                    // Falls back to 0 when no progress callback recorded a size,
                                    // so the final notification shows 0 of 0 bytes at 100 percent.
                                    val totalSize: Int =
                                        if (totalSizeMap.containsKey(tag)) {
                                            try {
                                                totalSizeMap[tag]!!.toInt()
                                            } catch (e: Exception) {
                                                VoiceUtils.logError("获取到的总大小为空${e.message}")
                                                0
                                            }
                                        } else {
                                            0
                                        }

                                    // 通知栏更新进度
                                    if (notificationIds.containsKey(tag)) {
                                        NotificationHelper.updateProgress(
                                            100,
                                            notificationIds[tag],
                                            totalSize,
                                            totalSize
                                        )
                                    }

                                    // Entries are removed before reporting, so a new ACTION_START
                                    // for this name is accepted as a fresh download.
                                    notificationIds.remove(tag)
                                    totalSizeMap.remove(tag)
                                    val fileInfo = fileInfoMap.remove(tag)
                                    //通知服务器下载完成
                                    VoiceUtils.logError("安装下载完成上报${ApiUrls.notifyDownloadEndUrl}")
                                    // Reports completion to the server with the logId from the
                                    // stored file info, sending a JSON body and no callback.
                                    VoiceUtils.postRequest(
                                        ApiUrls.notifyDownloadEndUrl,
                                        JsonUtils2.toJson(UploadLogIdBean(fileInfo!!.logId)),
                                        null
                                    )
                                    val appContext = SpeechVoice.getApplication()

                                    // Passes the file name tag and logId to ApkInstaller, which
                                    // opens installation if the file exists.
                                    ApkInstaller.installIfExists(
                                        appContext,
                                        tag,
                                        fileInfo.logId
                                    )

                                    // Listeners get a download_finish event carrying progress 100
                                    // and the file name.
                                    val bundle = Bundle()
                                    bundle.putInt("progress", 100)
                                    bundle.putString("filename", task.tag.toString())
                                    val eventBusEntity =
                                        Speech_EventBusEntity("download_finish", bundle)
                                    EventBus.getDefault().post(eventBusEntity)
                                }

                                override fun connected(
                                    task: BaseDownloadTask, etag: String?,
                                    isContinue: Boolean, soFarBytes: Int, totalBytes: Int
                                ) {
                                    super.connected(
                                        task,
                                        etag,
                                        isContinue,
                                        soFarBytes,
                                        totalBytes
                                    )
                                    VoiceUtils.logDebug("MyDownloadService connected")
                                }

                                override fun warn(task: BaseDownloadTask) {
                                    VoiceUtils.logDebug("MyDownloadService warn")
                                }
                            })
                            .start()
                    }
                }
            }

            // Pauses every task of the downloader, not just one file; each then goes through the
            // paused callback above.
            if ("ACTION_PAUSE" == intent.action) {
                downloader.pauseAll()
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed, with a null
        // intent, which this method only logs.
        return START_STICKY
    }
}

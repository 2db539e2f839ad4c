/*
 * Shows a dialog in which the user reads one ad's slogan aloud: it captures speech, sends it to
 * the server for matching, and updates the tip text, record button and animations from numeric
 * status types. initViews registers the dialog with ActivityStack, EventBus and a
 * package/connectivity receiver, plays the ad audio, and fires two typed requests whose callbacks
 * get a reference to this dialog. Help-read mode starts only from a sticky EventBus event; it
 * swaps the tip source to helpReadBean and, if music volume is zero, waits on VolumeReceiver
 * before playing the begin audio and then the slogan audio. Results reach onVoiceResult: on a
 * match it uploads the recorded PCM file (outside help-read), notifies the global listener and
 * animates the content text line by line. dismiss undoes every registration and releases the
 * shared player and the recorder, so it must run for each dialog that was shown.
 */
package com.lansalix.ad.replacelib.support

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Rect
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Environment
import android.os.Handler
import android.text.Layout
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.widget.Checkable
import android.widget.TextView

import com.bumptech.glide.Glide
import com.google.gson.JsonObject
import com.lansalix.ad.R
import com.lansalix.ad.bean.eventbus.Speech_EventBusEntity
import com.lansalix.ad.bean.request.AdVaildCheckInfo2
import com.lansalix.ad.bean.request.AppDownloadSuccessInfo
import com.lansalix.ad.bean.request.UploadVoiceFileInfo
import com.lansalix.ad.bean.response.ChannelResValidBean
import com.lansalix.ad.bean.response.MatchContentResultBean
import com.lansalix.ad.bean.response.RetryInstallResponseBean
import com.lansalix.ad.bean.response.SingleAdDetailBean
import com.lansalix.ad.entrance.SpeechVoice
import com.lansalix.ad.entrance.SpeechVoice.dismissLoading
import com.lansalix.ad.receiver.MyInstalledReceiver
import com.lansalix.ad.ui.activity.SpeechWebLocationActivity
import com.lansalix.ad.ui.custom.CountDownCloseImg
import com.lansalix.ad.ui.custom.CustomVoiceImage
import com.lansalix.ad.ui.custom.HelpReadAnimTv
import com.lansalix.ad.ui.custom.XfermodeTextView
import com.lansalix.ad.ui.custom.XzVoiceRoundImageView
import com.lansalix.ad.replacelib.support.JsonUtils2 as JsonUtils
import com.lansalix.ad.replacelib.support.VoiceUtils.getPref
import com.lansalix.ad.replacelib.support.VoiceUtils.loadImage
import com.lansalix.ad.replacelib.support.VoiceUtils.logDebug
import com.lansalix.ad.replacelib.support.VoiceUtils.logError
import com.lansalix.ad.replacelib.support.VoiceUtils.postRequest
import com.lansalix.ad.replacelib.support.VoiceUtils.postRequestTyped
import com.lansalix.ad.replacelib.support.VoiceUtils.putPref
import com.lansalix.ad.replacelib.support.VoiceUtils.showToast
import com.zhy.http.okhttp.OkHttpUtils

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Reading dialog for one ad. The ad fields are read from adDetail.data, which is itself a
 * SingleAdDetailBean. In help-read mode the tip texts come from helpReadBean.readText
 * instead of adDetail.text.
 */
class SpeechVoiceDetailDialog(val activity: Activity, val adDetail: SingleAdDetailBean) :
    BaseDialog(activity, R.style.Speech_voice_dialog) {
    /**
     * Created in initViews and started only when SpeechVoice.mVoicePlatForm is 1; dismiss releases
     * it and sets it to null.
     */
    var recorder: VoiceRecorder? = null
    /**
     * Assigned in initViews; startVoiceInput passes it to VoiceRecognizerHelper, so it must not be
     * read before initViews has run.
     */
    lateinit var handler: Handler
    /**
     * Set true only by the help-read event; when true, updateTipByType reads texts from
     * helpReadBean.readText and onVoiceResult skips the voice file upload.
     */
    var helpReadOpend: Boolean = false
    /**
     * Seeded from the ad's helpRead.showPop; when true the close button opens HelpReadDialog
     * instead of leaving, and the help-read event resets it to false.
     */
    var showPopOnClose: Boolean = false
    /**
     * Read in the package_added branch, where its package is matched before adDetail's.
     */
    var retryInstallBean: RetryInstallResponseBean? = null

    /**
     * Created in initViews but registered only when help-read starts with music volume at zero;
     * dismiss unregisters it and nulls it.
     */
    var volumeReceiver: VolumeReceiver? = null
    var audioManager: AudioManager? = null

    /**
     * Ad received with the help-read event; its helpRead audio and readText drive the help-read
     * flow.
     */
    var helpReadBean: SingleAdDetailBean? = null
    /**
     * False while waiting for the user to raise the volume; VolumeReceiver sets it back to true
     * before resuming, so later volume broadcasts do not restart the audio.
     */
    var isMatchContentBack = true
    /**
     * Set to false when startVoiceInput begins a capture.
     */
    var readyToRecord = true
    /**
     * When false, updateTipByType ignores every type except 2001, and startVoiceInput shows the
     * 2001 tip instead of recording.
     */
    var asrReady = true
    /**
     * One blink animation shared by all error tips, started on the tip view for the error and 2001
     * types.
     */
    val tipAnimation: Animation = AnimationFactory.createBlink(2, 1)
    /**
     * Cleared at the start of each capture in startVoiceInput.
     */
    var content: String = ""
    /**
     * Holds the audio field of the last successful match result.
     */
    var audioUrl: String = ""
    var readMode = 1
    var state = 0

    override fun getLayoutId(): Int {
        return R.layout.xzvoice_speech_voice_detail_dialog
    }

    override fun initViews() {
        // Pushed here and removed in dismiss through ActivityStack.remove, so the stack stays in
        // step with open dialogs.
        ActivityStack.dialogStack.push(this)
        window?.setWindowAnimations(R.style.Speech_voice_dialog_animation)
        // Registration makes onEvent receive help-read, exit and package events, including a
        // sticky one posted before this dialog opened.
        EventBus.getDefault().register(this)
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED)
        // ACTION_PACKAGE_ADDED carries a package: URI as its data, so the filter needs this scheme
        // for that broadcast to match.
        intentFilter.addDataScheme("package")
        context.registerReceiver(receiver, intentFilter)
        volumeReceiver = VolumeReceiver()
        audioManager =
            context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        SpeechVoice.dismissLoading()
        findViewById<CustomVoiceImage>(R.id.detail_record_btn)
            .setRecordListener(VoiceCustomImageListener(this))
        // Recognition results are routed through this handler to VoiceMessageHandler; the same
        // instance is given to RecognitionController and later to VoiceRecognizerHelper.
        handler = WeakActivityHandler(activity, VoiceMessageHandler(this))
        val callback = RecognitionController(handler as WeakActivityHandler)
        recorder = VoiceRecorder(activity, RecognizerCallbackWrapper(callback))
        val tipText = findViewById<TextView>(R.id.detail_ad_tip)
        // Waiting text from the ad, or an empty string when the ad has no text or no waiting
        // entry.
        tipText.text =
            if (adDetail.data.text?.waiting != null) adDetail.data.text?.waiting else ""

        dismissLoading()
        // Resource status check; the response is parsed as ChannelResValidBean and handled by
        // ChannelValidCallback with this dialog.
        postRequestTyped(
            ApiUrls.resourceStatusUrl,
            "",
            ChannelValidCallback(this),
            ChannelResValidBean::class.java
        )
        val adBean = adDetail.data
        // The countdown runs only when the ad asks for a close button, for delaySecondClose
        // seconds.
        if (adBean.showClose) {
            findViewById<CountDownCloseImg>(R.id.icon_back).startCountdown(
                adBean.delaySecondClose
            )
        }


        AudioPlayer.getInstance().play(
            adDetail.data.audio
        )
        loadImage(
            activity,
            adDetail.data.iconUrl,
            findViewById<XzVoiceRoundImageView>(R.id.detail_ad_icon)
        )
        findViewById<TextView>(R.id.detail_ad_sub_title).text =
            "" + adDetail.data.adTitle
        // The slogan is wrapped in double quotes, e.g. Read me becomes "Read me".
        findViewById<XfermodeTextView>(R.id.detail_ad_content).text =
            "\"" + adDetail.data.adContent + "\""
        // Retry-install query; the response is parsed as RetryInstallResponseBean and handled by
        // RetryInstallCallback.
        postRequestTyped(
            ApiUrls.installAgainUrl,
            "",
            RetryInstallCallback(this),
            RetryInstallResponseBean::class.java
        )
        findViewById<CountDownCloseImg>(R.id.icon_back).setIconAndTextColor(
            R.drawable.xz_voice_icon_detail_dialog_close
        )
        // A missing helpRead section counts as no pop-up.
        this.showPopOnClose = adDetail.data.helpRead?.showPop ?: false
        helpReadOpend = false
        val closeButton = findViewById<CountDownCloseImg>(R.id.icon_back)
        // Close taps are throttled to one per 800 ms by CloseClickListener.
        closeButton.setOnClickListener(CloseClickListener(closeButton, 800, this))
        ReportManager.report("reading_page_view", "")
    }

    /**
     * Handles the close button. A tap is accepted only when more than delayMillis has passed since
     * the last accepted tap on targetView, or always if the view is Checkable; e.g. with 800, taps
     * at 1000 and 1500 ms accept the first only, and a tap at 1900 is accepted again (900 > 800).
     * An accepted tap either shows HelpReadDialog and keeps this dialog open, or reports the
     * unread exit, dismisses and finishes every activity in ActivityStack.
     */
    class CloseClickListener(
        private val targetView: View,
        private val delayMillis: Long,
        private val mVoiceDialog: SpeechVoiceDetailDialog
    ) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - targetView.lastClickTime > delayMillis || targetView is Checkable) {
                targetView.lastClickTime = currentTime
                ReportManager.report("reading_close_click", "")
                if (mVoiceDialog.showPopOnClose) {
                    val dialog = HelpReadDialog(mVoiceDialog.activity, mVoiceDialog.adDetail)
                    // A dialog cannot be shown over a finishing activity, so the pop-up is skipped
                    // in that case.
                    if (!mVoiceDialog.activity.isFinishing) {
                        dialog.show()
                    }
                } else {
                    postRequest(
                        ApiUrls.unreadExitUrl,
                        "",
                        DialogExitCallback()
                    )
                    mVoiceDialog.dismiss()
                    ActivityStack.finishAll()
                }
            }
        }
    }

    /**
     * Runs on the main thread because every branch touches views; events are told apart only by
     * their msg string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(eventBusEntity: Speech_EventBusEntity) {
        if ("speech_voice_help_read" == eventBusEntity.msg) {
            val bean = eventBusEntity.data.getSerializable("HELP_READ") as SingleAdDetailBean
            // Entering help-read mode: no close pop-up from now on, and tips come from the
            // help-read ad.
            this.showPopOnClose = false
            this.helpReadOpend = true
            this.helpReadBean = bean
            findViewById<TextView>(R.id.detail_ad_sub_title).text =
                String.format("%s", bean.data.adTitle)
            findViewById<XfermodeTextView>(R.id.detail_ad_content).text = "\"" +
                    (bean.data.helpRead?.sloganText ?: "") + "\""
            findViewById<HelpReadAnimTv>(R.id.detail_help_read_anim).messageText =
                bean.data.helpRead?.sloganText ?: ""
            val adBean = bean.data
            // Close button visibility follows the help-read ad's showClose flag, overriding the
            // setting from initViews.
            if (adBean.showClose) {
                findViewById<CountDownCloseImg>(R.id.icon_back).setVisibility(View.VISIBLE)
            } else {
                findViewById<CountDownCloseImg>(R.id.icon_back).setVisibility(View.INVISIBLE)
            }
            // Without an AudioManager the volume reads as -1 and is treated as muted; e.g. volume
            // 0 waits for VolumeReceiver, volume 3 starts the reading animation at once.
            if ((audioManager?.getStreamVolume(
                    AudioManager.STREAM_MUSIC
                ) ?: -1)
                <= 0
            ) {
                // Waiting branch: register VolumeReceiver, return the record button to its idle
                // ripple state, cancel any recording and show the lowVolume tip.
                this.isMatchContentBack = false
                val intentFilter = IntentFilter()
                intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION")
                if (volumeReceiver != null) {
                    context.registerReceiver(volumeReceiver, intentFilter)
                }
                val voiceImage = findViewById<CustomVoiceImage>(R.id.detail_record_btn)
                voiceImage.readingImage.visibility = View.INVISIBLE
                voiceImage.rippleView.visibility = View.VISIBLE
                voiceImage.isEnabled = true
                voiceImage.stopRecord()
                if (voiceImage.recordListener != null) {
                    voiceImage.recordListener?.onRecordCancel()
                }
                val textView = findViewById<TextView>(R.id.detail_ad_tip)
                textView.text =
                    if (bean.data.helpRead != null && bean.data.helpRead?.lowVolume != null) bean.data.helpRead?.lowVolume else ""
            } else {
                showReadingAnimation()
            }
        } else if ("speech_voice_exit" == eventBusEntity.msg) {
            dismiss()
        } else if ("package_added" == eventBusEntity.msg) {
            // The installed package name arrives under "add_package" in the event data.
            val packageName = eventBusEntity.data.getString("add_package")
            val packageKey = "has_upload_package"
            val uploadedPackage = getPref(packageKey, "") as String
            // If the stored has_upload_package value equals this package, replacing it with an
            // empty string clears the pref and no install is reported.
            if (uploadedPackage == packageName) {
                putPref(packageKey, uploadedPackage.replace(packageName, ""))
                return
            }
            var hasReported = false
            if (retryInstallBean != null && !TextUtils.isEmpty(packageName)) {
                // The event name is expected with a package: prefix, e.g. com.a.b matches only
                // "package:com.a.b".
                if (packageName == "package:" + retryInstallBean!!.data.packageName) {
                    reportDownloadSuccess(
                        AppDownloadSuccessInfo(
                            retryInstallBean!!.data.pageId,
                            retryInstallBean!!.data.adId,
                            retryInstallBean!!.data.logId,
                            retryInstallBean!!.data.titleId,
                            retryInstallBean!!.data.sloganId
                        )
                    )
                    hasReported = true
                }
            }
            // At most one success report is sent per event; the retry-install ad takes priority
            // over the ad shown in this dialog.
            if (hasReported) {
                return
            }
            if (!TextUtils.isEmpty(packageName) && packageName == "package:" + adDetail.data.packageName) {
                val pageId = adDetail.data.pageId.toInt()
                val adId = adDetail.data.adId.toInt()
                val logId = adDetail.data.logId.toInt()
                val titleId = adDetail.data.titleId.toInt()
                val sloganId = adDetail.data.sloganId.toInt()
                reportDownloadSuccess(
                    AppDownloadSuccessInfo(
                        pageId,
                        adId,
                        logId,
                        titleId,
                        sloganId
                    )
                )
            }
        }
    }

    /**
     * Posts the install info as JSON with no callback, so the server's response is ignored.
     */
    fun reportDownloadSuccess(info: AppDownloadSuccessInfo) {
        postRequest(
            ApiUrls.notifyDownloadSuccessUrl,
            JsonUtils.toJson(info),
            null
        )
    }

    /**
     * Sends the ad ids, the recorded file path, a fixed 2 and the help-read flag for matching; the
     * response is parsed as MatchContentResultBean and handled by MatchContentCallback with this
     * dialog. The help-read path calls it with an empty path and flag 1.
     */
    fun verifyAdInfo(adInfoBean: SingleAdDetailBean, filePath: String, isHelpRead: Int) {
        postRequestTyped(
            ApiUrls.spotVoiceUrl,
            JsonUtils.toJson(
                AdVaildCheckInfo2(
                    adInfoBean.data.logId.toInt(),
                    adInfoBean.data.titleId,
                    adInfoBean.data.sloganId,
                    adInfoBean.data.pageId,
                    adInfoBean.data.adId,
                    filePath,
                    2,
                    isHelpRead
                )
            ),
            MatchContentCallback(this),
            MatchContentResultBean::class.java
        )
    }

    /**
     * Status 0 shows an error tip (8004 keeps its own text, any other error uses the 9001 text)
     * and re-enables the button. A non-zero status with a null result changes nothing; otherwise
     * isVoiceCorrect of 0 shows the 9001 tip, and any other value takes the success path.
     */
    fun onVoiceResult(res: MatchContentResultBean?, status: Int, error: Int) {
        if (status == 0) {
            if (error == 8004) {
                updateTipByType(8004)
            } else {
                updateTipByType(9001)
            }
            findViewById<CustomVoiceImage>(R.id.detail_record_btn).resetAndEnable()
            val bean1 = JsonObject()
            bean1.addProperty("issuccess", 1)
            ReportManager.report("reading_voice_click", bean1.toString())
        } else {
            if (res != null) {
                if (res.data.isVoiceCorrect == 0) {
                    val bean1 = JsonObject()
                    bean1.addProperty("issuccess", 1)
                    ReportManager.report("reading_voice_click", bean1.toString())
                    updateTipByType(9001)
                } else {
                    val bean: JsonObject = JsonObject()
                    bean.addProperty("issuccess", 0)
                    // The success path reports issuccess 0, while both failure paths report 1.
                    ReportManager.report("reading_voice_click", bean.toString())
                    // The recording is uploaded only in normal reading, not after help-read was
                    // opened.
                    if (!helpReadOpend) {
                        val paramsJson = JsonUtils.toJson(
                            UploadVoiceFileInfo(adDetail.data.logId, 1)
                        )

                        // Same path that startVoiceInput gives the recorder as its outfile on
                        // platform 1, so the uploaded file is that recording; it falls back to
                        // Android/data/ywsdk under external storage when the documents directory
                        // is null or absent.
                        val filePath = SpeechVoice.application.getExternalFilesDir(
                            Environment.DIRECTORY_DOCUMENTS
                        ).let {
                            if (it != null && it.exists()) {
                                it.getAbsolutePath()
                            } else {
                                Environment.getExternalStorageDirectory()
                                    .getAbsolutePath() + "/Android/data/ywsdk"
                            }
                        } + "/tempVoice.pcm"
                        val file = File(filePath)
                        val url = ApiUrls.uploadUrl

                        val callback = VoiceUploadListener()
                        // A non-empty token is sent as "Bearer <token>"; an empty or missing one
                        // is passed to the header unchanged.
                        var token = getPref("speech_token", "") as String?
                        if (!TextUtils.isEmpty(token)) {
                            token = "Bearer " + token
                        }
                        if (!file.exists()) {
                            logError("文件不存在")
                        } else {
                            // Multipart POST with the JSON params in "data" and the recording in
                            // "file"; the outcome goes to VoiceUploadListener through
                            // UrlStatusCallback.
                            OkHttpUtils.post().url(url).addParams("data", paramsJson)
                                .addHeader("Authorization", token)
                                .addFile("file", "fileName", file)
                                .build()
                                .execute(UrlStatusCallback(callback, url))
                        }
                    }
                    val listener = SpeechVoice.mVoiceResultListener
                    if (listener != null) {
                        listener.voiceSuccess(res.data.logId)
                    }
                    // The non-null assertion throws if the success result carries no audio field.
                    audioUrl = res.data.audio!!
                    findViewById<TextView>(R.id.detail_ad_tip).setTextColor(Color.parseColor("#ffffff"))
                    findViewById<XfermodeTextView>(R.id.detail_ad_content).setVisibility(View.VISIBLE)
                    findViewById<HelpReadAnimTv>(R.id.detail_help_read_anim).setVisibility(View.INVISIBLE)
                    val textView = findViewById<XfermodeTextView>(R.id.detail_ad_content)
                    val callback1 = ReadingTextEndListener(this)
                    // Line data is rebuilt from the current layout, so the view must already be
                    // laid out or layout is null; each line stores its bounds, index and character
                    // count, e.g. a line from offset 12 to 30 stores 18.
                    textView.mLineInfos.clear()
                    val layout: Layout = textView.layout
                    val lineCount = layout.lineCount
                    for (i in 0..<lineCount) {
                        textView.mLineInfos.add(
                            XfermodeTextView.LineInfo(
                                Rect().also {
                                    textView.layout.getLineBounds(
                                        i,
                                        it
                                    )
                                },
                                i,
                                textView.layout.getLineEnd(i) - textView.layout.getLineStart(i)
                            )
                        )
                    }
                    // ReadingTextEndListener is called with this dialog once the line animation
                    // finishes.
                    textView.isAnimating = true
                    textView.mCallback = callback1
                    textView.start()
                }
            }
        }
    }

    /**
     * Puts the record button into a disabled reading state with the GIF and tells the record
     * listener that recording finished. If a help-read ad with a helpRead section is present, its
     * begin audio plays and, on completion, playSloganAudio continues the sequence; otherwise only
     * the visuals change.
     */
    fun showReadingAnimation() {
        val voiceImage = findViewById<CustomVoiceImage>(R.id.detail_record_btn)
        voiceImage.readingImage.visibility = View.VISIBLE
        voiceImage.rippleView.visibility = View.INVISIBLE
        voiceImage.isEnabled = false
        val drawableId = R.drawable.xz_voice_help_read_reading
        Glide.with(voiceImage)
            .asGif()
            .load(drawableId)
            .into(voiceImage.readingImage)
        if (voiceImage.recordListener != null) {
            voiceImage.recordListener?.onRecordFinish()
        }
        val helpRead = helpReadBean?.data?.helpRead
        if (helpRead != null) {
            AudioPlayer.getInstance().play(
                helpRead.beginAudio,
                MediaPlayer.OnCompletionListener { playSloganAudio(this, helpReadBean!!) })
        }
    }

    /**
     * Types are handled in groups: 6000 shows the reading text, 6001 the verify text, 7001, 9001,
     * 8004 and 3101 a blinking yellow error text and a re-enabled button, 2001 a fixed network
     * text, and 2004 a toast; any other type is only logged.
     */
    fun updateTipByType(type: Int) {
        if (!asrReady && type != 2001) {
            return
        }
        logDebug("updateAdTipByType type >> " + type)
        if (type == 6000) {
            findViewById<TextView>(R.id.detail_ad_tip).clearAnimation()
            findViewById<TextView>(R.id.detail_ad_tip).setTextColor(Color.parseColor("#ffffff"))
            findViewById<TextView>(R.id.detail_ad_tip).setText(if (adDetail.data.text?.reading != null) adDetail.data.text?.reading else "")
        } else if (type == 6001) {
            findViewById<TextView>(R.id.detail_ad_tip).clearAnimation()
            findViewById<TextView>(R.id.detail_ad_tip).setTextColor(Color.parseColor("#ffffff"))
            findViewById<TextView>(R.id.detail_ad_tip).setText(if (helpReadOpend) (if (helpReadBean?.data?.readText?.verify != null) helpReadBean?.data?.readText?.verify else "") else if (adDetail.data.text?.verify != null) adDetail.data.text?.verify else "")
        } else if (type == 7001 || type == 9001 || type == 8004 || type == 3101) {
            findViewById<TextView>(R.id.detail_ad_tip).setTextColor(Color.parseColor("#FFE556"))
            findViewById<TextView>(R.id.detail_ad_tip).startAnimation(tipAnimation)
            logError("报错了$type")
            // 9001 selects failed, 8004 voiceRepeat, and 7001 or 3101 noVoice, each from
            // helpReadBean.readText in help-read mode and from adDetail.text otherwise; e.g. 3101
            // in help-read mode with no noVoice entry shows an empty string.
            findViewById<TextView>(R.id.detail_ad_tip).setText(if (type == 9001) (if (helpReadOpend) if (helpReadBean?.data?.readText?.failed != null) helpReadBean?.data?.readText?.failed else "" else if (adDetail.data.text?.failed != null) adDetail.data.text?.failed else "") else if (type == 8004) (if (helpReadOpend) if (helpReadBean?.data?.readText?.voiceRepeat != null) helpReadBean?.data?.readText?.voiceRepeat else "" else if (adDetail.data.text?.voiceRepeat != null) adDetail.data.text?.voiceRepeat else "") else (if (helpReadOpend) if (helpReadBean?.data?.readText?.noVoice != null) helpReadBean?.data?.readText?.noVoice else "" else if (adDetail.data.text?.noVoice != null) adDetail.data.text?.noVoice else ""))
            val recordButton = findViewById<CustomVoiceImage>(R.id.detail_record_btn)
            recordButton.resetAndEnable()
        } else if (type == 2001) {
            findViewById<TextView>(R.id.detail_ad_tip).setTextColor(Color.parseColor("#FFE556"))
            findViewById<TextView>(R.id.detail_ad_tip).startAnimation(tipAnimation)
            findViewById<TextView>(R.id.detail_ad_tip).setText("未检测到网络，请检查并重新连接网络")
        } else if (type == 2004) {
            showToast("请先关闭代理，再进行朗读")
        }
    }

    /**
     * Resumes help-read once the music stream volume rises above zero while the dialog is waiting;
     * e.g. 0 to 2 starts the reading animation, and a later 2 to 3 does nothing because
     * isMatchContentBack is already true.
     */
    inner class VolumeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return
            if ("android.media.VOLUME_CHANGED_ACTION" == intent.getAction()) {
                // Broadcasts for other streams, or with no stream extra (-1), are ignored.
                val type = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1)
                if (type == AudioManager.STREAM_MUSIC) {
                    val volume = audioManager?.getStreamVolume(
                        AudioManager.STREAM_MUSIC
                    ) ?: -1
                    if (volume > 0) {
                        if (!isMatchContentBack) {
                            isMatchContentBack = true
                            showReadingAnimation()
                        }
                    }
                }
            }
        }
    }

    /**
     * Calls the base dismiss, removes the dialog from ActivityStack and clears the global
     * showSpeechVoiceDialog flag before releasing resources. Each unregister attempt is wrapped so
     * that the IllegalArgumentException Android throws for a receiver that is not registered is
     * logged or ignored instead of escaping.
     */
    override fun dismiss() {
        super.dismiss()
        ActivityStack.remove(this)
        SpeechVoice.showSpeechVoiceDialog = false
        try {
            if (volumeReceiver != null) {
                context.unregisterReceiver(volumeReceiver)
                volumeReceiver = null
            }
            context.unregisterReceiver(receiver)
        } catch (e: Throwable) {
            logError("解除广播报错" + e.message)
        }
        try {
            context.unregisterReceiver(receiver)
        } catch (e: Throwable) {
            logError("解除广播报错" + e.message)
        }
        try {
            if (volumeReceiver != null) {
                context.unregisterReceiver(volumeReceiver)
                volumeReceiver = null
            }
        } catch (e: Throwable) {
            // 忽略注销失败的错误
        }

        // Releases and clears the shared AudioPlayer's MediaPlayer, which stops any audio started
        // by this dialog, then releases the recorder.
        EventBus.getDefault().unregister(this)
        val player = AudioPlayer.getInstance()
        if (player.mediaPlayer != null) {
            player.mediaPlayer!!.release()
            player.mediaPlayer = null
        }
        if (recorder != null) {
            recorder!!.release()
            recorder = null
        }
    }

    /**
     * One shared receiver instance, registered in initViews and unregistered in dismiss.
     */
    val receiver: MyInstalledReceiver = MyInstalledReceiver.getInstance()

    /**
     * Ends the help-read sequence: shows the help-read verify text and stops the record button. If
     * helpRead has an endAudio, verification with an empty file path and help-read flag 1 waits
     * for that audio to finish; otherwise it is sent at once.
     */
    fun showEndState(adInfoBean: SingleAdDetailBean) {
        findViewById<TextView>(R.id.detail_ad_tip).setTextColor(Color.parseColor("#ffffff"))
        findViewById<TextView>(R.id.detail_ad_tip).text =
            if (helpReadBean?.data?.readText?.verify != null) helpReadBean?.data?.readText?.verify else ""
        // 停止录制动画
        val recordButton = findViewById<CustomVoiceImage>(R.id.detail_record_btn)
        recordButton.stopRecord()

        val playback = adInfoBean.data.helpRead
        val endAudioUrl = playback?.endAudio ?: ""
        if (!TextUtils.isEmpty(endAudioUrl)) {
            AudioPlayer.getInstance().play(
                endAudioUrl,
                MediaPlayer.OnCompletionListener { verifyAdInfo(adInfoBean, "", 1) }
            )
        } else {
            verifyAdInfo(adInfoBean, "", 1)
        }
    }

    companion object {
        @JvmStatic
        fun openWebPage(x: SpeechVoiceDetailDialog) {
            SpeechWebLocationActivity.start(
                x.activity,
                "https://voicefront.speech.example?sdk=1&versionCode=19#",
                x.adDetail.data.iconUrl,
                false,
                x.adDetail.data.logId,
                x.adDetail.data.mode == 2,
                null
            )
            x.dismiss()
        }

        @JvmStatic
        fun startVoiceInput(x: SpeechVoiceDetailDialog) {
            val player = AudioPlayer.getInstance().mediaPlayer
            if (player != null && player.isPlaying) {
                player.pause()
            }
            if (!x.asrReady) {
                x.updateTipByType(2001)
            } else {
                x.readyToRecord = false
                // 1: 本地录音并输出 PCM 文件; 2: 交给识别助手处理
                when (SpeechVoice.mVoicePlatForm) {
                    1 -> {
                        val params = HashMap<String?, Any?>()
                        params["accept-audio-data"] = true
                        val fileName =
                            SpeechVoice.application.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
                                .let {
                                    if (it != null && it.exists()) {
                                        it.getAbsolutePath()
                                    } else {
                                        Environment.getExternalStorageDirectory()
                                            .getAbsolutePath() + "/Android/data/ywsdk"
                                    }
                                } + "/tempVoice.pcm"
                        params["outfile"] = fileName
                        x.recorder?.start(params)
                    }

                    2 -> {
                        val params = HashMap<String, String>()
                        VoiceRecognizerHelper.startRecognition(x.activity, x.handler, params)
                    }
                }
                x.content = ""
                x.updateTipByType(6000)
            }
        }

        @JvmStatic
        fun playSloganAudio(x: SpeechVoiceDetailDialog, adInfo: SingleAdDetailBean) {
            x.findViewById<XfermodeTextView>(R.id.detail_ad_content).visibility =
                View.INVISIBLE
            x.findViewById<HelpReadAnimTv>(R.id.detail_help_read_anim).visibility =
                View.VISIBLE
            val playback = adInfo.data.helpRead
            if (playback != null) {
                AudioPlayer.getInstance().playWithPreparedListener(
                    playback.sloganAudio,
                    SloganPlayCompletionListener(playback, x, adInfo),
                    HelpReadPreparedListener(playback, x, adInfo)
                )
            }
        }

        @JvmStatic
        fun verifyAdInfoWith(
            x: SpeechVoiceDetailDialog,
            adInfoBean: SingleAdDetailBean,
            filePath: String,
            hasUrl: Boolean,
            isNewcomer: Int
        ) {
            x.verifyAdInfo(adInfoBean, filePath, isNewcomer)
        }

        @JvmStatic
        fun showEndStateWith(x: SpeechVoiceDetailDialog, adInfoBean: SingleAdDetailBean) {
            x.showEndState(adInfoBean)
        }
    }
}

/*
 * Runs a screen where the user holds a button and reads an ad slogan aloud to earn the reward
 * shown in SpeechVoice.mSpeechReward. onCreate reads the "datas" extra, registers EventBus and two
 * broadcast receivers, builds the recognition chain (handler, RecognitionController,
 * RecognizerCallbackWrapper, VoiceRecorder) and asks AdValidPresenter for either new-user or
 * regular ad detail. The presenter answers through showAdDetail, showChannelValid and
 * showMatchResult, which fill the views, store mResponse and open reward dialogs. The companion's
 * startVoice, stopVoice and updateAdTip are the entry points for recording and recognition
 * callbacks, and updateAdTipByType turns status codes into tip text. Sticky EventBus events report
 * download progress, installs and network changes.
 */
package com.lansalix.ad.ui.activity

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import com.lansalix.ad.R
import com.lansalix.ad.bean.eventbus.Speech_EventBusEntity
import com.lansalix.ad.bean.request.AdClickInfo
import com.lansalix.ad.bean.request.AdDetailInfo
import com.lansalix.ad.bean.request.AppDownloadSuccessInfo
import com.lansalix.ad.bean.request.BaseAdInfo
import com.lansalix.ad.bean.response.ChannelResValidBean
import com.lansalix.ad.bean.response.HomeRedPackageBean
import com.lansalix.ad.bean.response.MatchContentResultBean
import com.lansalix.ad.bean.response.VoiceAdDetail
import com.lansalix.ad.entrance.SpeechVoice
import com.lansalix.ad.receiver.MyInstalledReceiver
import com.lansalix.ad.receiver.NetWorkStateReceiver
import com.lansalix.ad.replacelib.support.AdActionHelper
import com.lansalix.ad.replacelib.support.AdReportParams
import com.lansalix.ad.replacelib.support.AdDetailCallback
import com.lansalix.ad.replacelib.support.AdValidPresenter
import com.lansalix.ad.replacelib.support.AnimationFactory
import com.lansalix.ad.replacelib.support.ApiUrls
import com.lansalix.ad.replacelib.support.AudioPlayer
import com.lansalix.ad.replacelib.support.BaseMvpActivity
import com.lansalix.ad.replacelib.support.BasePresenter
import com.lansalix.ad.replacelib.support.BaseView
import com.lansalix.ad.replacelib.support.BaseView2
import com.lansalix.ad.replacelib.support.ChannelInvalidFragment
import com.lansalix.ad.replacelib.support.GoBackCallback
import com.lansalix.ad.replacelib.support.JsonUtils2
import com.lansalix.ad.replacelib.support.NewUserDetailCallback
import com.lansalix.ad.replacelib.support.QuitTipDialog
import com.lansalix.ad.replacelib.support.RecognitionController
import com.lansalix.ad.replacelib.support.RecognizerCallbackWrapper
import com.lansalix.ad.replacelib.support.ResourceStatusCallback
import com.lansalix.ad.replacelib.support.RewardDialog
import com.lansalix.ad.replacelib.support.SpeechSuccessDialog
import com.lansalix.ad.replacelib.support.VoiceDetailListener
import com.lansalix.ad.replacelib.support.VoiceMessageHandler2
import com.lansalix.ad.replacelib.support.VoiceRecognizerHelper
import com.lansalix.ad.replacelib.support.VoiceRecorder
import com.lansalix.ad.replacelib.support.VoiceUtils
import com.lansalix.ad.replacelib.support.WeakActivityHandler
import com.lansalix.ad.replacelib.support.lastClickTime
import com.lansalix.ad.replacelib.support.underline
import com.lansalix.ad.ui.custom.CustomVoiceImage
import com.lansalix.ad.ui.custom.XzVoiceRoundImageView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves as both the MVP view for AdValidPresenter and the host that recording callbacks reach
 * through the companion functions; every presenter call casts presenter to AdValidPresenter, which
 * is what createPresenter returns.
 */
class SpeechVoiceDetailActivity : BaseMvpActivity<BaseView2, BasePresenter<BaseView2>>(), BaseView {
    /**
     * Built in onCreate and released in onDestroy; it is started or stopped only when
     * SpeechVoice.mVoicePlatForm is 1.
     */
    private var mVoicePresenter: VoiceRecorder? = null
    /**
     * Assigned in onCreate before any recording can start; startVoice hands it to
     * VoiceRecognizerHelper when the platform value is 2.
     */
    private lateinit var handler: Handler

    /**
     * Stays null when the "datas" extra is missing or has another type; in that case the regular
     * (not new-user) path returns early from onCreate.
     */
    var mExtraDatas: HomeRedPackageBean.DataBean? = null
    /**
     * Null until showAdDetail runs, so until then download clicks and the download and install
     * events do nothing.
     */
    var mResponse: VoiceAdDetail? = null
    /**
     * Read from the "speech_is_new_user" preference; the preference is set to false after the
     * first reward dialog, but this field keeps its value for the life of the screen.
     */
    var isNewUser = false
    /**
     * Cleared to an empty string each time startVoice begins a recording.
     */
    var mSource = ""

    /**
     * Started on the tip text for the no-network and error codes, and cleared by codes 6000 and
     * 6001.
     */
    private val blink = AnimationFactory.create(2, 1)

    private val receiver = NetWorkStateReceiver()
    /**
     * Decides what the back icon does: the first tap shows QuitTipDialog and reports the exit, and
     * any later tap finishes the screen.
     */
    private var isBack = true
    /**
     * Starts as true and changes only through "network_change_callback" events; startVoice and
     * updateAdTipByType both check it.
     */
    private var isInternetConnected = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // onEvent is sticky, so on registration the last posted event of its type arrives at once
        // on the main thread, before mResponse is set.
        EventBus.getDefault().register(this)

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), so older devices keep the
        // default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = window.decorView
            //实现状态栏图标和文字颜色为暗色
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        val intent = intent

        // Uses the key "datas", the same key that start() writes.
        val serializableExtra = intent.getSerializableExtra("datas")

        if (serializableExtra is HomeRedPackageBean.DataBean) {
            mExtraDatas = serializableExtra
        }

        findViewById<ImageView>(R.id.icon_back).setOnClickListener {
            if (isBack) {
                showDialogFragment(QuitTipDialog())
                //用户中途跳出
                (presenter as AdValidPresenter).let {
                    mExtraDatas?.apply {
                        // Sends an AdClickInfo with action value 2 to goBackUrl, and only when
                        // mExtraDatas is present. Each string id is parsed with toInt, so a
                        // non-numeric id throws here.
                        it.requester.postRequest(
                            ApiUrls.goBackUrl,
                            JsonUtils2.toJson(AdClickInfo(logId, titleId.toInt(), sloganId.toInt(),
                                pageId.toInt(), adId.toInt(), 2)),
                            GoBackCallback(it), ChannelResValidBean::class.java
                        )
                    }
                }

                // Cleared after the dialog is shown, so the next tap on the back icon calls
                // finish.
                isBack = false
            } else {
                finish()
            }

        }


        val status_bar_title = findViewById<TextView>(R.id.status_bar_title)
        status_bar_title.text = "拆语音红包领${SpeechVoice.mSpeechReward}"

        val tv = findViewById<TextView>(R.id.detail_download_tip)
        // Clicks within 800 ms of the last accepted click are ignored; see DownloadClickListener.
        tv.setOnClickListener(DownloadClickListener(tv, 800))

        // The press-and-hold record button reports to VoiceDetailListener, which is expected to
        // call startVoice and stopVoice.
        findViewById<CustomVoiceImage>(R.id.detail_record_btn).setRecordListener(
            VoiceDetailListener(
                this
            )
        )

        // The install receiver takes this filter; the network receiver has its own, since a filter
        // with a data scheme matches no connectivity broadcast. Both are unregistered in onDestroy.
        val intentFilter = IntentFilter()
        //接收网络变化的Action
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED)
        intentFilter.addDataScheme("package")

        // The network receiver listens for connectivity changes only and posts
        // "network_change_callback" events that onEvent reads.
        registerReceiver(receiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))

        registerReceiver(installReceiver,intentFilter)

        // Recognition results reach this activity through VoiceMessageHandler2, wrapped by
        // WeakActivityHandler. The same handler feeds RecognitionController for platform 1 and
        // VoiceRecognizerHelper for platform 2.
        val mMessageHandler = WeakActivityHandler(this, VoiceMessageHandler2(this))
        handler = mMessageHandler
        val recognizerCallback = RecognitionController(handler)

        val callback = RecognizerCallbackWrapper(recognizerCallback)

        mVoicePresenter = VoiceRecorder((this), callback)

        // The preference is read with a Boolean default and cast back to Boolean.
        isNewUser = VoiceUtils.getPref("speech_is_new_user", false) as Boolean
        // A new user gets two requests, new-user detail and resource status, and the download tip
        // is hidden. A returning user gets one ad-detail request built from the extra's ids, and
        // the tip is shown.
        if (isNewUser) {
            (presenter as AdValidPresenter).requester.postRequest(ApiUrls.newUserDetailUrl, JsonUtils2.toJson(
                AdDetailInfo()
            ), NewUserDetailCallback(presenter as AdValidPresenter),
                VoiceAdDetail::class.java)

            (presenter as AdValidPresenter).requester.postRequest(ApiUrls.resourceStatusUrl, "", ResourceStatusCallback(
                presenter as AdValidPresenter
            ), ChannelResValidBean::class.java)
            findViewById<TextView>(R.id.detail_download_tip).visibility = View.GONE
        } else {
            // Without the extra, the early return skips the title setup. EventBus and both
            // receivers are already registered by then, so onDestroy still matches them.
            mExtraDatas?.let {
                (presenter as AdValidPresenter).requester.postRequest(ApiUrls.adDetailUrl, JsonUtils2.toJson(
                    AdDetailInfo(it.logId, it.titleId, it.sloganId,
                        it.pageId, it.adId, it.fromPage)
                ), AdDetailCallback(presenter as AdValidPresenter), VoiceAdDetail::class.java)
                findViewById<TextView>(R.id.detail_download_tip).visibility = View.VISIBLE
            } ?: return
        }

        val detail_ad_title = findViewById<TextView>(R.id.detail_ad_title)
        val reward = SpeechVoice.mSpeechReward
        // The title keeps at most seven reward characters: a reward "12345678" shows as
        // "朗读领1234567".
        if (reward.length > 7) {
            detail_ad_title.text = "朗读领" + reward.substring(0, 7)
        } else {
            detail_ad_title.text = "朗读领" + reward
        }

        val speechReward = SpeechVoice.mSpeechReward
        val length = speechReward.length
        val titleText = findViewById<TextView>(R.id.detail_ad_title)
        // The size comes from the full reward length, not the shortened title. Lengths 5, 6 and 7
        // or 8 give 18, 16 and 14 sp; every other length, whether 4 or fewer or 9 or more, gives
        // 20 sp.
        when (length) {
            5 -> titleText.textSize = 18f
            6 -> titleText.textSize = 16f
            7, 8 -> titleText.textSize = 14f
            else -> titleText.textSize = 20f
        }

        val detailAdTip = findViewById<TextView>(R.id.detail_ad_tip)
        detailAdTip.text = "* 长按用普通话说出口令领奖励 *"

    }

    /**
     * Undoes what onCreate set up: it releases the recorder, unregisters both receivers and
     * removes the EventBus subscription.
     */
    override fun onDestroy() {
        super.onDestroy()
        mVoicePresenter?.release()
        unregisterReceiver(receiver)
        unregisterReceiver(installReceiver)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Dispatches on the event's msg string; any other msg value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: Speech_EventBusEntity) {
        val msg = event.msg
        when (msg) {
            "package_added" -> {
                //apk安装完成
                mResponse?.let {
                    val packageName = event.data.getString("add_package")
                    val adData = it.data
                    // The stored package string is compared with a "package:" prefix, the string
                    // form of a package URI, so a bare package name never matches.
                    if (!TextUtils.isEmpty(packageName) && packageName == "package:" + adData.packageName) {
                        // Reports the install with the ad's ids parsed to Int; the callback is
                        // null, so the server response is not used.
                        VoiceUtils.postRequest(ApiUrls.notifyDownloadSuccessUrl,
                            JsonUtils2.toJson(
                                AppDownloadSuccessInfo(adData.pageId.toInt(),
                                    adData.adId.toInt(), adData.logId.toInt(),
                                    adData.titleId.toInt(), adData.sloganId.toInt())
                            ), null)
                    }
                }
            }
            "download_finish" -> {
                //下载完成
                mResponse?.let {
                    val adData = it.data
                    val pageId = adData.pageId.toInt()
                    val adId = adData.adId.toInt()

                    val tv = findViewById<TextView>(R.id.detail_download_tip)
                    // Once the download finishes, the tip goes back to the underlined download
                    // prompt and the progress percentage is removed.
                    tv.text = "下载“${mResponse?.data?.adName}”领取更多奖励".underline()
                }

            }
            "upload_progress" -> {
                //下载进度
                val data = event.data
                val progress = data.getInt("progress")

                // Progress is shown only for the file whose name equals the ad name. Both sides
                // null also counts as equal with Kotlin's nullable equals.
                if (mResponse?.data?.adName.equals(data.getString("filename"))) {
                    val tv = findViewById<TextView>(R.id.detail_download_tip)
                    tv.text = "下载“${mResponse?.data?.adName}” $progress%".underline()
                }
            }
            "network_change_callback" -> {
                val extras = event.data
                // A missing "type" reads as 0; any value other than TYPE_NONE counts as connected.
                isInternetConnected = extras.getInt("type", 0) != NetWorkStateReceiver.TYPE_NONE
            }
        }
    }


    override fun createPresenter(): BasePresenter<BaseView2>? {
        return AdValidPresenter((this))
    }

    /**
     * A code of 0 means the match request failed: errorCode 8004 shows the already-read tip, and
     * every other errorCode shows the retry tip. Any other code with a null response only
     * dismisses the loading view.
     */
    override fun showMatchResult(response: MatchContentResultBean?, code: Int, errorCode: Int) {
        dismissLoading()
        if (code == 0) {
            when (errorCode) {
                8004 -> {
                    updateAdTipByType(8004)
                }
                else -> {
                    updateAdTipByType(9001)
                }
            }
        } else if (response != null) {
            if (response.data.isVoiceCorrect == 0) {
                //口令识别未成功
                updateAdTipByType(9001)
            } else {
                findViewById<CustomVoiceImage>(R.id.detail_record_btn).resetState()
                // With no result listener and mCallBackType 2, a toast is shown and the method
                // returns before the audio plays or any reward screen opens. Otherwise any
                // registered listener receives the logId.
                val iVoiceResultListener = SpeechVoice.mVoiceResultListener
                if (iVoiceResultListener == null) {
                    if (SpeechVoice.mCallBackType == 2) {
                        VoiceUtils.showToast(getString(R.string.need_listener_text))
                        return
                    }
                } else {
                    iVoiceResultListener.voiceSuccess(response.data.logId)
                }

                AudioPlayer.getInstance().play(response.data.audio)

                // pageMode 2 opens SpeechRedPackageTransferActivity in place of a dialog. Today's
                // date, formatted "yyyy-MM-dd", is first saved under "speech_success_time".
                if (response.data.pageMode == 2) {
                    //利用另外一个界面

                    val currentTimeMillis = System.currentTimeMillis() / 1000
                    // Dividing by 1000 and multiplying back drops only the sub-second part, so the
                    // formatted day does not change.
                    val date = Date(currentTimeMillis * 1000)
                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                    val recordTime = simpleDateFormat.format(date)
                    VoiceUtils.putPref("speech_success_time", recordTime)

                    // The transfer data comes from the launch extra, not from the response, except
                    // for delaySeconds; fromPage is fixed at 2.
                    val baseAdInfo = BaseAdInfo()
                    baseAdInfo.titleId = mExtraDatas!!.titleId.toInt()
                    baseAdInfo.sloganId = mExtraDatas!!.sloganId.toInt()
                    baseAdInfo.adId = mExtraDatas!!.adId.toInt()
                    baseAdInfo.logId = mExtraDatas!!.logId
                    baseAdInfo.pageId = mExtraDatas!!.pageId.toInt()
                    baseAdInfo.delaySeconds = response.data.delaySeconds
                    baseAdInfo.fromPage = 2
                    val i = Intent(this, SpeechRedPackageTransferActivity::class.java)
                    val bundle = Bundle()
                    bundle.putSerializable("baseAdInfo",
                        baseAdInfo)
                    i.putExtras(bundle)
                    i.putExtra("mSource", 1)
                    i.putExtra("updateTime","")
                    startActivity(i)
                } else {

                    // successReward 1 saves the success date and opens RewardDialog. Otherwise a
                    // correct reading opens SpeechSuccessDialog with popDescription.
                    if (response.data.successReward == 1) {

                        val currentTimeMillis = System.currentTimeMillis() / 1000
                        val date = Date(currentTimeMillis * 1000)
                        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                        val recordTime = simpleDateFormat.format(date)
                        VoiceUtils.putPref("speech_success_time",
                            recordTime)

                        // The logo comes from the launch extra, so it is null when no extra was
                        // passed.
                        response.data.logoUrl =
                            mExtraDatas?.sponsorLogo

                        showDialogFragment(RewardDialog().apply {
                            arguments =
                                Bundle().apply {
                                    this.putBoolean("speech_is_new_user",
                                        isNewUser)
                                    this.putSerializable("datas",
                                        response.data)
                                }
                        })
                        // Only the stored preference is cleared; the next launch then takes the
                        // regular detail path.
                        if (isNewUser) {
                            VoiceUtils.putPref("speech_is_new_user",
                                false)
                        }
                    } else {
                        if (response.data.isVoiceCorrect == 1) {
                            val mDesc = response.data.popDescription
                            showDialogFragment(SpeechSuccessDialog().apply {
                                arguments = Bundle().apply {
                                    this.putString("desc", mDesc)
                                }
                            })
                        }
                    }

                }

                if (isNewUser) {
                    // The first success time is written once, in epoch seconds; a stored value
                    // other than 0 is never overwritten.
                    val apptime =  VoiceUtils.getPref("first_speech_success_time",0L) as Long

                    if (apptime == 0L){
                        VoiceUtils.putPref("first_speech_success_time",
                            System.currentTimeMillis() / 1000)
                    }
                }
            }
        }
    }

    /**
     * An offline channel opens ChannelInvalidFragment. In every case callbackType is stored in
     * SpeechVoice.mCallBackType, which showMatchResult checks for value 2.
     */
    override fun showChannelValid(response: ChannelResValidBean?) {
        response?.let {
            val data = it.data
            if (!data.isOnLine) {
                showDialogFragment(ChannelInvalidFragment().apply {
                    arguments =
                        Bundle().apply { putSerializable("datas", response) }
                })
            }
            SpeechVoice.mCallBackType = data.callbackType
        }
    }

    /**
     * A null response is ignored. Otherwise this method plays the ad audio, stores mResponse,
     * copies fields into cachedDetail and fills the icon, title, slogan and download tip.
     */
    override fun showAdDetail(response: VoiceAdDetail?, voiceDetailAdType: Int) {


        response?.let {
            val audioUrl = response.data.audio
            //请求成功，播放广告音频
            AudioPlayer.getInstance().play(audioUrl)

            mResponse = response

            val voiceAdDetail = response.data

            // cachedDetail lives in the companion, so it outlives this activity; each detail
            // response overwrites these seven fields.
            cachedDetail.adName = voiceAdDetail.adName
            cachedDetail.logId = voiceAdDetail.logId
            cachedDetail.packageName = voiceAdDetail.packageName
            cachedDetail.sloganId = voiceAdDetail.sloganId
            cachedDetail.iconUrl = voiceAdDetail.iconUrl
            cachedDetail.downloadUrl = voiceAdDetail.downloadUrl
            cachedDetail.pageId = voiceAdDetail.pageId

            VoiceUtils.loadImage(this,
                response.data.iconUrl,
                findViewById<XzVoiceRoundImageView>(R.id.detail_ad_icon))

            val detail_ad_sub_title = findViewById<TextView>(R.id.detail_ad_sub_title)
            detail_ad_sub_title.text = response.data.adName + "的语音红包"

            val detail_ad_content = findViewById<TextView>(R.id.detail_ad_content)
            val adContent = response.data.adContent
            // Type 0 wraps the slogan in curly quotes padded with spaces; any other type uses
            // plain straight quotes.
            if (voiceDetailAdType == 0) {
                detail_ad_content.text = "“   $adContent   ”"
            } else {
                detail_ad_content.text = "\"$adContent\""
            }
            val detail_ad_content2 = findViewById<TextView>(R.id.detail_ad_content)
            // A slogan of 14 characters is drawn at 30 sp, and one of 15 or more at 24 sp.
            if (adContent.length < 15) {
                detail_ad_content2.textSize = 30f
            } else {
                detail_ad_content2.textSize = 24f
            }

            val tv = findViewById<TextView>(R.id.detail_download_tip)
            val adDetail = response.data
            // downloadMethod 0 names the app to download. Any other value shows a generic prompt
            // and removes the tip's compound drawables.
            if (adDetail.downloadMethod == 0) {
                tv.text = "下载“${adDetail.adName}”领取更多奖励".underline()
            } else {
                tv.text = "点击查看领取更多奖励".underline()
                findViewById<TextView>(R.id.detail_download_tip).setCompoundDrawables(null, null,
                    null, null)
            }
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.xzvoice_activity_speech_voice_detail
    }

    override fun createView(): BaseView2? {
        return this
    }

    /**
     * Turned on by startVoice while recording. Turning it off in stopVoice also puts back the
     * default hold-to-read tip.
     */
    fun setRecordHighlight(isHighlight: Boolean) {
        if (isHighlight) {
            findViewById<TextView>(R.id.detail_ad_content).setTextColor(Color.parseColor("#FFE556"))
        } else {
            findViewById<TextView>(R.id.detail_ad_content).setTextColor(Color.parseColor("#ffffff"))
            findViewById<TextView>(R.id.detail_ad_tip).text = "* 长按用普通话说出口令领奖励 *"
        }
    }

    fun updateAdTipByType(type: Int) {
        // While offline, only code 2001 gets through and every other code is dropped. Codes not
        // listed below change nothing.
        if ((isInternetConnected || type == 2001)) {
            VoiceUtils.logDebug("updateAdTipByType type >> $type")
            when (type) {
                2001 -> {
                    findViewById<TextView>(R.id.detail_ad_tip).setTextColor(Color.parseColor("#FFE556"))
                    findViewById<TextView>(R.id.detail_ad_tip).startAnimation(blink)
                    findViewById<TextView>(R.id.detail_ad_tip).text =
                        "未检测到网络，请检查并重新连接网络"
                }
                2004 -> {
                    // 2004 shows only a toast; the tip text and record button stay as they are.
                    VoiceUtils.showToast("请先关闭代理，再进行朗读")
                }
                8004, 9001, 3101, 7001 -> {
                    findViewById<TextView>(R.id.detail_ad_tip).setTextColor(Color.parseColor("#FFE556"))
                    findViewById<TextView>(R.id.detail_ad_tip).startAnimation(blink)
                    // 3101 and 7001 keep this default "no sound detected" text; only 9001 and 8004
                    // replace it below.
                    var adTip = "* 未识别到声音，请大声朗读 *"
                    when (type) {
                        9001 -> {
                            adTip = "* 口令识别未成功 请再试一次 *"
                        }
                        8004 -> {
                            adTip = "* 已朗读成功，请不要重复朗读 *"
                        }
                    }

                    findViewById<TextView>(R.id.detail_ad_tip).text = adTip
                    // Resets the record button so the user can try again after an error.
                    findViewById<CustomVoiceImage>(R.id.detail_record_btn).resetAndEnable()
                }
                6000 -> {
                    // clearAnimation stops the blink started by the error codes, and the text goes
                    // back to white.
                    findViewById<TextView>(R.id.detail_ad_tip).clearAnimation()
                    findViewById<TextView>(R.id.detail_ad_tip).setTextColor(Color.parseColor("#ffffff"))
                    findViewById<TextView>(R.id.detail_ad_tip).text =
                        "* 请用普通话大声朗读以上口令 松开结束 *"
                }
                6001 -> {
                    findViewById<TextView>(R.id.detail_ad_tip).clearAnimation()
                    findViewById<TextView>(R.id.detail_ad_tip).setTextColor(Color.parseColor("#ffffff"))
                    findViewById<TextView>(R.id.detail_ad_tip).text =
                        "* 语音识别中,请耐心等待 *"
                }
            }
        }


    }

    /**
     * Skips repeated clicks by storing the last accepted time in the target's lastClickTime
     * extension property. A Checkable target is never skipped.
     */
    inner class DownloadClickListener internal constructor(
        private val target: View, private val interval: Long,
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            val currentTime = System.currentTimeMillis()
            val lastClickTime = target.lastClickTime
            // With an interval of 800, a click 500 ms after the last accepted one is ignored, and
            // a click 900 ms after it goes through.
            if (currentTime - lastClickTime > interval || target is Checkable) {
                target.lastClickTime = currentTime
                val tv = target as TextView
                mResponse?.let {
                    val voiceAdDetail = it.data

                    // With no detail loaded or an empty download URL, the click does nothing.
                    if (voiceAdDetail.downloadUrl.isNotEmpty()) {
                        val adReportParams = AdReportParams()

                        adReportParams.logId = voiceAdDetail.logId.toInt()
                        adReportParams.titleId = voiceAdDetail.titleId.toInt()
                        adReportParams.sloganId = voiceAdDetail.sloganId.toInt()
                        adReportParams.pageId = voiceAdDetail.pageId.toInt()
                        adReportParams.adId = voiceAdDetail.adId.toInt()
                        adReportParams.downloadMethod = voiceAdDetail.downloadMethod

                        adReportParams.appName = voiceAdDetail.adName
                        adReportParams.appPackageName = voiceAdDetail.packageName
                        adReportParams.downloadUrl = voiceAdDetail.downloadUrl
                        adReportParams.iconUrl = voiceAdDetail.iconUrl
                        // fromPage is 4 for a new user and 2 otherwise. installType is set to 1
                        // only for a returning user whose downloadMethod is 1.
                        if (isNewUser) {
                            adReportParams.fromPage = 4
                        } else {
                            adReportParams.fromPage = 2
                            if (voiceAdDetail.downloadMethod
                                == 1
                            ) {
                                adReportParams.installType = 1
                            }
                        }
                        AdActionHelper.dispatcher.dispatch(this@SpeechVoiceDetailActivity,
                            adReportParams,
                            true)
                    }
                }
            }
        }
    }

    /**
     * As a property initializer, it exists from construction, so onCreate can register it.
     */
    val installReceiver = MyInstalledReceiver()

    companion object {
        // One shared instance for the whole process, filled by showAdDetail.
        val cachedDetail = VoiceAdDetail()

        //启动该Activity
        fun start(context: Context, datas: HomeRedPackageBean.DataBean) {
            // No FLAG_ACTIVITY_NEW_TASK is added, so callers pass an Activity context.
            context.startActivity(Intent(context,
                SpeechVoiceDetailActivity::class.java).putExtra("datas",
                datas))
        }

        @JvmStatic
        fun startVoice(context: SpeechVoiceDetailActivity) {
            // Pauses the playing ad audio before recording starts.
            AudioPlayer.getInstance().mediaPlayer?.apply {
                if (isPlaying){
                    pause()
                }
            }
            // When offline, the no-network tip is shown and no recognizer starts.
            if (!context.isInternetConnected) {
                context.updateAdTipByType(2001)
            } else {
                context.setRecordHighlight(true)
                // Platform value 2 uses VoiceRecognizerHelper with the activity's handler, and 1
                // uses VoiceRecorder. Any other value starts nothing but still shows the recording
                // tip.
                when (SpeechVoice.mVoicePlatForm) {
                    2 -> {
                        VoiceRecognizerHelper
                            .startRecognition(context, context.handler, HashMap<String, String>())
                    }
                    1 -> {
                        // Non-null only after onCreate has built the recorder.
                        context.mVoicePresenter!!.start(HashMap<String, Any>())
                    }
                }

                context.mSource = ""
                //开始识别时先展示为6000时的adTip
                context.updateAdTipByType(6000)
                if (context.isNewUser){
                    // The first recording time for a new user is saved once, in epoch seconds.
                    val apptime =  VoiceUtils.getPref("first_speech_time",0L) as Long

                    if (apptime == 0L){
                        VoiceUtils.putPref("first_speech_time",
                            System.currentTimeMillis() / 1000)
                    }
                }
            }
        }

        @JvmStatic
        fun stopVoice(context: SpeechVoiceDetailActivity) {
            context.setRecordHighlight(false)
            if (!context.isFinishing) {
                if (SpeechVoice.mVoicePlatForm == 1) {
                    context.mVoicePresenter?.stop()
                }
            }
        }

        @JvmStatic
        fun updateAdTip(context: SpeechVoiceDetailActivity, type: Int) {
            context.updateAdTipByType(type)
        }
    }
}

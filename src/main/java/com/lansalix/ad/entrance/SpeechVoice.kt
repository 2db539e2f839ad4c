package com.lansalix.ad.entrance

import android.app.Application
import android.content.Intent
import android.os.Environment
import androidx.fragment.app.FragmentActivity
import com.bun.miitmdid.core.MdidSdkHelper
import com.google.gson.JsonObject
import com.lansalix.ad.R
import com.lansalix.ad.bean.response.ReportStartBean
import com.lansalix.ad.bean.response.SingleAdDetailBean
import com.lansalix.ad.replacelib.support.ApiUrls
import com.lansalix.ad.replacelib.support.BrandUtil
import com.lansalix.ad.replacelib.support.OaidFetchTask
import com.lansalix.ad.replacelib.support.OaidListener
import com.lansalix.ad.replacelib.support.LoadingDialog
import com.lansalix.ad.replacelib.support.ReportStartCallback
import com.lansalix.ad.replacelib.support.ResultCallback
import com.lansalix.ad.replacelib.support.SpeechVoiceDetailDialog
import com.lansalix.ad.replacelib.support.VoiceUtils
import com.lansalix.ad.ui.activity.SpeechVoiceDetailActivity
import com.liulishuo.filedownloader.FileDownloader
import java.io.File

/**
 * The SDK's entry: the host app initialises it once, then asks it to check the ad slot or to run a
 * voice ad. It holds the state the SDK's screens read while an ad runs.
 */
object SpeechVoice {

    private lateinit var app: Application

    val application: Application
        @JvmName("application") get() = app

    fun getApplication(): Application = app

    /** The reward the host offers, shown on every screen ("恭喜您获得1个提现券"). */
    var mSpeechReward: String = ""

    /** 2: a result listener is required; set from the server's channel check. */
    var mCallBackType: Int = 0

    /** 1: record with the recorder; 2: dictation by the speech service. Set by the login reply. */
    var mVoicePlatForm: Int = 2

    var mVoiceResultListener: IVoiceResultListener? = null

    var mCurrentAdDetailBean: SingleAdDetailBean? = null

    /** Where downloaded APKs are kept; the download service saves into the same folder. */
    var downloadPath: String = ""

    var mOaid: String? = ""

    var mAppId: Int = 0

    var mAppKey: String = ""

    var mMediaUserId: String = ""

    var showSpeechVoiceDialog: Boolean = false

    private var loadingDialog: LoadingDialog? = null

    fun init(application: Application, appId: Int, appKey: String) {
        app = application
        mAppId = appId
        mAppKey = appKey
        downloadPath = (application.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            ?: File(Environment.getExternalStorageDirectory(), "Android/data/ywsdk")).absolutePath
        FileDownloader.setup(application)
        MdidSdkHelper.InitSdk(application, false, OaidListener)
        BrandUtil.checker.isHuaweiBrand()
        OaidFetchTask(application).run()
    }

    fun refreshOaid(oaid: String?) {
        mOaid = oaid
    }

    /**
     * Asks the server whether this user can read an ad now.
     */
    fun checkAdSpeechStatus(
        activity: FragmentActivity, mediaUserId: String?, reward: String, adType: Int, adPlace: Int,
        listener: IVoiceCheckStatusListener
    ) {
        mMediaUserId = mediaUserId ?: ""
        mSpeechReward = reward
        login(adType, adPlace, object : ResultCallback {
            override fun getDataSuccess(data: Any?) {
                VoiceUtils.postRequest(ApiUrls.checkStatusUrl, sessionJson(adType, adPlace), object : ResultCallback {
                    override fun getDataSuccess(data: Any?) = listener.checkStatusSuccess()
                    override fun getDataFail(msg: String?, code: Int) = listener.checkStatusFail()
                })
            }

            override fun getDataFail(msg: String?, code: Int) = listener.checkStatusFail()
        })
    }

    /**
     * Runs one voice ad: a new user gets the new-user ad screen, anyone else the read-aloud dialog
     * for the ad the server picks. The result comes back through listener.
     */
    fun loadRewardVoiceAd(
        activity: FragmentActivity, mediaUserId: String?, reward: String, adType: Int, adPlace: Int,
        listener: IVoiceResultListener
    ) {
        if (showSpeechVoiceDialog) return
        mMediaUserId = mediaUserId ?: ""
        mSpeechReward = reward
        mVoiceResultListener = listener
        loadingDialog = LoadingDialog(activity, activity.getString(R.string.loading))
        loadingDialog?.dialog?.show()
        login(adType, adPlace, object : ResultCallback {
            override fun getDataSuccess(data: Any?) {
                if (VoiceUtils.getPref("speech_is_new_user", false) as Boolean) {
                    dismissLoading()
                    activity.startActivity(Intent(activity, SpeechVoiceDetailActivity::class.java))
                    return
                }
                VoiceUtils.postRequestTyped(ApiUrls.singleAdUrl, sessionJson(adType, adPlace), object : ResultCallback {
                    override fun getDataSuccess(data: Any?) {
                        val bean = data as? SingleAdDetailBean
                        if (bean == null || activity.isFinishing) {
                            getDataFail("", 0)
                            return
                        }
                        mCurrentAdDetailBean = bean
                        VoiceUtils.postRequestTyped(
                            ApiUrls.behaviorReportUrl, sessionJson(adType, adPlace),
                            ReportStartCallback(), ReportStartBean::class.java
                        )
                        showSpeechVoiceDialog = true
                        SpeechVoiceDetailDialog(activity, bean).show()
                    }

                    override fun getDataFail(msg: String?, code: Int) = fail(msg)
                }, SingleAdDetailBean::class.java)
            }

            override fun getDataFail(msg: String?, code: Int) = fail(msg)

            fun fail(msg: String?) {
                dismissLoading()
                if (!msg.isNullOrEmpty()) VoiceUtils.showToast(msg)
                listener.voiceClose()
            }
        })
    }

    fun dismissLoading() {
        try {
            loadingDialog?.dialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        loadingDialog = null
    }

    private fun sessionJson(adType: Int, adPlace: Int): String {
        val json = JsonObject()
        json.addProperty("appId", mAppId)
        json.addProperty("appKey", mAppKey)
        json.addProperty("mediaUserId", mMediaUserId)
        json.addProperty("oaid", mOaid ?: "")
        json.addProperty("reward", mSpeechReward)
        json.addProperty("adType", adType)
        json.addProperty("adPlace", adPlace)
        return json.toString()
    }

    /**
     * Signs the user in: the reply holds the token for later calls, the host channel's name and
     * logo, the recogniser to use and whether the user is new.
     */
    private fun login(adType: Int, adPlace: Int, callback: ResultCallback) {
        VoiceUtils.postRequestTyped(ApiUrls.loginUrl, sessionJson(adType, adPlace), object : ResultCallback {
            override fun getDataSuccess(data: Any?) {
                val reply = (data as? JsonObject)?.getAsJsonObject("data")
                if (reply == null) {
                    callback.getDataFail("", 0)
                    return
                }
                VoiceUtils.putPref("speech_token", reply.get("token").asString)
                VoiceUtils.putPref("channel_app_name", reply.get("appName").asString)
                VoiceUtils.putPref("channel_app_logo", reply.get("appLogo").asString)
                VoiceUtils.putPref("speech_is_new_user", reply.get("newUser").asBoolean)
                mVoicePlatForm = reply.get("voicePlatform").asInt
                callback.getDataSuccess(data)
            }

            override fun getDataFail(msg: String?, code: Int) = callback.getDataFail(msg, code)
        }, JsonObject::class.java)
    }
}

/*
 * Runs a voice-ad reward flow from an activity: the SDK is registered with the Application and
 * given the device OAID, then a ticket check gates whether a reward ad plays at all. When a ticket
 * of type 10 is reported, a reward voice ad loads. If playback completes before the ad is closed,
 * a type 10 coupon is claimed and its ticket goes to a routed reward dialog, followed by a success
 * route. Each network step returns LiveData observed with the activity as lifecycle owner, so
 * results only reach a live activity.
 */
package com.obvadex.threered

import android.app.Application
import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.dn.drouter.ARouteHelper
import com.obvadex.threered.model.ThreeModel
import com.obvadex.utilslibrary.utils.AppInfo
import com.obvadex.utilslibrary.utils.BaseToast
import com.obvadex.utilslibrary.utils.DeviceUtils
import com.obvadex.utilslibrary.utils.LogUtil
import com.lansalix.ad.entrance.IVoiceCheckStatusListener
import com.lansalix.ad.entrance.IVoiceResultListener
import com.lansalix.ad.entrance.SpeechVoice

/**
 * 初始化场景入口
 * 打开页面的入口
 */
@Keep
class ThreeRedCommInit {

    /**
     * Companion functions are called statically; no instance state is kept between calls.
     */
    companion object {

        /**
         * APP application 初始化SDK入口
         */
        fun init(context: Application) {
            SpeechVoice.init(context, 0 /* app id */, "YOUR_SPEECH_VOICE_APP_KEY")
        }

        fun setOaid() {
            // The OAID is read fresh on each call and forwarded to the SDK unchanged.
            val oaid = DeviceUtils.getOaid()
            SpeechVoice.refreshOaid(oaid)
        }

        /**
         * 场景入口
         * 检测广告位状态
         */
        fun red(activity: FragmentActivity) {
            // Only checks the ad slot for this user and prompt; both outcomes are just logged, so
            // callers get no result back.
            SpeechVoice.checkAdSpeechStatus(activity, AppInfo.getUserId(),
                    "恭喜您获得1个提现券", 0, 0,
                    object : IVoiceCheckStatusListener {
                        override fun checkStatusSuccess() {
                            LogUtil.d("==checkStatusSuccess= ")
                        }

                        override fun checkStatusFail() {
                            LogUtil.d("==checkStatusFail= ")
                        }
                    })
        }

        /**
         * 有提现券时播放红包广告
         */
        fun openRed(activity: FragmentActivity?) {
            // A null activity does nothing, and a destroyed one is skipped because a destroyed
            // lifecycle owner would never receive the observed result.
            activity?.let {
                if (!it.isDestroyed) {
                    // Type 10 here matches the type claimed later in getRewardCoupon; inside the
                    // observer, it is the response bean, not the activity.
                    ThreeModel.hasTicket(10).observe(it, Observer {
                        // Null means the request failed, so failure and a false hasticket both end
                        // in the same toast.
                        if (it != null && it.hasticket) {
                            onStartView(activity)
                        } else {
                            BaseToast.makeToast(activity)?.setToastLongText("没有奖券可领取")?.showToast()
                        }
                    })
                }
            }
        }

        /**
         * 看视频
         */
        private fun onStartView(activity: FragmentActivity) {
            SpeechVoice.loadRewardVoiceAd(activity, AppInfo.getUserId(),
                    "恭喜您获得1个提现券", 0, 0,
                    object : IVoiceResultListener {
                        // Belongs to this listener instance only and becomes true only when
                        // playback finishes with a reward.
                        var awardShow = false

                        /**
                         * 播放结束，获得奖励
                         */
                        override fun voiceSuccess(logId: Int) {
                            awardShow = true
                            LogUtil.d("==logId=${logId}")

                        }

                        /**
                         * 广告关闭，已获得奖励时领取奖券
                         */
                        override fun voiceClose() {
                            LogUtil.d("==voiceClose= ")
                            //判断是否成功显示
                            if (!awardShow) {
                                // Closing before the ad completes claims nothing.
                                return
                            }
                            // LiveData observation must start on the main thread, and the close
                            // callback is not guaranteed to arrive there.
                            activity.runOnUiThread {

                                ThreeModel.getRewardCoupon(10).observe(activity, Observer {
                                    // getRewardCoupon posts null on any request error.
                                    if (it == null) {
                                        BaseToast.makeToast(activity)?.setToastLongText("没有奖券可领取")?.showToast()
                                        return@Observer
                                    }
                                    //系统内通用金额提现弹框
                                    ARouteHelper.build("com.obvadex.integral.provider.IntegralProvider.showRewardDialog")
                                            .invoke(activity, it.ticket, 1)

                                    // Fired only after the reward dialog route has been invoked
                                    // with the ticket.
                                    ARouteHelper.build("/voiceRed/videoSuccess").invoke()
                                })
                            }
                        }
                    }
            )
        }
    }
}

/*
 * Shows a new-user reward list. On creation it sends one page-ad request built from stored
 * first-speech timestamps, and onDataLoaded fills rewardItems and refreshes the RecyclerView
 * adapter, adding a sponsor header row on refresh. While open it listens for install broadcasts
 * through installReceiver and for EventBus messages. curIndex names the row being acted on; the
 * handlers use it to draw download progress on that row and to post an install report when its
 * package appears. Registration with EventBus and the receiver happens in onCreate and is undone
 * in onDestroy.
 */
package com.lansalix.ad.ui.activity

import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lansalix.ad.R
import com.lansalix.ad.bean.eventbus.Speech_EventBusEntity
import com.lansalix.ad.bean.request.AppDownloadSuccessInfo
import com.lansalix.ad.bean.request.NewUserAdListInfo
import com.lansalix.ad.bean.response.NewUserRewardAdListBean
import com.lansalix.ad.entrance.SpeechVoice
import com.lansalix.ad.receiver.MyInstalledReceiver
import com.lansalix.ad.replacelib.support.ApiUrls
import com.lansalix.ad.replacelib.support.BaseMvpActivity
import com.lansalix.ad.replacelib.support.BasePresenter
import com.lansalix.ad.replacelib.support.BaseView2
import com.lansalix.ad.replacelib.support.BaseView3
import com.lansalix.ad.replacelib.support.JsonUtils2
import com.lansalix.ad.replacelib.support.NewUserRewardAdapter
import com.lansalix.ad.replacelib.support.NewUserRewardCallback
import com.lansalix.ad.replacelib.support.RewardAdClickListener
import com.lansalix.ad.replacelib.support.ViewPresenter
import com.lansalix.ad.replacelib.support.VoiceUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 描述：新用户领奖励
 */
class SpeechNewUserRewardAdListActivity : BaseMvpActivity<BaseView2, BasePresenter<BaseView2>>(), BaseView3 {

    /**
     * Backing list for the adapter; onDataLoaded changes it in place and then calls
     * notifyDataSetChanged, so any other change needs the same notify call before it shows on
     * screen.
     */
    val rewardItems: MutableList<NewUserRewardAdListBean.DataBean> = mutableListOf()
    val adapter = NewUserRewardAdapter(this, rewardItems)

    /**
     * Position in rewardItems of the row being acted on; -1 means none, and package_added and
     * upload_progress skip their row work while it is -1.
     */
    var curIndex = -1
    val installReceiver = MyInstalledReceiver() // 应用安装广播
    /**
     * Set true on every upload_progress event and false on download_finish.
     */
    var downloading = false

    override fun getLayoutId() = R.layout.xzvoice_activity_speech_new_user_reward_ad_page

    override fun createView() = this

    override fun createPresenter() = ViewPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23; together the flags let the layout extend
        // under the status bar and draw dark status icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        // Registered before the request goes out so events reach the activity for its whole life;
        // onDestroy undoes this.
        EventBus.getDefault().register(this)
        findViewById<ImageView>(R.id.icon_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.status_bar_title).text = "拆语音红包领${SpeechVoice.mSpeechReward}"
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        adapter.callback = RewardAdClickListener(this)
        initInstalledReceiver()
        val viewPresenter = presenter as ViewPresenter
        // The first page is requested; the presenter's limit gives the page size.
        viewPresenter.index = 1
        // A stored value of 0 means no time was recorded, so the current Unix time in seconds is
        // sent instead; otherwise the stored value is narrowed to Int and sent.
        val firstSpeechTime = VoiceUtils.getPref("first_speech_time", 0L) as Long
        val firstSpeechSuccessTime = VoiceUtils.getPref("first_speech_success_time", 0L) as Long
        val url = ApiUrls.pageAdListUrl
        val jsonConfig = JsonUtils2.toJson(
            NewUserAdListInfo(
                if (firstSpeechTime == 0L) {
                    (System.currentTimeMillis() / 1000).toInt()
                } else {
                    firstSpeechTime.toInt()
                },
                if (firstSpeechSuccessTime == 0L) {
                    (System.currentTimeMillis() / 1000).toInt()
                } else {
                    firstSpeechSuccessTime.toInt()
                },
                viewPresenter.index, viewPresenter.limit
            )
        )
        viewPresenter.apply {
            helper.request(
                url,
                jsonConfig,
                NewUserRewardCallback(this@apply, true),
                NewUserRewardAdListBean::class.java
            )
        }
        // onDataLoaded dismisses this indicator as its first step, even when its bean is null.
        showLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Pairs with registerReceiver in initInstalledReceiver; unregistering a receiver that was
        // never registered throws IllegalArgumentException.
        unregisterReceiver(installReceiver)
    }

    private fun initInstalledReceiver() {
        // ACTION_PACKAGE_ADDED carries a package: data URI, so the filter needs the package scheme
        // or it would not match that broadcast.
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_PACKAGE_ADDED)
        filter.addDataScheme("package")
        registerReceiver(installReceiver, filter)
    }

    /**
     * POSTING runs the handler on whichever thread posted the event, so the view changes below
     * assume posts come from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onEvent(entity: Speech_EventBusEntity) {
        when (entity.msg) {
            "download_finish" -> {
                downloading = false
                val pageId = rewardItems[curIndex].pageId.toInt()
                val adId = rewardItems[curIndex].adId.toInt()
            }

            "package_added" -> {
                val pkg = entity.data.getString("add_package")
                if (!TextUtils.isEmpty(pkg) && curIndex != -1) {
                    // The forwarded value is compared in package:<name> form, the form of the
                    // added package's data URI; only the row at curIndex is checked, so installs
                    // of other apps are ignored.
                    if (pkg == "package:${rewardItems[curIndex].packageName}") {
                        val pageId = rewardItems[curIndex].pageId.toInt()
                        val adId = rewardItems[curIndex].adId.toInt()
                        val logId = rewardItems[curIndex].logId.toInt()
                        val titleId = rewardItems[curIndex].titleId.toInt()
                        val sloganId = rewardItems[curIndex].sloganId.toInt()
                        val url = ApiUrls.notifyDownloadSuccessUrl
                        // Reports the install with the five ids of the current row, each narrowed
                        // to Int.
                        VoiceUtils.postRequest(
                            url,
                            JsonUtils2.toJson(AppDownloadSuccessInfo(pageId, adId, logId, titleId, sloganId)),
                            null
                        )
                    }
                }
            }

            "upload_progress" -> {
                val progress = entity.data.getInt("progress")
                // Row 0 is the sponsor header inserted on refresh, so progress is drawn only on
                // later rows; the cast yields null for another holder type or an offscreen row,
                // and the safe calls then skip the update.
                if (curIndex != 0 && curIndex != -1) {
                    val holder = findViewById<RecyclerView>(R.id.recycler_view)
                        .findViewHolderForAdapterPosition(curIndex) as? NewUserRewardAdapter.FooterViewHolder
                    // 0 and values above 98 show the details label, so 0, 99 and 100 read 查看详情
                    // while 50 reads 正在下载(50%).
                    if (progress == 0 || progress > 98) {
                        holder?.actionView?.text = "查看详情"
                    } else {
                        holder?.actionView?.text = "正在下载($progress%)"
                    }
                }
                downloading = true
            }
        }
    }

    override fun onDataLoaded(bean: NewUserRewardAdListBean?, refresh: Boolean) {
        dismissLoading()
        if (bean == null) return
        // A refresh replaces the list and puts first a header row built from the stored channel
        // app logo and name plus the reward title; a non-refresh load appends after the existing
        // rows.
        if (refresh) {
            rewardItems.clear()
            val item = NewUserRewardAdListBean.DataBean()
            item.sponsorLogo = VoiceUtils.getPref("channel_app_logo", "") as String
            item.sponsorName = VoiceUtils.getPref("channel_app_name", "") as String
            item.title = SpeechVoice.mSpeechReward
            rewardItems.add(item)
        }
        val data = bean.data.list
        rewardItems.addAll(data)
        adapter.notifyDataSetChanged()
        // Because a refresh always inserts the header, the list can be empty here only after a
        // non-refresh load that had no earlier rows and returned no items; the empty view then
        // offers a button that opens the home screen and finishes this page.
        if (rewardItems.size == 0) {
            findViewById<LinearLayout>(R.id.new_user_reward_page_empty_layout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.ad_page_open_home).setOnClickListener {
                startActivity(Intent(this, SpeechVoiceHomeActivity::class.java))
                finish()
            }
        }
    }
}

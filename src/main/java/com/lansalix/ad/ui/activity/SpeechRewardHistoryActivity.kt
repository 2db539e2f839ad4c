/*
 * Shows the user's reward history as a scrolling list. On creation it sets up the status bar, the
 * back button, the title and the RecyclerView, then sends a first-page request through the
 * SpeechPresenter's requester and shows a loading indicator. Results arrive in
 * onRewardHistoryLoaded. It hides the indicator, replaces or appends entries in the shared
 * rewardList and refreshes the adapter. An empty result reveals a layout whose button closes the
 * screen.
 */
package com.lansalix.ad.ui.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lansalix.ad.R
import com.lansalix.ad.bean.request.HomePackageInfo
import com.lansalix.ad.bean.response.RewardHistoryBean
import com.lansalix.ad.entrance.SpeechVoice
import com.lansalix.ad.replacelib.support.ApiUrls
import com.lansalix.ad.replacelib.support.BaseMvpActivity
import com.lansalix.ad.replacelib.support.BasePresenter
import com.lansalix.ad.replacelib.support.BaseView2
import com.lansalix.ad.replacelib.support.BaseView4
import com.lansalix.ad.replacelib.support.JsonUtils2
import com.lansalix.ad.replacelib.support.RequestCallback
import com.lansalix.ad.replacelib.support.RewardHistoryAdapter
import com.lansalix.ad.replacelib.support.SpeechPresenter

internal class SpeechRewardHistoryActivity : BaseMvpActivity<BaseView2, BasePresenter<BaseView2>>(), BaseView4 {
    /**
     * 奖励历史记录
     */
    private val rewardList: MutableList<RewardHistoryBean.DataBean> = mutableListOf()

    /**
     * Built over the same rewardList that onRewardHistoryLoaded changes before it calls
     * notifyDataSetChanged.
     */
    private val adapter = RewardHistoryAdapter(this, rewardList)

    override fun createView(): BaseView2 {
        return this;
    }

    override fun createPresenter(): BasePresenter<BaseView2> {
        // onCreate casts presenter to SpeechPresenter, so returning another type here would make
        // that cast fail at runtime.
        return SpeechPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.xzvoice_activity_speech_reward_history
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 布局延伸到状态栏下，并使用深色状态栏图标
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }
        findViewById<ImageView>(R.id.icon_back).setOnClickListener {
            finish()
        }
        // The fixed text is joined with SpeechVoice.mSpeechReward as it stands.
        findViewById<TextView>(R.id.status_bar_title).text = "拆语音红包领" + SpeechVoice.mSpeechReward
        findViewById<RecyclerView>(R.id.reward_history_recycler_view).apply {
            layoutManager = LinearLayoutManager(this@SpeechRewardHistoryActivity)
        }
        findViewById<RecyclerView>(R.id.reward_history_recycler_view).apply {
            adapter = this@SpeechRewardHistoryActivity.adapter
        }

        // 从第一页开始请求奖励记录
        val speechPresenter = presenter as SpeechPresenter
        // The page is reset and the body is built for page 1 with the presenter's pageSize, so
        // opening the screen always starts from the first page.
        speechPresenter.page = 1
        val url = ApiUrls.adUserLogListUrl
        val json = JsonUtils2.toJson(HomePackageInfo(1, speechPresenter.pageSize))
        speechPresenter.requester.request(url, json, RequestCallback(speechPresenter, true), RewardHistoryBean::class.java)

        showLoading()
    }

    override fun onRewardHistoryLoaded(bean: RewardHistoryBean?, refresh: Boolean) {
        dismissLoading()
        // A null bean only dismisses the loading indicator. The list and the empty layout stay as
        // they were.
        bean?.let {
            // When refresh is true, earlier entries are replaced. Otherwise the page is appended:
            // 10 kept plus 10 new gives 20.
            if (refresh) {
                rewardList.clear()
            }
            rewardList.addAll(it.data.list)
            adapter.notifyDataSetChanged()
            // The empty layout is shown only when the merged list is empty, and nothing here hides
            // it again.
            if (rewardList.size == 0) {
                val newUserRewardPageLayout = findViewById<LinearLayout>(R.id.new_user_reward_page_empty_layout)
                newUserRewardPageLayout.visibility = View.VISIBLE
                findViewById<TextView>(R.id.ad_page_open_home).setOnClickListener {
                    finish()
                }
            }
        }
    }

}

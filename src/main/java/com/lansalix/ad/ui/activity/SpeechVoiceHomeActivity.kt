/*
 * Shows a paged two-column list of reward ad items, with a guide overlay that appears on the first
 * back press and finishes every activity on the next. onCreate sends four requests through the
 * RewardListPresenter: channel status, other home info, the first list page and the retry-install
 * record. The parsed beans come back to handleChannelValid, showHomeOtherInfo, onHomeListLoaded
 * and handleRetryInstall. dataList is shared by the single adapter, which is bound to both the
 * main recycler and the guide recycler. Loaded pages are appended, and then the list is cut down
 * to its last 12 items. total and loadedCount decide whether the refresh button stays visible.
 */
package com.lansalix.ad.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.lansalix.ad.R
import com.lansalix.ad.bean.request.AppDownloadSuccessInfo
import com.lansalix.ad.bean.request.UploadLogIdBean
import com.lansalix.ad.bean.response.ChannelResValidBean
import com.lansalix.ad.bean.response.HomeOtherBean
import com.lansalix.ad.bean.response.HomeRedPackageBean
import com.lansalix.ad.bean.response.RetryInstallResponseBean
import com.lansalix.ad.entrance.SpeechVoice
import com.lansalix.ad.replacelib.support.ActivityStack
import com.lansalix.ad.replacelib.support.ApiUrls
import com.lansalix.ad.replacelib.support.ApkInstaller
import com.lansalix.ad.replacelib.support.AudioPlayer
import com.lansalix.ad.replacelib.support.BaseMvpActivity
import com.lansalix.ad.replacelib.support.BasePresenter
import com.lansalix.ad.replacelib.support.BaseView2
import com.lansalix.ad.replacelib.support.ChannelInvalidFragment
import com.lansalix.ad.replacelib.support.ChannelResCallback
import com.lansalix.ad.replacelib.support.DownloadCallback
import com.lansalix.ad.replacelib.support.GiveUpClickListener
import com.lansalix.ad.replacelib.support.HomeListView
import com.lansalix.ad.replacelib.support.HomeOtherCallback
import com.lansalix.ad.replacelib.support.HomeView
import com.lansalix.ad.replacelib.support.JsonUtils2
import com.lansalix.ad.replacelib.support.LogIdUploader
import com.lansalix.ad.replacelib.support.RedPackageAdapter
import com.lansalix.ad.replacelib.support.RetryInstallCallback2
import com.lansalix.ad.replacelib.support.RetryInstallFragment
import com.lansalix.ad.replacelib.support.RequestCallbackWrapper
import com.lansalix.ad.replacelib.support.RewardListPresenter
import com.lansalix.ad.replacelib.support.SmoothScroller
import com.lansalix.ad.replacelib.support.SpacingItemDecoration
import com.lansalix.ad.replacelib.support.VoiceUtils
import com.lansalix.ad.replacelib.support.highLight
import java.io.File

/**
 * Both recyclers use the same adapter over dataList, so any change to dataList appears in
 * whichever list is visible.
 */
class SpeechVoiceHomeActivity : BaseMvpActivity<BaseView2, BasePresenter<BaseView2>>(), HomeView, HomeListView {


    /**
     * Once true, toggleGuide finishes all activities instead of showing the guide again, so the
     * guide recycler is set up at most once.
     */
    private var guideShown = false

    /**
     * Every later cast of presenter to RewardListPresenter depends on this method returning that
     * type.
     */
    override fun createPresenter(): BasePresenter<BaseView2> = RewardListPresenter(this)

    /**
     * When callback type is 2 and no result listener is set, only a toast is shown and no request
     * or loading starts. Otherwise the adId at this position, converted with toInt, is posted to
     * the online-check URL, and DownloadCallback is given the presenter and the position. The
     * position must be a valid index into dataList.
     */
    override fun downloadAd(position: Int) {
        if(SpeechVoice.mCallBackType==2){
            if(SpeechVoice.mVoiceResultListener==null){
                VoiceUtils.showToast(getString(R.string.need_listener_text))
                return
            }
        }
        (presenter as RewardListPresenter).let { presenter ->
            VoiceUtils.postRequest(
                ApiUrls.adIsOnlineUrl,
                JsonUtils2.toJson(AppDownloadSuccessInfo(dataList[position].adId.toInt())),
                RequestCallbackWrapper(presenter.requestApi, DownloadCallback(presenter, position))
            )
        }
        // This loading indicator is dismissed by onItemClick or onHomeListLoaded.
        showLoading()
    }


    /**
     * The item gets fromPage = 1 before it is passed on, and the guide is replaced by the main
     * list, so coming back from the detail screen shows the list again.
     */
    override fun onItemClick(position: Int) {
        dismissLoading()
        dataList[position].fromPage = 1
        SpeechVoiceDetailActivity.start(this@SpeechVoiceHomeActivity, dataList[position])
        findViewById<RelativeLayout>(R.id.home_guide_layout).visibility = View.GONE
        findViewById<RecyclerView>(R.id.home_recycer_view).visibility = View.VISIBLE
    }

    /**
     * Holds the server total from the latest page. Zero means no page has arrived yet, and the
     * refresh button skips its check in that case.
     */
    private var total: Int = 0
    /**
     * Running count of items received across all pages. It is not reduced when dataList is trimmed
     * to 12, so it is the value compared with total.
     */
    private var loadedCount: Int = 0
    private val smoothScroller: SmoothScroller by lazy {
        SmoothScroller(this)
    }
    private val dataList = ArrayList<HomeRedPackageBean.DataBean>()
    private val adapter = RedPackageAdapter(this, dataList)
    /**
     * The guide opens only when it has not been shown and dataList has items. With an empty list,
     * or on a second call, ActivityStack.finishAll runs instead.
     */
    fun toggleGuide() {
        if (!guideShown && dataList.size != 0) {
            guideShown = true
            findViewById<RelativeLayout>(R.id.home_guide_layout).visibility = View.VISIBLE
            // The visibility of home_recycer_view is also what onHomeListLoaded checks when it
            // picks which recycler to scroll, so this switch sends later scrolls to the guide
            // list.
            findViewById<RecyclerView>(R.id.home_recycer_view).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.home_guide_ad_name_tv).text = SpeechVoice.mSpeechReward
            val layoutManager2 = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            findViewById<RecyclerView>(R.id.home_recycer_view_2).layoutManager = layoutManager2
            findViewById<RecyclerView>(R.id.home_recycer_view_2).itemAnimator = null
            findViewById<RecyclerView>(R.id.home_recycer_view_2).addItemDecoration(
                SpacingItemDecoration(this@SpeechVoiceHomeActivity, VoiceUtils.dpToPx(8.0f))
            )

            findViewById<RecyclerView>(R.id.home_recycer_view_2).adapter = adapter
            findViewById<ImageView>(R.id.home_guide_give_up_iv).setOnClickListener(GiveUpClickListener)
        } else {
            ActivityStack.finishAll()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter listener is set here, before the requests are sent, so the adapter's item
        // events reach this activity.
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        findViewById<RecyclerView>(R.id.home_recycer_view).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.home_recycer_view).itemAnimator = null
        findViewById<RecyclerView>(R.id.home_recycer_view).adapter = adapter
        adapter.listener = this
        findViewById<ImageView>(R.id.icon_back).setOnClickListener {
            onIconBackClicked(this@SpeechVoiceHomeActivity)
        }
        findViewById<ImageView>(R.id.home_replace_package_iv).setOnClickListener {
            // The toast appears only when total is known and dataList has reached it. The next
            // page is requested in either case.
            if (total != 0) {
                if (dataList.size >= total) {
                    VoiceUtils.showToast("没有更多数据了")
                }
            }
            (presenter as RewardListPresenter).loadPage(false, true)
            showLoading()
        }
        findViewById<ImageView>(R.id.home_reward_history_iv).setOnClickListener {
            startActivity(
                Intent(this@SpeechVoiceHomeActivity, SpeechRewardHistoryActivity::class.java)
            )
        }
        // The reward name is cut to its first 7 characters before it goes into the title template,
        // and a space is appended after it.
        findViewById<TextView>(R.id.home_title_tv).text =
            (if (SpeechVoice.mSpeechReward.length > 7) {
                String.format(
                    getString(R.string.home_title_tv), SpeechVoice.mSpeechReward.substring(0, 7)
                )
            } else
                String.format(getString(R.string.home_title_tv), SpeechVoice.mSpeechReward)) + " "
        // The length checked includes the appended space. A text of 6 characters gets 20f, 7 or 8
        // characters get 16f, and anything below 5 or above 8 gets 28f.
        findViewById<TextView>(R.id.home_title_tv).textSize = when (findViewById<TextView>(R.id.home_title_tv).text.length) {

                in 5..5 -> {
                    24f
                }
                in 6..6 ->{
                20f
            }

                in 7..8 -> {
                16f
            }

            else -> {
                28f
            }
        }
        (presenter as RewardListPresenter).let { presenter ->
            presenter.requestApi.request(
                ApiUrls.resourceStatusUrl, "", ChannelResCallback(presenter), ChannelResValidBean::class.java
            )
        }
        (presenter as RewardListPresenter).let { presenter ->
            presenter.requestApi.request(
                ApiUrls.saySuccessNumUrl, "", HomeOtherCallback(presenter), HomeOtherBean::class.java
            )
        }
        (presenter as RewardListPresenter).loadPage(true, false)
        (presenter as RewardListPresenter).let { presenter ->
            presenter.requestApi.request(
                ApiUrls.installAgainUrl, "", RetryInstallCallback2(presenter), RetryInstallResponseBean::class.java
            )
        }
        // A single indicator covers all four requests. The first call to onHomeListLoaded
        // dismisses it.
        showLoading()
    }

    /**
     * Does nothing for a null bean or when adId is 0. If the package has no launch intent, the
     * code looks for downloadPath/sponsorName.apk. Then showType 1 opens a dialog with the bean,
     * showType 2 installs the file directly, and other types do nothing. If the file is missing,
     * the logId is reported to the cannot-install URL. If the package is already installed, the
     * page, ad, log, title and slogan ids are posted as a download success, with no callback.
     */
    override fun handleRetryInstall(data: RetryInstallResponseBean?) {
        if (data == null) return
        if (data.data.adId == 0) return
        // Inside with, this is the package name string, which is why the activity has to be named
        // as this@SpeechVoiceHomeActivity.
        with(data.data.packageName) {
            if (packageManager.getLaunchIntentForPackage(this) == null) {
                //如果在apk不为空，且apk存在的
                if (File("${SpeechVoice.downloadPath}${File.separator}${data.data.sponsorName}.apk").exists()) {
                    when (data.data.showType) {
                        1 -> { //弹窗
                            showDialogFragment(RetryInstallFragment().apply {
                                arguments = Bundle().apply {
                                    putSerializable("data", data)
                                }
                            })
                        }
                        //安装
                        2 -> ApkInstaller.installIfExists(this@SpeechVoiceHomeActivity,data.data.sponsorName,data.data.logId)
                    }

                } else {
                    //如果安装包丢失或者删除，则上报安装条件失效
                    (presenter as RewardListPresenter).let { presenter ->
                        VoiceUtils.postRequest(
                            ApiUrls.cannotInstallUrl,
                            JsonUtils2.toJson(UploadLogIdBean(data.data.logId)),
                            RequestCallbackWrapper(presenter.requestApi, LogIdUploader())
                        )
                    }
                }
            } else {
                val info = data.data
                VoiceUtils.postRequest(
                    ApiUrls.notifyDownloadSuccessUrl,
                    JsonUtils2.toJson(
                        AppDownloadSuccessInfo(info.pageId, info.adId, info.logId, info.titleId, info.sloganId)
                    ),
                    null
                )
            }
        }
    }


    /**
     * 处理广告是否上线
     */
    override fun handleChannelValid(response: ChannelResValidBean?) {
        // A null response is ignored. Only an explicit false for isOnLine opens the dialog.
        // callbackType is stored whether or not the channel is online, and downloadAd reads it for
        // the value 2.
        response?.let {
            if (response.data.isOnLine == false) {
                showDialogFragment(ChannelInvalidFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("datas", response)
                    }
                })
            }
            SpeechVoice.mCallBackType = response.data.callbackType
        }
    }






   private val scrollOffset = 6//设置往前滚的数量

    /**
     * A null bean only dismisses loading. isInitLoad clears the list before the page is added, and
     * isNextLoadedPage also scrolls the visible recycler.
     */
    override fun onHomeListLoaded(bean: HomeRedPackageBean?, isInitLoad: Boolean, isNextLoadedPage: Boolean) {
        dismissLoading()
        bean?.let {
            if (isInitLoad) {
                dataList.clear()
                loadedCount = 0//加载下一页不要重置
            }
          // Each page overwrites total with the value the server sends.
          total= bean.data.total
            loadedCount+= bean.data.list.size
            dataList.addAll(bean.data.list)
            // A full refresh is used because items were appended and the front of the list may be
            // trimmed below.
            adapter.notifyDataSetChanged()
            if (isNextLoadedPage) {
                // Scrolls whichever list the user is looking at: the main recycler, or the guide
                // recycler while the guide is open.
                val recyclerView = findViewById<RecyclerView>(
                    if (findViewById<RecyclerView>(R.id.home_recycer_view).visibility == View.VISIBLE)
                        R.id.home_recycer_view else
                        R.id.home_recycer_view_2
                )
                val layoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager
                // Target is six items back from the end of the trimmed list. An odd
                // index is bumped to the next even one. For example, 18 items give 6, and 11
                // items give 5, which becomes 6.
                var mTargetPos = minOf(dataList.size, 12) - scrollOffset
                if (mTargetPos > dataList.size - 1) {
                    mTargetPos = dataList.size - 1
                }
                if (mTargetPos % 2 != 0) {
                    mTargetPos += 1
                }

                smoothScroller.targetPosition = mTargetPos
                recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
                // Logs the first completely visible position in the first span next to the target,
                // for comparison.
                VoiceUtils.logDebug("findFirstCompletelyVisibleItemPositions = ${layoutManager.findFirstCompletelyVisibleItemPositions(null)[0]}")
                VoiceUtils.logDebug("mTargetPos = ${mTargetPos}")
            }

            // Only the last 12 items stay in the list. Trimming runs after the scroll target is
            // set, so the target is computed from the size left after trimming.
            if (dataList.size > 12) {
                while (dataList.size > 12) {
                    dataList.removeAt(0)
                    adapter.notifyItemChanged(0)
                }
            }
            // The check uses loadedCount rather than dataList.size, because the list is capped at
            // 12. For example, with total 30 and three pages of 12, loadedCount is 36, so the
            // button is hidden.
            if (loadedCount >= total) {
                findViewById<ImageView>(R.id.home_replace_package_iv).visibility = View.GONE
            } else {
                findViewById<ImageView>(R.id.home_replace_package_iv).visibility = View.VISIBLE
            }
            // The empty layout replaces only the main recycler. The guide recycler is not touched
            // here.
            if (dataList.size == 0) {
                findViewById<RecyclerView>(R.id.home_recycer_view).visibility = View.GONE
                findViewById<LinearLayout>(R.id.empty_page_layout).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.empty_page_layout).visibility = View.GONE
                findViewById<RecyclerView>(R.id.home_recycer_view).visibility = View.VISIBLE
            }
        }
    }


    /**
     * Plays the audio from the bean and shows today's success count with the number highlighted. A
     * null bean changes nothing.
     */
    override fun showHomeOtherInfo(bean: HomeOtherBean?) {
        bean?.let {
            AudioPlayer.getInstance().play(bean!!.data.audio)
            findViewById<TextView>(R.id.home_number_tv).run {
                text =
                    "今天已有${bean!!.data.saySuccessNum}人领取红包".highLight(
                        bean!!.data.saySuccessNum, Color.parseColor("#FEEC23")
                    )
            }


        }
    }


    override fun createView(): BaseView2 = this
    /**
     * The back icon goes through this static method, so it behaves the same as the hardware back
     * key.
     */
    companion object{
        @JvmStatic
        fun onIconBackClicked(activity: SpeechVoiceHomeActivity) {
            activity.toggleGuide()
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.xzvoice_activity_speech_voice_home
    }

    /**
     * The back key is always consumed and handled by toggleGuide. Other keys keep their default
     * handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            toggleGuide()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        // This dismisses the loading tracked by SpeechVoice, which is separate from this
        // activity's own showLoading and dismissLoading pair.
        super.onResume()
        SpeechVoice.dismissLoading()
    }

}

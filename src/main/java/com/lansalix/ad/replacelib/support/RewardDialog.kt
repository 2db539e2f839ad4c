package com.lansalix.ad.replacelib.support

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.lansalix.ad.R
import com.lansalix.ad.bean.request.BaseAdInfo
import com.lansalix.ad.bean.response.MatchContentResultBean
import com.lansalix.ad.ui.activity.SpeechNewUserRewardAdListActivity
import com.lansalix.ad.ui.activity.SpeechWebActivity
import com.lansalix.ad.ui.activity.SpeechWebActivityDirect

class RewardDialog : BaseDialogFragment() {

    private var result: MatchContentResultBean? = null
    private var isNewUser = false
    private var closedByUser = false

    override fun getLayoutId(): Int = R.layout.xzvoice_dialog_speech_reward_success1

    override fun initViews(view: View) {
        view.findViewById<TextView>(R.id.dialog_confirm_btn).setOnClickListener {
            closedByUser = true
            dismissAllowingStateLoss()
        }
        arguments?.run {
            isNewUser = this.getBoolean("speech_is_new_user", false)
            result = this.getSerializable("datas") as? MatchContentResultBean
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        closedByUser = true
        super.onCancel(dialog)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!closedByUser) return
        if (isNewUser) {
            startActivity(Intent(mAttachActivity, SpeechNewUserRewardAdListActivity::class.java))
            mAttachActivity.finish()
        } else {
            result?.run {
                val report = BaseAdInfo().apply {
                    logId = this@run.logId
                    titleId = this@run.titleId.toInt()
                    sloganId = this@run.sloganId.toInt()
                    pageId = this@run.pageId.toInt()
                    adId = this@run.adId.toInt()
                    fromPage = 2
                    iconUrl = this@run.logoUrl
                    delaySeconds = this@run.delaySeconds
                }
                if (pageUrl.isEmpty()) {
                    SpeechWebActivity.launcher.start(mAttachActivity, "https://voiceh5.example/", "", true, report)
                } else {
                    SpeechWebActivityDirect.start(mAttachActivity, pageUrl, true, report)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun release() {
    }

    companion object {
    }
}

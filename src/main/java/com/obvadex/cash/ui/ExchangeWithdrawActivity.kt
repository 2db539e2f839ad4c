/*
 * Shows the cash balance and a list of withdrawal options, and lets the user withdraw the selected
 * option or open the withdrawal records. Balance data comes from the view model's
 * onCashBalanceList LiveData and fills both the binding and the llWithdraw list. That list's own
 * liveData and showWithdrawCl then drive the level hint, the progress values and whether the
 * withdraw layout is visible. When the screen is opened with the isBeginnerGuide extra, each data
 * load is followed by a scroll to the bottom and a guide overlay on the withdraw button. Closing
 * the guide submits the selected option and routes by the returned code. The guideViewShow flag is
 * shared between the guide callbacks and onKeyDown.
 */
package com.obvadex.cash.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.drouter.ARouteHelper
import com.obvadex.base.activity.MvvmBaseLiveDataActivity
import com.obvadex.base.base.DataBindingVars
import com.obvadex.cash.BR
import com.obvadex.cash.R
import com.obvadex.cash.databinding.ActivityExchangeCashBinding
import com.obvadex.cash.view.WithdrawGuideComponent
import com.obvadex.cash.view.guideview.GuideBuilder
import com.obvadex.cash.viewmodel.BalanceCashViewModel
import com.obvadex.cash.viewmodel.CashType
import com.obvadex.common.utils.SpannableUtils
import com.gyf.immersionbar.ImmersionBar

@Route(path = "/cashKotlin/exchangeWithdraw")
open class ExchangeWithdrawActivity : MvvmBaseLiveDataActivity<ActivityExchangeCashBinding, BalanceCashViewModel>() {
    /**
     * Sets up the immersion bar as a side effect before returning the layout id, whenever the base
     * class asks for the layout.
     */
    override fun getLayoutId(): Int {
        ImmersionBar.with(this).init()
        return R.layout.activity_exchange_cash
    }

    /**
     * Starts false and is only set from the intent extra, so launching through start() below never
     * turns the guide on.
     */
    var isBeginnerGuide = false
    override fun initView() {
        // This binding is paired with the unBindRouteProvider call in onDestroy, so keep the two
        // path strings identical.
        ARouteHelper.bindRouteProvider("/cashKotlin/payment")
        val mIntent = intent
        if (null != mIntent) {
            isBeginnerGuide = mIntent.getBooleanExtra("isBeginnerGuide", false)
        }
        mDataBinding.ivBack?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                finish()
            }
        })
        /*清除View*/
        mDataBinding.llWithdraw?.removeAllViews()
        // Each emission replaces the bound bean and the option list. scrollViewBottom then runs
        // 100 ms later, so the scroll view has laid out the new content before its scroll range is
        // checked.
        mViewModel.onCashBalanceList().observe(this, Observer {
            /*初始化数据*/
            mDataBinding.balanceBean = it
            /*设置提现数据*/
            mDataBinding.llWithdraw?.setDataList(it?.list)
            /*滑动到底部*/
            mDataBinding.netScrollView.postDelayed(Runnable {
                scrollViewBottom()
            },100)

        })
        /*提现*/
        mDataBinding.tvImmWithdraw?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                // Passes 1 plus the selected option's id and money. Both are null through the safe
                // calls if llWithdraw or its selectedBean is absent.
                ARouteHelper.build("com.obvadex.cash.provider.onCashPay").invoke(this@ExchangeWithdrawActivity, 1,
                        mDataBinding.llWithdraw?.selectedBean?.id,
                        mDataBinding.llWithdraw?.selectedBean?.money)
            }
        })
        /*提现记录*/
        mDataBinding.tvWithdrawRecord?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                startActivity(Intent(this@ExchangeWithdrawActivity, CashRecordActivity::class.java))
            }
        })
        /*提现选项元数据变化*/
        mDataBinding.llWithdraw?.liveData?.observe(this, Observer {
            // The following call receives the same tag string and a red colour. With tag "3", the
            // hint text contains "3" and "3" is passed as the part to colour.
            mDataBinding.tvGradeHint?.text = String.format("视频答题等级达到%s可提", it.tag)
            SpannableUtils.setPositionParamColor(mDataBinding.tvGradeHint, String.format("%s", it.tag), Color.parseColor("#E64334"))
            /*进度*/
            mDataBinding.setVariable(BR.progressStr, it?.progress())
            /*进度值*/
            mDataBinding.setVariable(BR.progressText, it?.progressStr())
        })

        /*显示隐藏提现布局*/
        mDataBinding.llWithdraw?.showWithdrawCl?.observe(this, Observer {
            mDataBinding.isShowCashView = it
        })
    }
     /*滑动到底部*/
    private fun scrollViewBottom() {
        // Outside guide mode this method does nothing, so normal launches only get the data
        // refresh.
        if (isBeginnerGuide) {
            /*可以滑动*/
            if (isCanScroll()) {
                // After fullScroll, the listener shows the guide once scrollY equals the content
                // height minus the viewport height. For example, with 1800 px of content in a 1200
                // px view, it fires at scrollY 600.
                mDataBinding.netScrollView.fullScroll(View.FOCUS_DOWN)
                mDataBinding.netScrollView.setOnScrollChangeListener(object :NestedScrollView.OnScrollChangeListener{
                    override fun onScrollChange(
                        v: NestedScrollView,
                        scrollX: Int,
                        scrollY: Int,
                        oldScrollX: Int,
                        oldScrollY: Int
                    ) {
                        /*滑动到底部后显示引导*/
                        if (scrollY == (v.getChildAt(0).measuredHeight - v.measuredHeight)) {
                            showGuideView()
                        }
                    }

                })
            } else {
                // When the content fits without scrolling, no bottom position will be reported, so
                // the guide is shown at once.
                showGuideView()
            }
        }
    }

    /*是否可以滑动*/
    open fun isCanScroll(): Boolean {
        // Direction 1 checks downward scrolling and -1 checks upward, so either one being possible
        // counts. The method is open so subclasses can override it.
        return mDataBinding.netScrollView.canScrollVertically(1) || mDataBinding.netScrollView.canScrollVertically(-1)
    }

    /**
     * Set in onShown and cleared in onDismiss, and read by onKeyDown to hold back the back key
     * while the overlay is up.
     */
    private var guideViewShow = false
    /**
     * 显示新手提现引导
     */
    fun showGuideView() {
        // Highlights tvImmWithdraw under an overlay with alpha 120. Outside touches and
        // auto-dismiss are both turned off in the builder.
        val builder = GuideBuilder()
        builder.setTargetView(mDataBinding.tvImmWithdraw)
                .setAlpha(120)
                .setOutsideTouchable(false)
                .setAutoDismiss(false)
                .setHighTargetCorner(30)
                .setOverlayTarget(false)
                .setHighTargetPadding(10)

        builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
            override fun onDismiss() {
                guideViewShow = false
                val money = mDataBinding.llWithdraw?.selectedBean?.money
                val id = mDataBinding.llWithdraw?.selectedBean?.id
                // Sends the selected id, 1 and the money. A result equal to CashType.TYPE_101.code
                // opens the login service with "weChatBind". TYPE_0's code shows the success
                // dialog with the money as text. Any other value, including null, opens
                // "/main/Main", and the activity finishes in every branch.
                mViewModel.beginnerGuideGuide(id!!, 1, money!!).observe(this@ExchangeWithdrawActivity, Observer {
                    if (it != null && it == CashType.TYPE_101.code) {
                        ARouteHelper.routeAccessServiceForResult(
                                "/service/login",
                                "weChatBind", null
                        )
                    } else if (it != null && it == CashType.TYPE_0.code) {
                        ARouteHelper.build("com.obvadex.video.viewmodel.VideoViewModel.showGuideWithdrawSuccessDialog")
                            .invoke(money!!.toString())
                    } else {
                        ARouter.getInstance().build("/main/Main").navigation()
                    }
                    finish()
                })
            }

            override fun onShown() {
                guideViewShow = true
            }
        })
        builder.addComponent(WithdrawGuideComponent())
        val guide = builder.createGuide()
        // Applied to the created guide before show, so it takes effect for this display.
        guide.setShouldCheckLocInWindow(true)
        guide.show(this)
    }

    override fun geDataBindingVars(): DataBindingVars {
        return DataBindingVars()
    }

    override fun onDestroy() {
        super.onDestroy()
        ARouteHelper.unBindRouteProvider("/cashKotlin/payment")
    }

    /**
     * While the guide is showing, the back key is consumed and nothing happens. Other keys, and
     * back with no guide, go to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (guideViewShow) {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        /**
         * Starts the screen with no extras, so isBeginnerGuide stays false.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, ExchangeWithdrawActivity::class.java))
        }
    }
}

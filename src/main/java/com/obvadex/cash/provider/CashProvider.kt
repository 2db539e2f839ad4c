/*
 * Sends cash-withdrawal requests through QuickCashModel and reacts to the integer state each
 * request publishes. onCashPay and onCashPayHub first store the activity, type, id and money in
 * fields. They then observe the returned result, bound to the activity's lifecycle. Code TYPE_101
 * routes to a login service for WeChat binding, TYPE_201 opens the completion dialog via
 * inviteView, and any other code matching a CashType shows an ExchangeWithdrawDialog with that
 * type's message and button text. inviteView and setBindWeChat read only the stored fields, so a
 * pay method must run first on the same instance for them to use real values.
 */
package com.obvadex.cash.provider

import android.content.Context

import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.dn.drouter.ARouteHelper
import com.dn.drouter.annotation.DNMethodRoute
import com.obvadex.cash.bean.CashStateBean
import com.obvadex.cash.model.QuickCashModel
import com.obvadex.cash.viewmodel.CashType
import com.obvadex.cash.widget.CashWithdrawDialog
import com.obvadex.cash.widget.ExchangeWithdrawDialog
import com.obvadex.utilslibrary.base.UtilsConfig
import com.obvadex.utilslibrary.utils.BaseToast
import com.obvadex.utilslibrary.utils.LogUtil

@Keep
@Route(path = "/cashKotlin/payment")
class CashProvider : IProvider {
    /**
     * Stays 0 until a pay call stores a type; setBindWeChat treats 0 as meaning no request was
     * stored.
     */
    var type = 0
    var id = 0
    var money = 0.0
    /**
     * Null until a pay method runs; held so inviteView and setBindWeChat can reuse the caller's
     * activity after the call returns.
     */
    var activity: FragmentActivity? = null
    override fun init(context: Context) {}

    /**
     * activity 必传
     */
    @DNMethodRoute(value = "com.obvadex.cash.provider.onCashPay")
    @Keep
    fun onCashPay(activity: FragmentActivity, type: Int, id: Int, money: Double) {
        this.activity = activity
        this.type = type
        this.id = id
        this.money = money
        // getCashPay may return null, in which case nothing is observed and no dialog or route
        // follows.
        val state = QuickCashModel().getCashPay(id, type, money)
        state?.observe(activity, object : Observer<Int?> {
            override fun onChanged(state: Int?) {
                LogUtil.d("e$state")
                //微信绑定
                if (state != null && state == CashType.TYPE_101.getCODE()) {
                    // Returning here keeps the generic dialog loop below from also handling this
                    // code.
                    ARouteHelper.routeAccessServiceForResult("/service/login", "weChatBind", null)
                    return
                }
                //提现完成页面
                if (state != null && state == CashType.TYPE_201.getCODE()) {
                    inviteView()
                    return
                }
                //正常提示页面
                for (cashType in CashType.values()) {
                    if (state != null && cashType.getCODE() == state) {
                        val withdrawDialog = ExchangeWithdrawDialog(cashType.getMSG(), cashType.getOkName())
                        withdrawDialog.show(activity.supportFragmentManager, "hintDialog")
                        break
                    }
                }
            }
        })
    }

    @DNMethodRoute(value = "com.obvadex.cash.provider.onCashPayHub")
    @Keep
    fun onCashPayHub(activity: FragmentActivity, type: Int, id: Int, money: Double, extra: String, showDialog: Boolean) {
        this.activity = activity
        this.type = type
        this.id = id
        this.money = money
        // Unlike getCashPay, this result is observed without a null check.
        val state = QuickCashModel().getCashPayHub(id, type, money, extra)
        state.observe(activity, object : Observer<Int?> {
            override fun onChanged(state: Int?) {
                LogUtil.d("e$state")
                //微信绑定
                if (state != null && state == CashType.TYPE_101.getCODE()) {
                    ARouteHelper.routeAccessServiceForResult("/service/login", "weChatBind", null)
                    return
                }
                if (state != null && state == CashType.TYPE_201.getCODE()) {
                    inviteView()
                    return
                }
                // With showDialog false, every state other than 101 and 201, including null or
                // unknown codes, goes to the cash-end route instead of a dialog.
                if (!showDialog) {
                    ARouteHelper.build("/cashPay/cashEnd").invoke(state)
                    return
                }
                //正常提示页面
                for (cashType in CashType.values()) {
                    if (state != null && cashType.getCODE() == state) {
                        val withdrawDialog = ExchangeWithdrawDialog(cashType.getMSG(), cashType.getOkName())
                        withdrawDialog.show(activity.supportFragmentManager, "hintDialog")
                        break
                    }
                }
            }
        })
    }

    /**
     * 提现完成弹框
     */
    private fun inviteView() {
        // Takes id, type and money from the fields set by the last pay call rather than from
        // arguments.
        val cashPayState = QuickCashModel().getCashPayState(id, type, money)
        cashPayState?.observe(activity!!, object : Observer<CashStateBean> {
            override fun onChanged(stateBean: CashStateBean) {
                LogUtil.d("e$stateBean")
                // Copies the stored request values onto the bean so the dialog receives them
                // together with the returned state.
                stateBean.money = money
                stateBean.type = type
                stateBean.id = id
                stateBean.activity = activity
                val integralDialog = CashWithdrawDialog()
                integralDialog.showIntegralDialog(activity, stateBean)
            }
        })
    }

    @Keep
    @DNMethodRoute(value = "com.obvadex.web.javascript.JavaScriptInterface")
    fun setBindWeChat() {
        LogUtil.d("setBindWeChat==" + id + "=" + type)
        // Always replays through onCashPay, even when the stored values came from onCashPayHub, so
        // extra and showDialog are not carried over; with no stored type a toast asks the user to
        // retry.
        if (activity != null && type != 0) {
            onCashPay(activity!!, type, id, money)
            return
        }
        BaseToast.makeToast(UtilsConfig.getApplication())
                .setToastLongText("数据出错来啦！请重新试！")
                .showToast()
    }
}

/*
 * Shows a second withdrawal confirmation that binds a CashStateBean to the layout's stateBean
 * variable. showIntegralDialog builds a new instance, sets the bean and adds it to the activity's
 * fragment manager; initView reads that bean when it binds. cashSureView forwards activity, type,
 * id and money from the bean to the onCashPay route and closes the dialog, while tvBtnSure only
 * closes it.
 */
package com.obvadex.cash.widget

import androidx.fragment.app.FragmentActivity

import com.dn.drouter.ARouteHelper
import com.obvadex.base.fragmentdialog.AbstractFragmentDialog
import com.obvadex.cash.BR
import com.obvadex.cash.R
import com.obvadex.cash.bean.CashStateBean
import com.obvadex.cash.databinding.CashDialogWithdrawTwoBinding
import com.jakewharton.rxbinding4.view.clicks

import java.util.concurrent.TimeUnit

class CashWithdrawDialogTwo : AbstractFragmentDialog<CashDialogWithdrawTwoBinding>(false, false) {
    private var inviteCode: String? = null
    private var stateBean: CashStateBean? = null

    override fun getLayoutId(): Int {
        return R.layout.cash_dialog_withdraw_two
    }

    override fun isUseDataBinding(): Boolean {
        return true
    }

    override fun initView() {
        dataBinding?.ivClose?.setOnClickListener { disMissDialog() }
        // The bean must be set before the fragment is added. If it is null, the layout receives
        // null and the route call below passes null arguments.
        dataBinding?.setVariable(BR.stateBean, stateBean)

        // Only the first tap in any 500 ms window gets through, which keeps a payout from being
        // routed twice. The !! fails when dataBinding is null.
        dataBinding?.cashSureView?.clicks()!!.throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            ARouteHelper.build("com.obvadex.cash.provider.onCashPay")
                .invoke(stateBean?.activity, stateBean?.type, stateBean?.id, stateBean?.money)
            disMissDialog();
        }

        dataBinding?.tvBtnSure?.clicks()!!.throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            disMissDialog();
        }
    }

    fun showIntegralDialog(
        activity: FragmentActivity?,
        cashStateBean: CashStateBean?
    ) {
        // This works on a fresh dialog rather than on this one. It is skipped for a null or
        // finishing activity, and the commit still proceeds after state has been saved.
        if (activity != null && !activity.isFinishing()) {
            val integralAdDialog = CashWithdrawDialogTwo()
            integralAdDialog.setStateBean(cashStateBean)
            activity.supportFragmentManager.beginTransaction()
                .add(integralAdDialog, "integralAdDialog")
                .commitAllowingStateLoss()
        }
    }

    private fun setStateBean(cashStateBean: CashStateBean?) {
        this.stateBean = cashStateBean
    }
}

/*
 * Shows a withdrawal prompt built from a CashStateBean through data binding. showIntegralDialog
 * creates a new instance, gives it the bean and adds it to the activity's fragment manager;
 * initView then binds that bean and wires the buttons. The continue button forwards the bean's
 * activity, type, id and money to the onCashPay route and closes the dialog, while the
 * invite-friend area only closes it.
 */
package com.obvadex.cash.widget

import androidx.fragment.app.FragmentActivity

import com.dn.drouter.ARouteHelper
import com.obvadex.base.fragmentdialog.AbstractFragmentDialog
import com.obvadex.cash.BR
import com.obvadex.cash.R
import com.obvadex.cash.bean.CashStateBean
import com.obvadex.cash.databinding.CashDialogWithdrawInviteBinding
import com.jakewharton.rxbinding4.view.clicks

import java.util.concurrent.TimeUnit

class CashWithdrawDialog : AbstractFragmentDialog<CashDialogWithdrawInviteBinding>(false, false) {
    private var inviteCode: String? = null
    private var stateBean: CashStateBean? = null

    override fun getLayoutId(): Int {
        return R.layout.cash_dialog_withdraw_invite
    }

    override fun isUseDataBinding(): Boolean {
        return true
    }

    override fun initView() {
        dataBinding?.ivClose?.setOnClickListener { disMissDialog() }
        // This relies on setStateBean having run before the dialog was added. A null bean leaves
        // the layout's cashStateBean variable null.
        dataBinding?.setVariable(BR.cashStateBean, stateBean)

        // throttleFirst passes only the first click in each 500 ms window, so a double tap does
        // not send the payout twice. The !! throws if the binding is null.
        dataBinding?.rlGoOn?.clicks()!!.throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            ARouteHelper.build("com.obvadex.cash.provider.onCashPay")
                .invoke(stateBean?.activity, stateBean?.type, stateBean?.id, stateBean?.money)
            disMissDialog();
        }

        dataBinding?.inviteFriendLayout?.clicks()!!.throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            disMissDialog();
        }
    }

    fun showIntegralDialog(
        activity: FragmentActivity?,
        cashStateBean: CashStateBean?
    ) {
        // The dialog shown is a new one, not this instance. Nothing happens when the activity is
        // null or finishing, and commitAllowingStateLoss allows the add even after state has been
        // saved.
        if (activity != null && !activity.isFinishing()) {
            val integralAdDialog = CashWithdrawDialog()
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

/*
 * Shows a withdrawal notice whose title and okHint text come from the secondary constructor and
 * are pushed into the binding in initView. Its button asks the router to run onHomeItemView on
 * MainActivity, then closes the dialog.
 */
package com.obvadex.cash.widget

import com.dn.drouter.ARouteHelper
import com.obvadex.base.fragmentdialog.AbstractFragmentDialog
import com.obvadex.cash.R
import com.obvadex.cash.databinding.CashDialogWithdrawBinding

class ExchangeWithdrawDialog() : AbstractFragmentDialog<CashDialogWithdrawBinding>(false, false) {

    private var title: String? = null
    private var okHint: String? = null

    /**
     * The no-argument constructor leaves both texts null, and the binding then receives null.
     */
    constructor(title: String?, okHint: String?) : this() {
        this.title = title
        this.okHint = okHint
    }

    override fun getLayoutId(): Int {
        return R.layout.cash_dialog_withdraw
    }

    override fun isUseDataBinding(): Boolean {
        return true
    }

    override fun initView() {
        dataBinding?.ivClose?.setOnClickListener { disMissDialog() }
        dataBinding?.tvBtn?.setOnClickListener {
            ARouteHelper.invoke("com.obvadex.main.ui.MainActivity", "onHomeItemView")
            disMissDialog();
        }
        dataBinding?.title = title
        dataBinding?.okHint = okHint
    }
}

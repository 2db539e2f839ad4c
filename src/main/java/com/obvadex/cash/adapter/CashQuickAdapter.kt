/*
 * Adapter that shows CashItemBean rows through one CashQuickItemProvider built with the given view
 * model; getItemType returns 0 for every position, so all rows share a single type.
 */
package com.obvadex.cash.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.obvadex.cash.bean.CashItemBean
import com.obvadex.cash.provider.CashQuickItemProvider
import com.obvadex.cash.viewmodel.QuickCashViewModel

class CashQuickAdapter(viewModel: QuickCashViewModel?) :
    BaseProviderMultiAdapter<CashItemBean>() {

    init {
        addItemProvider(CashQuickItemProvider(viewModel))
    }

    override fun getItemType(data: List<CashItemBean>, position: Int): Int {
        return 0
    }
}

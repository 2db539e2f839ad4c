package com.obvadex.cash.provider

import android.view.View
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvadex.cash.R
import com.obvadex.cash.bean.CashItemBean
import com.obvadex.cash.databinding.CashQuickItemLayoutBinding
import com.obvadex.cash.viewmodel.QuickCashViewModel

/**
 * A quick-cash row (cash_quick_item_layout); a tap asks the view model to withdraw it.
 */
class CashQuickItemProvider(private val viewModel: QuickCashViewModel?) : BaseItemProvider<CashItemBean>() {
    override val itemViewType: Int
        get() = 0

    override val layoutId: Int
        get() = R.layout.cash_quick_item_layout

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<CashQuickItemLayoutBinding>(viewHolder.itemView)
    }

    override fun convert(helper: BaseViewHolder, item: CashItemBean) {
        helper.getBinding<CashQuickItemLayoutBinding>()?.apply {
            itemBean = item
            executePendingBindings()
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: CashItemBean, position: Int) {
        viewModel?.onCashPay(data)
    }
}

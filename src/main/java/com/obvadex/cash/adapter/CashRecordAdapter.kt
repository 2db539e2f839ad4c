/*
 * Single-layout adapter that shows CashRecordBean rows with data binding: each new holder gets a
 * binding attached once, and each bind pushes the record into that binding.
 */
package com.obvadex.cash.adapter

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvadex.cash.R
import com.obvadex.cash.bean.CashRecordBean
import com.obvadex.cash.databinding.CashRecordItemBinding

class CashRecordAdapter(data: MutableList<CashRecordBean>?) : BaseQuickAdapter<CashRecordBean, BaseViewHolder>(
    R.layout.cash_record_item, data) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<CashRecordItemBinding>(viewHolder.itemView)
    }

    override fun convert(helper: BaseViewHolder, item: CashRecordBean) {
        // executePendingBindings applies the new record at once, so a recycled row does not
        // briefly show the previous item.
        helper.getBinding<CashRecordItemBinding>()?.apply {
            recordBean = item
            executePendingBindings()
        }
    }
}

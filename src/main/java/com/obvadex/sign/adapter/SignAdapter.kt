/*
 * Renders sign-in task rows from SignItemBean items through data binding and styles each row's
 * reward button by the item's status. A binding is attached to every row view when its holder is
 * created, so convert can read it back. setViewModel should be called before rows bind; otherwise
 * the vm variable is bound as null.
 */
package com.obvadex.sign.adapter

import android.graphics.Color
import android.view.View

import androidx.databinding.DataBindingUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvadex.sign.R
import com.obvadex.sign.bean.SignItemBean
import com.obvadex.sign.databinding.SignItemLayoutBinding
import com.obvadex.sign.viewModel.SignViewModel

class SignAdapter(data: MutableList<SignItemBean>) :
    BaseQuickAdapter<SignItemBean, BaseViewHolder>(R.layout.sign_item_layout, data) {

    private var viewModel: SignViewModel? = null

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Attaching the binding here is what lets convert retrieve it with getBinding; without it,
        // convert would skip the row.
        DataBindingUtil.bind<SignItemLayoutBinding>(viewHolder.itemView)
    }

    override fun setOnItemClick(v: View, position: Int) {
        super.setOnItemClick(v, position)
    }

    fun setViewModel(model: SignViewModel?) {
        viewModel = model
    }

    override fun convert(helper: BaseViewHolder, item: SignItemBean) {
        val binding = helper.getBinding<SignItemLayoutBinding>()
        if (binding != null) {
            binding.signItemBean = item
            binding.vm = viewModel

            // Status 2 gets sign_reward_btn with white text, 1 gets sign_reward_no_btn with white
            // text, and any other value, including the default 0, gets the grey button with grey
            // text.
            val status = item?.status
            when {
                status == 2 -> {
                    binding.cashRewardView.setBackgroundResource(R.drawable.sign_reward_btn)
                    binding.cashRewardView.setTextColor(Color.parseColor("#ffffff"))
                }
                status == 1 -> {
                    binding.cashRewardView.setBackgroundResource(R.drawable.sign_reward_no_btn)
                    binding.cashRewardView.setTextColor(Color.parseColor("#ffffff"))
                }
                else -> {
                    binding.cashRewardView.setBackgroundResource(R.drawable.sign_reward_gray_btn)
                    binding.cashRewardView.setTextColor(Color.parseColor("#FF949494"))
                }
            }

            // Applies the new variables at once, so a recycled row does not briefly show the
            // previous item's values.
            binding.executePendingBindings()
        }
    }
}

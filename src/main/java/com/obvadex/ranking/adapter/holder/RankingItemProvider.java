package com.obvadex.ranking.adapter.holder;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.ranking.R;
import com.obvadex.ranking.bean.RankingBean;
import com.obvadex.ranking.databinding.RankingItemLayoutBinding;

import org.jetbrains.annotations.NotNull;

/**
 * A ranking row (ranking_item_layout), bound to its RankingBean.
 */
public class RankingItemProvider extends BaseItemProvider<RankingBean> {

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ranking_item_layout;
    }

    @Override
    public void onViewHolderCreated(@NotNull BaseViewHolder viewHolder, int viewType) {
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, RankingBean item) {
        RankingItemLayoutBinding binding = helper.getBinding();
        if (binding != null) {
            binding.setRankingBean(item);
            binding.executePendingBindings();
        }
    }
}

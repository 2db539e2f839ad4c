/*
 * Adapter for RankingBean rows that registers one RankingItemProvider and reports view type 0 for
 * every position, so each row is drawn by that provider.
 */
package com.obvadex.ranking.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.obvadex.ranking.adapter.holder.RankingItemProvider;
import com.obvadex.ranking.bean.RankingBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RankingAdapter extends BaseProviderMultiAdapter<RankingBean> {

    public RankingAdapter() {
        addItemProvider(new RankingItemProvider());
    }

    @Override
    protected int getItemType(@NotNull List<? extends RankingBean> list, int position) {
        return 0;
    }
}

/*
 * Click handler for one adapter row that forwards the row's position to the adapter's HomeListView
 * listener.
 */
package com.lansalix.ad.replacelib.support;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    
    public final RedPackageAdapter owner;
    
    public final int position;
    
    @Override
    public final void onClick(View v) {
        HomeListView listener = owner.listener;
        if (listener != null) listener.onItemClick(position);
    }
    
    public ItemClickListener(RedPackageAdapter owner, RedPackageAdapter.ItemViewHolder holder, int position) {
        this.owner = owner;
        this.position = position;
    }
}

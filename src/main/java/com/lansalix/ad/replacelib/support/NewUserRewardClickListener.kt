package com.lansalix.ad.replacelib.support

import android.view.View

class NewUserRewardClickListener(private val adapter: NewUserRewardAdapter, private val position: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        adapter.callback?.onItemClick(position)
    }
}

package com.lansalix.ad.replacelib.support

interface HomeListView {
    fun onItemClick(position: Int)
}

package com.obvadex.cash.bean

import android.graphics.Color
import com.obvadex.common.contract.BaseCustomViewModel

/**
 * 极速提现项
 */
class CashItemBean : BaseCustomViewModel() {
    var id = 0
    var money = 0.0

    /**
     * 1 can be withdrawn, 2 needs more reward videos first, 3 withdrawn.
     */
    var status = 0
    var text = ""
    var icon: String? = null
    var already = 0
    var target = 0

    /**
     * Percent of the videos watched.
     */
    var ration = 0

    fun getRationInt(): Int {
        return ration
    }

    fun getRationStr(): String {
        return String.format("%s/%s", already, target)
    }

    /**
     * Background colour of the status button.
     */
    fun getCashStatue(): Int {
        val color = when (status) {
            1 -> "#FF5A3C"
            2 -> "#FFB23F"
            else -> "#E6E6E6"
        }
        return Color.parseColor(color)
    }

    fun getCashStatueStr(): String {
        return when (status) {
            1 -> "立即提现"
            2 -> "看视频"
            else -> "已提现"
        }
    }
}

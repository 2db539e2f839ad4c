/*
 * Balance screen data; progress gives grade as a whole percentage of target, e.g. grade 3 with
 * target 4 gives 75, and a target of 0 is treated as 1.
 */
package com.obvadex.cash.bean

import com.obvadex.common.contract.BaseCustomViewModel

class BalanceCashBean : BaseCustomViewModel() {
    var totalGold = 0
    var totalMoney = 0.0
    var grade = 0
    var target = 0
    var list: List<WithdrawOptionsBean>? = null

    fun progress(): Int {
        return (grade / (target.coerceAtLeast(1) * 1.0) * 100.0).toInt()
    }

    fun progressStr(): String {
        return String.format("%s/%s", grade, target)
    }
}

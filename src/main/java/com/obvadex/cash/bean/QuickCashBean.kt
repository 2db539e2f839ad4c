/*
 * Quick-cash list payload: CashItemBean entries plus the total and remain counters.
 */
package com.obvadex.cash.bean

import com.obvadex.common.contract.BaseCustomViewModel

/**
 * 钱
 */
class QuickCashBean : BaseCustomViewModel() {
    var list: List<CashItemBean>? = null
    var total = 0
    var remain = 0
}

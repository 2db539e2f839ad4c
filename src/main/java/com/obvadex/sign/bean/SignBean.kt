/*
 * Holds one day's sign-in progress and task list, and formats the progress for display.
 */
package com.obvadex.sign.bean

import com.obvadex.common.contract.BaseCustomViewModel

class SignBean : BaseCustomViewModel() {

    var day: Int = 0

    var already: Int = 0

    var target: Int = 0

    var task: List<SignItemBean>? = null

    fun getProgressStr(): String {
        return String.format("任务进度：%s/%s", already, target)
    }

    fun getProgressNumb(): Int {
        // A target of zero or below counts as 1. For example, already 1 and target 3 gives 33.33,
        // which is truncated to 33.
        val progressNumb = already / (1 * 1.0 * (if (target <= 0) 1 else target)) * 100
        return progressNumb.toInt()
    }
}

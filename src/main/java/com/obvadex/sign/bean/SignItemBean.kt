/*
 * Holds one sign-in task's status, title, progress and type, and builds its display strings.
 */
package com.obvadex.sign.bean

import com.obvadex.common.contract.BaseCustomViewModel

class SignItemBean : BaseCustomViewModel() {

    var status: Int = 0

    var target: Int = 0

    var title: String = ""

    var already: Int = 0

    var type: Int = 0

    /** 标题及进度 */
    fun getTitleTv(): String {
        // For example, title "Read", already 1 and target 3 gives "Read(1/3)".
        return String.format("%s(%s/%s)", title, already, target)
    }

    /** 1-未完成，2-可领取，其他-已领取 */
    fun getCashStatueStr(): String {
        // The default status 0 falls into the last branch.
        return when (status) {
            2 -> {
                "可领取"
            }
            1 -> {
                "未完成"
            }
            else -> {
                "已领取"
            }
        }
    }
}

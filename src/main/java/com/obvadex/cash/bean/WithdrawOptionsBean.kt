package com.obvadex.cash.bean

/**
 * 提现选项: grade is the user's level, target the level the option needs.
 */
class WithdrawOptionsBean {
    var id = 0
    var money = 0.0
    var tag = ""
    var grade = 0
    var target = 0

    fun progress(): Int {
        return (grade / (target.coerceAtLeast(1) * 1.0) * 100.0).toInt()
    }

    fun progressStr(): String {
        return String.format("%s/%s", grade, target)
    }
}

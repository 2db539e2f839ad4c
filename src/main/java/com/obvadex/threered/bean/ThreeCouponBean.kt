package com.obvadex.threered.bean

/**
 * drawTicket 的返回：本次领到的提现券张数
 */
class ThreeCouponBean {
    var ticket: Int = 0
}

package com.obvadex.threered.bean

/**
 * hasTicket 的返回：是否还有语音红包提现券可领
 */
class ThreeHasTicket {
    var hasticket: Boolean = false
}

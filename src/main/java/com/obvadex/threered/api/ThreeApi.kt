package com.obvadex.threered.api

/**
 * API
 */

object ThreeApi {

    //领取奖券
    const val RED_GET_COUPON = "https://award.example/wall/v2/drawTicket"

    //检测是否有优惠券
    const val RED_HAS_COUPON = "https://award.example/wall/v2/hasTicket"

}

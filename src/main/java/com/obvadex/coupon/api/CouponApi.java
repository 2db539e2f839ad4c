/*
 * Holds, as string constants, the endpoint addresses for the coupon list and for claiming a
 * coupon.
 */
package com.obvadex.coupon.api;

public class CouponApi {

    /**
     *  奖券中心
     */
    public final static String COUPON_CENTER = "https://award.api.example/wall/v2/ticket/list";

    /**
     *  领取奖券
     */
    public final static String COUPON_GET_COUPON =  "https://award.api.example/wall/v2/drawTicket";

}

package com.obvadex.integral.bean;

/**
 * A coupon drawn (wall/v2/drawTicket); matchWithDraw is set when the coupons now reach a withdraw.
 */
public class GetCouponBean {
    public boolean matchWithDraw;
}

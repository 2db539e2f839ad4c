package com.obvadex.integral.bean;

/**
 * wall/v2/hasTicket: whether coupons of the asked type are still to be had.
 */
public class IntegralHasCouponBean {
    public boolean hasticket;
}

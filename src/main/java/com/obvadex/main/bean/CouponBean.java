/*
 * Carries one public int ticket, which is 0 until it is assigned.
 */
package com.obvadex.main.bean;

public class CouponBean {
    public int ticket;

}

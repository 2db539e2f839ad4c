package com.obvadex.coupon.bean;

/**
 * The answer to a ticket claim (wall/v2/drawTicket); the coupon centre reads none of its fields.
 */
public class CouponGetBean {
}

package com.belvalix.packet.bean;

/**
 * Whether a withdraw ticket of the red-packet kind can still be drawn.
 */
public class RedPacketHasCouponBean {
    public boolean hasticket;
}

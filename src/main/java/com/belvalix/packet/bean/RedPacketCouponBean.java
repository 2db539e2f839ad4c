package com.belvalix.packet.bean;

/**
 * The reply to drawing the red packet's withdraw ticket; nothing of it is read.
 */
public class RedPacketCouponBean {
}

package com.belvalix.packet.bean;

/**
 * The reply to drawing a packet's double: the gold added.
 */
public class RedPacketDoubleBean {
    public int num;
}

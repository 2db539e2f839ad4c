package com.obvadex.game.bean;

/**
 * The withdraw-ticket types the game asks about (wall/v2/hasTicket and drawTicket "type").
 */
public enum CouponEnum {
    PASS_LEVEL(3),
    TREASURE(5);

    public final int VALUE;

    CouponEnum(int value) {
        VALUE = value;
    }
}

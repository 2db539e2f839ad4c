package com.obvadex.game.bean;

/**
 * Whether a withdraw ticket of the asked type can still be had.
 */
public class GameHasCouponBean {
    public boolean hasTicket;
}

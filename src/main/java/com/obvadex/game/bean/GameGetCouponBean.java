package com.obvadex.game.bean;

/**
 * The answer of wall/v2/drawTicket; the game reads nothing from it.
 */
public class GameGetCouponBean {
}

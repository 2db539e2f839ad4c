package com.obvadex.game.bean;

/**
 * The gold paid for a passed level (spin/double_gold_coins).
 */
public class PassRewardBean {
    public int amount;
}

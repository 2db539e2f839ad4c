package com.obvadex.mine.bean;

import com.obvadex.common.contract.BaseCustomViewModel;

/**
 * The user's balance: gold (currentScore) and the cash it is worth (money).
 */
public class QueryBean extends BaseCustomViewModel {
    private int currentScore;
    private double money;

    public int getCurrentScore() {
        return currentScore;
    }

    public double getMoney() {
        return money;
    }
}

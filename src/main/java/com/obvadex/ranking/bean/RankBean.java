package com.obvadex.ranking.bean;

import com.obvadex.common.contract.BaseCustomViewModel;

/**
 * Yesterday's ranking red packet (wall/v2/aliveness/open): the issue (empty when there is none to
 * claim), its money, the place reached (nth) and a hint line.
 */
public class RankBean extends BaseCustomViewModel {
    private String issue;
    private double money;
    private int nth;
    private String hintStr;

    public String getIssue() {
        return issue;
    }

    public double getMoney() {
        return money;
    }

    public int getNth() {
        return nth;
    }

    public String getHintStr() {
        return hintStr;
    }
}

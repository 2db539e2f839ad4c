package com.obvadex.ranking.bean;

import com.obvadex.common.contract.BaseCustomViewModel;
import com.obvadex.ranking.R;

/**
 * A row of the activity ranking (wall/v2/aliveness/list): the place (id, and rank as shown, e.g.
 * "999+"), the player, today's answers (qaNum) and the money the place pays.
 */
public class RankingBean extends BaseCustomViewModel {
    private int id;
    private String rank;
    private String nickname;
    private String avatar;
    private int qaNum;
    private double money;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRank() {
        return rank;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getQaNum() {
        return qaNum;
    }

    public void setQaNum(int qaNum) {
        this.qaNum = qaNum;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    /**
     * The medal behind the first three places; 0 (none) below them.
     */
    public int getRankingBg() {
        switch (id) {
            case 1:
                return R.drawable.ranking_medal_first;
            case 2:
                return R.drawable.ranking_medal_second;
            case 3:
                return R.drawable.ranking_medal_third;
            default:
                return 0;
        }
    }
}

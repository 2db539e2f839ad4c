package com.obvadex.ranking.bean;

import java.util.List;

/**
 * The ranking of a day: the user's own row (profile) and the list.
 */
public class RankingListBean {
    private RankingBean profile;
    private List<RankingBean> list;

    public RankingBean getProfile() {
        return profile;
    }

    public List<RankingBean> getList() {
        return list;
    }
}

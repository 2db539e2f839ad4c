/*
 * Builds the ranking endpoint URLs by appending fixed paths to the award host from BuildConfig.
 */
package com.obvadex.ranking.api;

import com.obvadex.ranking.BuildConfig;

public class RankingApi {

    /**
     * All three endpoints share this prefix, so changing HTTP_AWARD moves them together.
     */
    private static final String RANK_CONFIG = BuildConfig.HTTP_AWARD;

    //查询昨日是否有领取的排行榜红包
    public static final String RANK_CHECK_YESTERDAY_AWARD = RANK_CONFIG + "wall/v2/aliveness/open";

    //查询排行榜
    public static final String RANKING_LIST = RANK_CONFIG + "wall/v2/aliveness/list";

    //领取排行榜
    public static final String RANK_AWARD = RANK_CONFIG + "wall/v2/aliveness/pay";
}

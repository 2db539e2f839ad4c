/*
 * Persists through SPUtils the time yesterday's ranking reward was last recorded and a claimed
 * flag, behind one shared instance. Callers write both together, and RankProvider reads both to
 * decide whether to ask the server again.
 */
package com.obvadex.ranking.manager;

import com.obvadex.utilslibrary.utils.SPUtils;

public class RankDataSupply {

    private final String RANK_GET_YESTERDAY_AWARD_TIME = "rank_yesterday_award_time";

    private final String RANK_GET_YESTERDAY_AWARD_STATUS = "rank_yesterday_award_status";

    private RankDataSupply() {

    }

    public static RankDataSupply getInstance() {
        return Holder.sInstance;
    }

    private static final class Holder {
        private static final RankDataSupply sInstance = new RankDataSupply();
    }

    /**
     * 设置领取昨日奖励的时间
     */
    public void setGetYesterdayAwardTime() {
        SPUtils.setInformain(RANK_GET_YESTERDAY_AWARD_TIME, System.currentTimeMillis());
    }

    /**
     * Yields 0 until a time is first stored, which RankProvider reads as never recorded.
     */
    public long getGetYesterdayAwardTime() {
        return SPUtils.getLongInformain(RANK_GET_YESTERDAY_AWARD_TIME, 0L);
    }

    public void setRankGetYesterdayAwardStatus(boolean status) {
        SPUtils.setInformain(RANK_GET_YESTERDAY_AWARD_STATUS, status);
    }

    public boolean getRankGetYesterdayAwardStatus() {
        return SPUtils.getInformain(RANK_GET_YESTERDAY_AWARD_STATUS, false);
    }
}

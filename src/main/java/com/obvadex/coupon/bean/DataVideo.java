package com.obvadex.coupon.bean;

import com.obvadex.common.contract.BaseCustomViewModel;

/**
 * An activity row of the coupon centre: type 1 a reward video (claimable after second seconds),
 * 2 the voice red packet, 5 and 6 close the page; status 1 can be claimed, 2 is used up today;
 * already of need done today.
 */
public class DataVideo extends BaseCustomViewModel {
    public int type;
    public int status;
    public int second;
    public int already;
    public int need;
    public String title;
    public String titleHint;
    public String logo;

    /**
     * The title with today's progress, e.g. "看视频领提现券(1/5)".
     */
    public String getTitleStr() {
        return String.format("%s(%s/%s)", title, already, need);
    }
}

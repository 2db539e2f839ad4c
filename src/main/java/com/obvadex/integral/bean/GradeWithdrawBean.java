package com.obvadex.integral.bean;

import java.util.List;

/**
 * The tiered withdraw (wall/v2/deposit/list): the coupons held and the tiers.
 */
public class GradeWithdrawBean {
    public int ticket;
    public List<TaskBean> task;

    /**
     * A tier: status 1 locked, 2 collecting, 3 can be withdrawn, 4 withdrawn.
     */
    public static class TaskBean {
        public int id;
        public String money;
        public int already;
        public int target;
        public String unlockText;
        public int status;
    }
}

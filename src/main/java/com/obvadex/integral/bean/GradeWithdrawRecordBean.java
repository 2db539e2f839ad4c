package com.obvadex.integral.bean;

/**
 * A tiered withdraw made (wall/v2/deposit/detail); status 1 is under review, reason the words shown.
 */
public class GradeWithdrawRecordBean {
    public String money;
    public String date_time;
    public int status;
    public String reason;
}

/*
 * Holds the request URL constants for the cash feature: quick pay home, pay list, withdraw list,
 * balance list and detail, pay state and video upload. Each one appends a path to one shared base
 * prefix.
 */
package com.obvadex.cash.api;

/**
 * Holds only static constants, so changing the base prefix moves every endpoint at once.
 */
public class CashApi {
    /**
     * 子域名配置
     */
    private static final String CASH_CONFIG = "https://award.example/";

    /**
     * 提现首页接口
     */
    public static final String CASH_PAY = CASH_CONFIG + "wall/v2/quickpay";
    /**
     * 获取提现列表的接口
     */
    public static final String CASH_PAY_HUB = CASH_CONFIG + "wall/v2/payhub";
    /**
     * 极速提现接口
     */
    public static final String CASH_QUICK_LIST = CASH_CONFIG + "wall/v2/withdraw/list";
    /**
     * 获取余额明细
     */
    public static final String CASH_BALANCE_LIST = CASH_CONFIG + "qa/v2/balance/list";

    /**
     * 获取提现记录
     */
    public static final String CASH_BALANCE_RECORD = CASH_CONFIG + "qa/v2/balance/detail";


    /**
     * 获取支付状态
     */
    public static final String CASH_PAY_STATE = CASH_CONFIG + "qa/v2/pay/state";

    /**
     * 上传视频
     */
    public static final String CASH_UPLOAD_VIDEO = CASH_CONFIG + "wall/v2/upload/video";
}

package com.obvadex.game.api;

/**
 * 调用说明
 */
public class GameHomeApi {
    /**
     * 请求域名
     */
    private final static String DOU_BASE_HTTP = "https://stage.example/";

    /**
     * 获取活动列表
     */
    public final static String GET_ACTION_LIST = "https://config.example/rule/v1/calculate/hlmyt-actListConfig-prod";

    /**
     * 调用游戏提现
     */
    public final static String GAME_GET_UNITY_RED_PACKET = "https://reward.example/wall/v1/drawGold";


    /**
     * 调用游戏提现记录
     */
    public final static String GAME_GET_UNITY_RED_PACKET_VALUE = "https://reward.example/wall/v1/getGold";


    /**
     * 捞金-获取接口
     * 获取关卡数据
     */
    public final static String DOU_GET_LEVEL_DATA = DOU_BASE_HTTP + "spin/get_stage";

    /**
     * 捞金-获取接口
     * 进行开宝箱
     */
    public final static String DOU_OPEN_TREASURE = DOU_BASE_HTTP + "spin/open_box";

    /**
     * 捞金-获取接口
     * 更新关卡
     */
    public final static String DOU_UPDATE_LEVEL = DOU_BASE_HTTP + "spin/update_user_stage";

    /**
     * 捞金-获取接口
     * 领取关卡通关的奖励，
     */
    public final static String DOU_GET_PASS_REWARD = DOU_BASE_HTTP + "spin/double_gold_coins";

    /**
     * 捞金-获取券
     */
    public final static String DOU_GET_COUPON = "https://reward.example/wall/v2/drawTicket";

    /**
     * 捞金-检查是否有券
     */
    public final static String DOU_HAS_COUPON = "https://reward.example/wall/v2/hasTicket";

    /**
     * 捞金-领取账户信息
     */
    public final static String DOU_GET_USER_ACCOUNT = "https://reward.example/wall/v2/getUserAttach";

}

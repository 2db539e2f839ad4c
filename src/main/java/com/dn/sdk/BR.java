/*
 * Holds int ids for bindable property names, numbered 0 to 66 without gaps in character-code
 * order, with _all fixed at 0. Every name and value here equals its counterpart in
 * com.chad.library.BR, so an id taken from either class names the same property in the other.
 */
package com.dn.sdk;

/**
 * The values are compile-time constants, so code that reads them keeps the literal number;
 * changing an id means rebuilding every class that reads it and keeping com.chad.library.BR in
 * step.
 */
public class BR {
    /**
     * _all sits at 0 before all property names; each later name's id is its position in the sorted
     * list.
     */
    public static final int _all = 0;

    public static final int action = 1;

    public static final int apk_url = 2;

    public static final int balanceBean = 3;

    public static final int bean = 4;

    public static final int bonusBean = 5;

    public static final int cacheBean = 6;

    public static final int cacheValue = 7;

    public static final int cashStateBean = 8;

    public static final int channel = 9;

    public static final int clickProxy = 10;

    public static final int couponBean = 11;

    public static final int day = 12;

    public static final int days = 13;

    public static final int force_upgrade = 14;

    public static final int headImg = 15;

    public static final int icon = 16;

    public static final int id = 17;

    public static final int inviteCode = 18;

    public static final int isOk = 19;

    public static final int isOpen = 20;

    public static final int isShowCashView = 21;

    /**
     * Uppercase V sorts before the underscore, so isVoluntarily (22) comes just ahead of
     * is_doubled (23) and is_sign (24).
     */
    public static final int isVoluntarily = 22;

    public static final int is_doubled = 23;

    public static final int is_sign = 24;

    public static final int itemBean = 25;

    public static final int listener = 26;

    public static final int mobile = 27;

    public static final int money = 28;

    public static final int multiple = 29;

    public static final int name = 30;

    public static final int okHint = 31;

    public static final int okName = 32;

    public static final int openId = 33;

    public static final int package_name = 34;

    public static final int progress = 35;

    public static final int progressStr = 36;

    public static final int progressText = 37;

    public static final int query = 38;

    public static final int rankBean = 39;

    public static final int rankingBean = 40;

    public static final int recordBean = 41;

    public static final int redNumb = 42;

    public static final int redPacketBean = 43;

    public static final int remind = 44;

    public static final int score = 45;

    public static final int signBean = 46;

    public static final int signItemBean = 47;

    public static final int sign_body = 48;

    public static final int sign_title = 49;

    public static final int stateBean = 50;

    public static final int status = 51;

    public static final int sum = 52;

    public static final int switchs = 53;

    public static final int title = 54;

    public static final int titleName = 55;

    public static final int total = 56;

    public static final int updataBean = 57;

    public static final int upgrade_info = 58;

    public static final int user = 59;

    public static final int userAccount = 60;

    public static final int userInfoBean = 61;

    public static final int userName = 62;

    public static final int version_code = 63;

    public static final int viewModel = 64;

    public static final int vm = 65;

    /**
     * Last name in the order, so 66 marks the top of the range; a name that sorts earlier would
     * push it to 67.
     */
    public static final int withdrawBean = 66;
}

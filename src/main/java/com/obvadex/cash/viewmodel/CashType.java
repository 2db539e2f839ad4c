package com.obvadex.cash.viewmodel;

/**
 * Result codes of the pay services (quickpay, payhub) with the text and button label of the dialog
 * each one shows. 101 and 201 lead elsewhere (WeChat binding, the invite dialog).
 */
public enum CashType {
    TYPE_0(0, "提现申请成功，预计1-3个工作日到账", "继续赚钱"),
    TYPE_101(101, "请先绑定微信", "去绑定"),
    TYPE_102(102, "提现审核中，预计\n1-3个工作日到账", "我知道了"),
    TYPE_104(104, "当前金币不足，请参与更多活动\n赚取金币", "去赚金币"),
    TYPE_106(106, "等级或观看视频次数未达到提现要求", "去完成"),
    TYPE_113(113, "今日提现次数已用完，\n请明日再来", "我知道了"),
    TYPE_201(201, "邀请好友可全额提现", "去邀请");

    private final int CODE;
    private final String MSG;
    private final String okName;

    CashType(int code, String msg, String okName) {
        this.CODE = code;
        this.MSG = msg;
        this.okName = okName;
    }

    /** Kotlin callers read it as the property {@code code}. */
    public int getCODE() {
        return CODE;
    }

    public String getMSG() {
        return MSG;
    }

    public String getOkName() {
        return okName;
    }
}

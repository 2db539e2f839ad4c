/*
 * Holds integer codes for the kinds of withdrawal request; QuickCashViewModel passes QUICK_CASH as
 * the type argument to the onCashPay route.
 */
package com.obvadex.cash.viewmodel

object CashRequestType {
    /**
     * 红包余额提现
     */
    const val BALANCE_CASH = 1

    /***
     * 问答红包提现
     */
    const val QUESTION_CASH = 2

    /***
     * 快速提现
     */
    const val QUICK_CASH = 3

    /***
     * 排行榜红包提现
     */
    const val RANKING_CASH = 4

    /***
     * 邀请好友提现
     */
    const val INVITE_CASH = 5
}

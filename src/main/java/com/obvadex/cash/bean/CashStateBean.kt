/*
 * Payment-state result parsed by Gson: SerializedName maps the snake_case JSON keys onto the
 * camelCase friend and money fields, and activity is transient, so Gson neither reads nor writes
 * it.
 */
package com.obvadex.cash.bean

import androidx.fragment.app.FragmentActivity
import com.google.gson.annotations.SerializedName

class CashStateBean {
    var id = 0
    var type = 0
    var money = 0.0
    var discount = 0f

    @SerializedName(value = "normal_friend")
    var normalFriend = 0

    @SerializedName(value = "actual_friend")
    var actualFriend = 0

    @SerializedName(value = "normal_money")
    var normalMoney = 0.0

    @SerializedName(value = "actual_money")
    var actualMoney = 0.0
    @Transient
    var activity: FragmentActivity? = null
}

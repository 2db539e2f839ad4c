/*
 * Cash record row data for the binding; getStatusColor maps status 1 and status 3 to their own
 * colors, and every other status, including the default 0, to gray #666666.
 */
package com.obvadex.cash.bean

import android.graphics.Color
import com.obvadex.common.contract.BaseCustomViewModel

class CashRecordBean : BaseCustomViewModel() {
    var pic = ""
    var title = ""
    var date = ""
    var money = ""
    var desc = ""

    var status = 0

    fun getStatusColor(): Int {
        val color = when (status) {
            1 -> {
                "#FA4738"
            }
            3 -> {
                "#0CB340"
            }
            else -> {
                "#666666"
            }
        }
        return Color.parseColor(color)
    }
}

/*
 * Registers an ARouter provider whose init delegates setup to ThreeRedCommInit and whose routed
 * method passes a possibly null FragmentActivity to ThreeRedCommInit.openRed.
 */
package com.obvadex.threered.provider

import android.content.Context
import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.dn.drouter.annotation.DNMethodRoute
import com.obvadex.threered.ThreeRedCommInit

@Keep
@Route(path = "/voiceRed/vioceRedPacket")
class ThreeRedProvider : IProvider {
    override fun init(context: Context?) {
        //初始化OAID
        ThreeRedCommInit.setOaid()
    }

    // 定义一个名为showIntegralDialog的公共函数，接收一个名为activity的FragmentActivity类型参数
    @DNMethodRoute("/voiceRed/signShowDialog")
    fun showIntegralDialog(activity: FragmentActivity?) {
        // 调用ThreeRedCommInit的openRed方法，传入参数activity
        ThreeRedCommInit.openRed(activity)
    }
}

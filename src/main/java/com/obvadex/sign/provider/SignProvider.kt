/*
 * Exposes the sign-in dialog to other modules. ARouter registers this provider under
 * /sign/signDay, and the DNMethodRoute path lets callers open SignDialog for a given activity.
 * @Keep stops the class being stripped or renamed when the app is shrunk.
 */
package com.obvadex.sign.provider

import android.content.Context

import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.dn.drouter.annotation.DNMethodRoute
import com.obvadex.sign.ui.SignDialog

@Route(path = "/sign/signDay")
@Keep
class SignProvider : IProvider {
    override fun init(context: Context?) {}

    @DNMethodRoute("/sign/signShowDialog")
    fun showIntegralDialog(activity: FragmentActivity?) {
        SignDialog.showDialog(activity)
    }
}

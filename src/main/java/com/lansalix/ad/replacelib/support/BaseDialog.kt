/*
 * Base for dialogs whose subclasses supply a layout id and a view setup. onCreate sets that layout
 * before calling initViews, so the views already exist when initViews runs.
 */
package com.lansalix.ad.replacelib.support

import android.app.Dialog
import android.content.Context
import android.os.Bundle

abstract class BaseDialog(
    context: Context,
    themeResId: Int
) : Dialog(context, themeResId) {
    abstract fun getLayoutId(): Int
    abstract fun initViews()
    fun lockDialog() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initViews()
    }
}

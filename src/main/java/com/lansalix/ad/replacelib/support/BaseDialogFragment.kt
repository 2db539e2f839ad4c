/*
 * Base DialogFragment that fixes a lifecycle for its subclasses. onAttach keeps the host Activity,
 * and onCreateView inflates the getLayoutId layout with no title bar. onViewCreated hands the view
 * to initViews, onStart makes the window background transparent, and onDestroyView calls the
 * release hook.
 */
package com.lansalix.ad.replacelib.support

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment

abstract class BaseDialogFragment : DialogFragment() {
    /**
     * Set in onAttach. Reading it before attach throws, and a host Context that is not an Activity
     * makes the cast fail.
     */
    lateinit var mAttachActivity: Activity
    abstract fun getLayoutId(): Int
    abstract fun initViews(view: View)
    open fun release() {}
    /**
     * Each call is null-safe, so calling this before the dialog exists does nothing.
     */
    fun configureDialog() {
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        // Consume the back key so the dialog cannot be dismissed with it
        dialog?.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mAttachActivity = context as Activity
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        // The title feature has to be requested before any content is put on the dialog's window,
        // which is why it happens here rather than later.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // attachToRoot is false because the fragment framework adds the returned view itself.
        return layoutInflater.inflate(getLayoutId(), viewGroup, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        release()
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        initViews(view)
    }
}

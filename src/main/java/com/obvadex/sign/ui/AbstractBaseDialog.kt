/*
 * Builds the content view for dialog fragments and applies the outside-touch and back-key
 * dismissal flags to the dialog first. Subclasses supply layoutId, both flags, isUseDataBinding
 * and initView. initView runs only after rootView, and dataBinding when it is used, have been set.
 */
package com.obvadex.sign.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.obvadex.base.fragmentdialog.AbstractFragmentDialog

abstract class AbstractBaseDialog<T : ViewDataBinding> : AbstractFragmentDialog<T>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 触摸外部是否消失
        dialog?.setCanceledOnTouchOutside(dismissOnTouchOutside)
        // 监听返回键
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Returning false lets the dialog handle the back key and dismiss, after the
                // pre-dismiss hook runs. Returning true consumes the key, so the dialog stays
                // open.
                if (dismissOnBackPressed) {
                    onBackPressDismissBefore()
                    return@setOnKeyListener false
                }
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
        if (isUseDataBinding()) {
            dataBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
            rootView = dataBinding?.root
        } else {
            rootView = inflater.inflate(layoutId, container)
        }
        rootView.bringToFront()
        initView()
        return rootView
    }
}

/*
 * Base for the ranking dialogs. It applies the two dismissal flags passed to the constructor to
 * the underlying dialog, inflates the layout either through data binding or directly, then calls
 * initView once the root view exists.
 */
package com.obvadex.ranking.widgets;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;

/**
 * <p>fragmentation 对话框</p>
 *
 */
public abstract class AbstractBaseContentDialog<T extends ViewDataBinding> extends AbstractFragmentDialog<T> {
    public AbstractBaseContentDialog(boolean dismissOnBackPressed, boolean dismissOnTouchOutside) {
        super(dismissOnBackPressed, dismissOnTouchOutside);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //点击外部是否可以被收起
        getDialog().setCanceledOnTouchOutside(dismissOnTouchOutside);
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // 不允许返回键关闭时拦截返回事件
                if (dismissOnBackPressed) {
                    onBackPressDismissBefore();
                }
                // Returning true consumes the back key, so with dismissOnBackPressed false the
                // dialog stays open. With true, the hook runs and the default handling then closes
                // the dialog.
                return !dismissOnBackPressed;
            }
            return false;
        });
        //获取布局文件
        if (isUseDataBinding()) {
            dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            rootView = dataBinding.getRoot();
        } else {
            rootView = inflater.inflate(getLayoutId(), container);
        }

        rootView.bringToFront();
        // Runs after dataBinding and rootView are set, which is why subclasses can use them inside
        // initView.
        initView();
        return rootView;
    }
}

package com.obvadex.base.fragmentdialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

/**
 * A full-window dialog page: its layout (through data binding or not) over a transparent window,
 * dimmed behind when backgroundDim is set. Back and outside touches close it only when allowed.
 */
public abstract class AbstractFragmentDialog<T extends ViewDataBinding> extends DialogFragment {
    protected T dataBinding;
    protected View rootView;
    protected boolean dismissOnBackPressed = true;
    protected boolean dismissOnTouchOutside = true;
    protected boolean backgroundDim = true;
    protected SureListener sureListener;

    public AbstractFragmentDialog() {
    }

    public AbstractFragmentDialog(boolean dismissOnBackPressed, boolean dismissOnTouchOutside) {
        this.dismissOnBackPressed = dismissOnBackPressed;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
            dialog.setOnKeyListener((d, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (dismissOnBackPressed) {
                        onBackPressDismissBefore();
                    }
                    return !dismissOnBackPressed;
                }
                return keyCode == KeyEvent.KEYCODE_BACK && !dismissOnBackPressed;
            });
        }
        if (isUseDataBinding()) {
            dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            rootView = dataBinding.getRoot();
        } else {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        initView();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        if (backgroundDim) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.6f);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract boolean isUseDataBinding();

    /**
     * Runs before a back press closes the dialog.
     */
    public void onBackPressDismissBefore() {
    }

    public void disMissDialog() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    public interface CancelListener {
        void onCancel();
    }

    public interface SureListener {
        void onSure();
    }
}

package com.obvadex.base.fragmentdialog;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obvadex.base.R;

/**
 * A small "working…" box: a spinner and a line of text on a coloured panel; back does not close it.
 */
public class LoadingHintDialog extends AbstractFragmentDialog<ViewDataBinding> {
    private int backGroundColor = Color.parseColor("#99000000");
    private String description;

    public LoadingHintDialog() {
        super(false, false);
    }

    public LoadingHintDialog setBackGroundColor(int color) {
        this.backGroundColor = color;
        return this;
    }

    public LoadingHintDialog setBackgroundDim(boolean dim) {
        this.backgroundDim = dim;
        return this;
    }

    public LoadingHintDialog setDescription(String description) {
        this.description = description;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_dialog_loading_hint;
    }

    @Override
    protected void initView() {
        rootView.findViewById(R.id.ll_loading_hint).setBackgroundColor(backGroundColor);
        TextView tv = rootView.findViewById(R.id.tv_loading_hint);
        if (!TextUtils.isEmpty(description)) {
            tv.setText(description);
        }
    }

    @Override
    protected boolean isUseDataBinding() {
        return false;
    }
}

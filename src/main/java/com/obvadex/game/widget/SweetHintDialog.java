/*
 * Shows a tip dialog whose only behavior is closing when ivClose is tapped. showDialog does
 * nothing for a null or finishing activity; otherwise it adds the dialog under the tag "sweetHint"
 * with commitAllowingStateLoss.
 */
package com.obvadex.game.widget;

import androidx.fragment.app.FragmentActivity;

import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.game.R;
import com.obvadex.game.databinding.GameDialogSweetHintBinding;

/**
 * <p>
 * 温馨提示弹窗
 */
public class SweetHintDialog extends AbstractFragmentDialog<GameDialogSweetHintBinding> {
    public static void showDialog(FragmentActivity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        SweetHintDialog dialog = new SweetHintDialog();
        activity.getSupportFragmentManager()
                .beginTransaction()
                .add(dialog, "sweetHint")
                .commitAllowingStateLoss();
    }

    public SweetHintDialog() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.game_dialog_sweet_hint;
    }

    @Override
    protected void initView() {
        // Closing is the only action; no listener is told.
        dataBinding.ivClose.setOnClickListener(v -> disMissDialog());
    }

    @Override
    protected boolean isUseDataBinding() {
        return true;
    }
}

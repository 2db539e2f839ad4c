/*
 * Shows a level-failed notice whose next button only dismisses it.
 */
package com.obvadex.game.widget;

import androidx.fragment.app.FragmentActivity;

import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.game.R;
import com.obvadex.game.databinding.GameDialogPassFailBinding;

public class PassFailDialog extends AbstractFragmentDialog<GameDialogPassFailBinding> {


    public static void showDialog(FragmentActivity activity) {
        // Skips a null or finishing activity. The dialog is added by tag with
        // commitAllowingStateLoss, so it can be committed after state is saved and may then be
        // lost on restore.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        PassFailDialog dialog = new PassFailDialog();
        activity.getSupportFragmentManager().beginTransaction().add(dialog, "passFaile").commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.game_dialog_pass_fail;
    }

    @Override
    protected void initView() {
        dataBinding.tvNext.setOnClickListener(v -> disMissDialog());
    }

    @Override
    protected boolean isUseDataBinding() {
        return true;
    }
}

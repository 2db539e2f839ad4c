/*
 * Shows a notice dialog with a close icon and a button that leads to the withdraw screen.
 * showDialog adds it through the activity's fragment manager.
 */
package com.obvadex.game.widget;

import androidx.fragment.app.FragmentActivity;

import com.dn.drouter.ARouteHelper;
import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.game.R;
import com.obvadex.game.databinding.GameDialogWithdrawNotifyBinding;

public class DouWithdrawNotifyDialog extends AbstractFragmentDialog<GameDialogWithdrawNotifyBinding> {

    private CancelListener cancelListener;

    /**
     * Does nothing if the activity is null or finishing. commitAllowingStateLoss lets the dialog
     * be added even after the activity's state has been saved, though that addition can then be
     * lost on restore.
     */
    public static void showDialog(FragmentActivity activity, CancelListener cancelListener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        DouWithdrawNotifyDialog dialog = new DouWithdrawNotifyDialog();
        dialog.setCancelListener(cancelListener);
        activity.getSupportFragmentManager().beginTransaction()
                .add(dialog, "douWithdrawNotifyDialog").commitAllowingStateLoss();
    }

    public DouWithdrawNotifyDialog() {
        super(false, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.game_dialog_withdraw_notify;
    }

    @Override
    protected void initView() {
        // Only closing reports to the listener; the withdraw button below navigates and dismisses
        // without calling it.
        dataBinding.ivClose.setOnClickListener(v -> {
            if (this.cancelListener != null) {
                this.cancelListener.onCancel();
            }
            disMissDialog();
        });

        dataBinding.tvBtn.setOnClickListener(v -> {
            ARouteHelper.routeSkip("/cash/gradeWithdrawActivity");
            disMissDialog();
        });
    }

    @Override
    protected boolean isUseDataBinding() {
        return true;
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

}

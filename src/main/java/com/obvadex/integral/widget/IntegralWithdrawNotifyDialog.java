/*
 * Shows a prompt once withdrawal conditions are met. It has a close icon and a button that routes
 * to /cash/gradeWithdrawActivity. Unlike the marquee dialogs it has no time guard, so each call
 * with a live activity adds another instance.
 */
package com.obvadex.integral.widget;

import androidx.fragment.app.FragmentActivity;

import com.dn.drouter.ARouteHelper;
import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.integral.R;
import com.obvadex.integral.databinding.IntegralDialogWithdrawNotifyBinding;

/**
 * 达到提现条件弹窗
 */
public class IntegralWithdrawNotifyDialog extends AbstractFragmentDialog<IntegralDialogWithdrawNotifyBinding> {

    public IntegralWithdrawNotifyDialog() {
        super(false, false);
    }

    public static void showDialog(FragmentActivity activity) {
        if (activity != null && !activity.isFinishing()) {
            IntegralWithdrawNotifyDialog dialog = new IntegralWithdrawNotifyDialog();
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .add(dialog, "integralWithdrawNotifyDialog")
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.integral_dialog_withdraw_notify;
    }

    @Override
    protected void initView() {


        dataBinding.ivClose.setOnClickListener(v -> {
            disMissDialog();
        });
        // Routing is requested before dismissing, so the dialog closes only after the target
        // screen has been asked for.
        dataBinding.tvBtn.setOnClickListener(v -> {
            ARouteHelper.routeSkip("/cash/gradeWithdrawActivity");
            disMissDialog();
        });
    }


    @Override
    protected boolean isUseDataBinding() {
        return true;
    }
}

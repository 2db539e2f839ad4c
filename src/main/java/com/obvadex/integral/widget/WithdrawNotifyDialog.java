/*
 * Shows a withdrawal notice whose button text and action depend on a result code passed in by the
 * caller. Code 201 hands control back through SureListener and closes the dialog. Every other code
 * asks MainActivity, through ARouteHelper, to run onHomeItemView and then finishes the host
 * activity. The code, description and listener are set on the instance before it is added, and
 * initView reads them.
 */
package com.obvadex.integral.widget;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.dn.drouter.ARouteHelper;
import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.integral.R;
import com.obvadex.integral.databinding.CashDialogWithdrawNotifyBinding;

/**
 * 提现提示弹窗
 */
public class WithdrawNotifyDialog extends AbstractFragmentDialog<CashDialogWithdrawNotifyBinding> {

    private String desc;
    private int code;
    private SureListener sureListener;

    public WithdrawNotifyDialog() {
        super(false, false);
    }

    public static void showDialog(FragmentActivity activity
            , int code, String desc, SureListener sureListener) {
        if (activity != null && !activity.isFinishing()) {
            WithdrawNotifyDialog dialog = new WithdrawNotifyDialog();
            dialog.setCode(code);
            dialog.setDesc(desc);
            dialog.setSureListener(sureListener);
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .add(dialog, "withdrawNotifyDialog")
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cash_dialog_withdraw_notify;
    }

    @Override
    protected void initView() {
        dataBinding.ivClose.setOnClickListener(v -> {
            disMissDialog();
        });
        dataBinding.tvDesc.setText(desc);
        // Only 201 and 104 change the button text; any other code keeps the text from the layout.
        switch (code) {
            case 201:
                dataBinding.tvBtn.setText("赚取提现券");
                break;
            case 104:
                dataBinding.tvBtn.setText("赚更多");
                break;
        }
        dataBinding.tvBtn.setOnClickListener(v -> {
            // The listener is optional: with a null listener, code 201 only dismisses.
            if (code == 201) {
                if (sureListener != null) {
                    sureListener.onSure();
                }
                disMissDialog();
            } else {
                // Codes other than 201, 104 included, do not dismiss; finishing the host activity
                // removes the dialog along with it.
                ARouteHelper.invoke("com.obvadex.main.ui.MainActivity", "onHomeItemView");
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setSureListener(SureListener sureListener) {
        this.sureListener = sureListener;
    }

    @Override
    protected boolean isUseDataBinding() {
        return true;
    }


}

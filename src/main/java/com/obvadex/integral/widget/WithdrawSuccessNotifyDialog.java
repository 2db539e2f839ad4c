/*
 * Shows a withdrawal success notice with the amount highlighted. showDialog stores the amount
 * string; initView wires three buttons and then builds a styled description. The close icon and
 * the left button only dismiss. The right button asks MainActivity, through ARouteHelper, to run
 * onWelfareItemView and then finishes the host activity.
 */
package com.obvadex.integral.widget;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import androidx.fragment.app.FragmentActivity;

import com.dn.drouter.ARouteHelper;
import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.common.utils.DensityUtils;
import com.obvadex.integral.R;
import com.obvadex.integral.databinding.CashDialogWithdrawSucessNotifyBinding;
import com.obvadex.utilslibrary.base.UtilsConfig;

/**
 * 提现成功弹窗
 */
public class WithdrawSuccessNotifyDialog extends AbstractFragmentDialog<CashDialogWithdrawSucessNotifyBinding> {

    /**
     * Amount as display text, for example "0.3". A null or empty value leaves the description as
     * the layout sets it.
     */
    private String money;

    public WithdrawSuccessNotifyDialog() {
        super(false, false);
    }

    public static void showDialog(FragmentActivity activity, String money) {
        if (activity != null && !activity.isFinishing()) {
            WithdrawSuccessNotifyDialog dialog = new WithdrawSuccessNotifyDialog();
            dialog.setMoney(money);
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .add(dialog, "withdrawNotifyDialog")
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cash_dialog_withdraw_sucess_notify;
    }

    @Override
    protected void initView() {
        dataBinding.ivClose.setOnClickListener(v -> {
            disMissDialog();
        });
        dataBinding.tvBtnLeft.setOnClickListener(v -> {
            disMissDialog();
        });
        dataBinding.tvBtnRight.setOnClickListener(v -> {
            // The activity is read before routing so it can be finished right after.
            Activity activity = getActivity();
            ARouteHelper.invoke("com.obvadex.main.ui.MainActivity", "onWelfareItemView");
            if (activity != null) {
                activity.finish();
            }

        });
        setSpan();
    }

    private void setSpan() {
        if (TextUtils.isEmpty(money)) {
            return;
        }
        String desc = String.format("恭喜获得%s元", money);
        // The amount is located by searching the formatted text. For money "0.3" the text is
        // 恭喜获得0.3元, the amount starts at index 4, and the spans cover indexes 4 to 7, end
        // exclusive.
        int index = desc.indexOf(money);
        if (index == -1) {
            return;
        }
        SpannableString spannableString = new SpannableString(desc);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at either
        // edge.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5639"))
                , index, index + money.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // AbsoluteSizeSpan is given pixels (its dip flag is false), so 36 sp is converted first
        // and the amount still scales with the user's font size.
        int size = DensityUtils.sp2px(UtilsConfig.getApplication(), 36f);
        spannableString.setSpan(new AbsoluteSizeSpan(size, false)
                , index, index + money.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        dataBinding.tvDesc.setText(spannableString);
    }


    public void setMoney(String money) {
        this.money = money;
    }

    @Override
    protected boolean isUseDataBinding() {
        return true;
    }
}

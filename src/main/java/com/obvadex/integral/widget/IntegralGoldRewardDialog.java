/*
 * Shows a short reward notice with a count and closes itself one second after setup. A type above
 * 0 shows the withdraw-coupon image and title; 0 or below shows the gold image and title. The
 * count is goldNum in both cases. showDialog does nothing if the activity is null or finishing.
 */
package com.obvadex.integral.widget;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.integral.R;
import com.obvadex.integral.databinding.IntegralDialogRewardGoldBinding;

public class IntegralGoldRewardDialog extends AbstractFragmentDialog<IntegralDialogRewardGoldBinding> {

    private int goldNum;
    private int type = 0;

    public IntegralGoldRewardDialog() {
        super(false, false);
        backgroundDim = false;
    }

    public static void showDialog(FragmentActivity activity, int goldNum) {
        showDialog(activity, goldNum, 0);
    }

    /**
     * Unlike the gift dialog, there is no time guard here, so each call adds its own dialog.
     * commitAllowingStateLoss lets the add go through even after the activity has saved its state.
     */
    public static void showDialog(FragmentActivity activity, int goldNum, int type) {
        //判断当前是否可以展示弹框
        if (activity == null || activity.isFinishing()) {
            return;
        }
        IntegralGoldRewardDialog fragmentDialog = new IntegralGoldRewardDialog()
                .setGoldNum(goldNum).setType(type);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(fragmentDialog, "goldRewardDialog").commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.integral_dialog_reward_gold;
    }

    @Override
    protected void initView() {
        // The auto-close is posted on the reward text view 1000 ms after setup and runs for either
        // type.
        dataBinding.tvReward.postDelayed(this::disMissDialog, 1 * 1000);
        if (type > 0) {
            dataBinding.logoView.setImageResource(R.drawable.integral_image_juan);
            dataBinding.titleView.setText("恭喜获得提现券！");
            dataBinding.tvReward.setText(String.format("%s劵", goldNum));
        } else {
            dataBinding.logoView.setImageResource(R.drawable.integral_icon_gold);
            dataBinding.titleView.setText("恭喜获得金币！");
            dataBinding.tvReward.setText(String.format("%s金币", goldNum));
        }
    }

    public IntegralGoldRewardDialog setGoldNum(int goldNum) {
        this.goldNum = goldNum;
        return this;
    }

    public IntegralGoldRewardDialog setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    protected boolean isUseDataBinding() {
        return true;
    }

}

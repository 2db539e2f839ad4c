/*
 * Shows a brief reward notice after a marquee draw claim. showDialog stores the amount and type on
 * a new instance; initView then renders them and closes the dialog after 1000 ms.
 */
package com.obvadex.integral.widget;

import androidx.fragment.app.FragmentActivity;

import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.integral.R;
import com.obvadex.integral.databinding.IntegralDialogMarqueeDrawRewardBinding;

/**
 * 跑马灯领取奖励弹窗
 */
public class IntegralMarqueeDrawRewardDialog extends AbstractFragmentDialog<IntegralDialogMarqueeDrawRewardBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.integral_dialog_marquee_draw_reward;
    }

    /**
     * This 5000 ms window is separate from the marquee dialog's. The time is stored after the
     * activity check, so a call with no live activity does not block the next 5 seconds.
     */
    private static long upShowDialogTime;

    public static void showDialog(FragmentActivity activity, int type, int goldNum) {
        if (System.currentTimeMillis() - upShowDialogTime < 5000) return;

        if (activity != null && !activity.isFinishing()) {
            upShowDialogTime = System.currentTimeMillis();
            IntegralMarqueeDrawRewardDialog dialog = new IntegralMarqueeDrawRewardDialog();
            // Reward and type are set before the fragment is added, because initView reads them.
            dialog.setReward(goldNum);
            dialog.setType(type);
            activity.getSupportFragmentManager().beginTransaction().add(dialog, "marqueeDrawRewardDialog")
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Amount shown as +reward; for example, 50 renders as +50.
     */
    private int reward;
    private int type;


    public IntegralMarqueeDrawRewardDialog() {
        super(false, false);
        backgroundDim = false;
    }

    @Override
    protected void initView() {
        // The auto-dismiss is posted first, so the 1000 ms delay runs from the moment initView is
        // called, not from when the texts are set.
        dataBinding.tvReward.postDelayed(() -> disMissDialog(), 1000);
        dataBinding.tvReward.setText("+" + reward);
        // Type 1 picks the gold icon and the 金币 label. Any other value, such as 2, picks the
        // coupon icon and 提现券.
        dataBinding.ivIcon.setImageResource(type == 1 ? R.drawable.integral_icon_gold3 : R.drawable.integral_icon_coupon2);
        dataBinding.tvDesc.setText(String.format("恭喜获得%s!", type == 1 ? "金币" : "提现券"));
        dataBinding.tvReward.setText("+" + reward);
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected boolean isUseDataBinding() {
        return true;
    }
}

/*
 * Shows the amount just won with a gold or withdraw-coupon icon, and loads a feed ad into
 * flContainer. showDialog sets reward and type before committing, so initView reads them when the
 * view is built.
 */
package com.obvadex.game.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.FragmentActivity;

import com.dn.sdk.AdLoadManager;
import com.dn.sdk.bean.RequestInfo;
import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.common.utils.DensityUtils;
import com.obvadex.game.R;
import com.obvadex.game.databinding.GameDialogCongratulationObtainBinding;
import com.obvadex.utilslibrary.utils.DeviceUtils;

public class OpenTreasureObtainDialog extends AbstractFragmentDialog<GameDialogCongratulationObtainBinding> {
    private int reward;
    private int type;


    public static void showDialog(FragmentActivity activity, int type, int reward) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        OpenTreasureObtainDialog dialog = new OpenTreasureObtainDialog();
        dialog.setReward(reward);
        dialog.setType(type);
        activity.getSupportFragmentManager().beginTransaction().add(dialog, "congratulationObtain").commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.game_dialog_congratulation_obtain;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    protected void initView() {
        dataBinding.ivClose.setOnClickListener(v -> disMissDialog());
        dataBinding.tvReward.setText(String.valueOf(reward));

        int idMap = R.mipmap.game_icon_gold;
        // Type 2 shows the withdraw coupon icon, and every other type falls back to gold.
        if (type == 2) {
            idMap = R.mipmap.game_icon_withdraw_coupon;
        }
        Drawable drawable = getResources().getDrawable(idMap);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; otherwise the icon would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        dataBinding.tvReward.setCompoundDrawables(drawable, null, null, null);
        // Both the close icon and this button only dismiss the dialog.
        dataBinding.flDoubleGet.setOnClickListener(v -> disMissDialog());

        loadAd();
    }

    private void loadAd() {
        Activity activity = getActivity();
        // Returns without an ad if the dialog is not attached to an activity.
        if(activity == null) {
            return;
        }
        // The request width is the screen width converted from pixels with px2dp, and it is sent
        // with a height of 0.
        float width = DensityUtils.px2dp(activity, DeviceUtils.getWidthPixels(activity));
        RequestInfo requestInfo = new RequestInfo("88127");
        requestInfo.width = width;
        requestInfo.height = 0.0F;
        requestInfo.container = dataBinding.flContainer;
        AdLoadManager.getInstance().loadNewsFeedTemplate(getActivity(), requestInfo, null);
    }

    @Override
    protected boolean isUseDataBinding() {
        return true;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public void setType(int type) {
        this.type = type;
    }
}

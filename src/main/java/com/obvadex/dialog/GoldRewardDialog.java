/*
 * Shows a short "+N 金币" gold reward notice without dimming the background, and closes it
 * automatically. showDialog ignores a null or finishing activity; otherwise it adds a new dialog
 * under the tag "goldRewardDialog".
 */
package com.obvadex.dialog;

import androidx.fragment.app.FragmentActivity;

import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.dialog.databinding.CommonDialogRewardGoldBinding;

public class GoldRewardDialog extends AbstractFragmentDialog<CommonDialogRewardGoldBinding> {

  private int goldNum;

  public  static void showDialog(FragmentActivity activity,int goldNum){

    if(activity==null||activity.isFinishing()){
      return;
    }

    GoldRewardDialog dialog=new GoldRewardDialog().setGoldNum(goldNum);

    activity.getSupportFragmentManager()
        .beginTransaction()
        .add(dialog,"goldRewardDialog")
        .commitAllowingStateLoss();


  }

  public GoldRewardDialog() {
    super(true,true);
    //背景不变暗
    this.backgroundDim=false;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.common_dialog_reward_gold;
  }

  @Override
  protected void initView() {

    // The dialog closes itself 1.5 s after initView, with no user action; the delay is posted
    // through tvReward's handler.
    dataBinding.tvReward.postDelayed(()->{
      disMissDialog();
    },1500);
    // Example: goldNum 30 shows "30金币".
    String text=goldNum+"金币";
    dataBinding.tvReward.setText(text);
  }

  public  GoldRewardDialog setGoldNum(int goldNum){

    this.goldNum=goldNum;
    return this;
  }

  @Override protected boolean isUseDataBinding() {
    return true;
  }
}

/*
 * Shows the "claim double reward" dialog. It displays the gold and coupon amounts, loads a feed ad
 * into adRelativeLayout and offers two actions. Tapping clDouble requests a rewarded video through
 * AdStartActivity, and tapping give-up reports the choice there; both then dismiss the dialog.
 * showDialog throttles display to once per 5 seconds for the whole process. The setters fill the
 * fields before the fragment is added, and initView then reads them. A 3-second CountDownTimer
 * keeps the give-up button hidden and disabled, and onDestroyView cancels the timer.
 */
package com.obvadex.dialog;

import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dn.sdk.AdLoadManager;
import com.dn.sdk.bean.RequestInfo;
import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.common.utils.DensityUtils;
import com.obvadex.dialog.databinding.CommonDoubleDialogBinding;
import com.obvadex.utilslibrary.base.UtilsConfig;
import com.obvadex.utilslibrary.utils.DeviceUtils;

public class DoubleDialog extends AbstractFragmentDialog<CommonDoubleDialogBinding> {

  private String money;
  private int couponNum;
  private int taskId;
  private int type;
  private String multiple;
  private String eventName;
  private FragmentActivity activity;

  private CountDownTimer countDownTimer;

  /**
   * Static, so it is shared by all instances: it holds the time of the last accepted showDialog
   * call and drives the 5-second throttle.
   */
  private static long upShowDialogTime = 0;

  /**
   * 领取双倍
   *
   * @param activity 弹出上下文
   * @param money 金币数量
   * @param couponNum 团圆券数量
   * @param taskId 任务id
   * @param type 奖励类型
   * @param multiple 倍数
   * @param eventName 事件名
   */
  public static void showDialog(FragmentActivity activity, String money, int couponNum
      , int taskId, int type, String multiple, String eventName) {

    // Example: if the last dialog was shown at t=0, a call at t=4999 ms is dropped and a call at
    // t=5000 ms goes through.
    if (System.currentTimeMillis() - upShowDialogTime < 5000) {
      return;
    }

    if (activity == null || activity.isFinishing()) {
      return;
    }
    // Set only after the activity check passes, so a call rejected for a finishing activity does
    // not open a throttle window.
    upShowDialogTime = System.currentTimeMillis();

    DoubleDialog dialog = new DoubleDialog().setCouponNum(couponNum)
        .setMoney(money)
        .setTaskId(taskId)
        .setType(type)
        .setMultiple(multiple)
        .setEventName(eventName)
        .setActivity(activity);

    // commitAllowingStateLoss lets the add go through even after the activity has saved its state;
    // the dialog may then not be restored.
    activity.getSupportFragmentManager()
        .beginTransaction()
        .add(dialog, "doubleDialog")
        .commitAllowingStateLoss();
  }

  @Override protected int getLayoutId() {
    return R.layout.common_double_dialog;
  }

  @Override protected void initView() {
    // Falls back to the host activity when setActivity was never called, because the ad load and
    // the click handlers need a non-null activity.
    if (activity == null) activity = getActivity();
    // A coupon count of zero hides both the coupon icon and its text, leaving only the gold line.
    if (couponNum == 0) {
      dataBinding.tvCouponNum.setVisibility(View.GONE);
      dataBinding.ivIconCoupon.setVisibility(View.GONE);
    } else {
      dataBinding.tvCouponNum.setText(String.format("+%s", couponNum));
    }

    dataBinding.tvMoney.setText(String.format("+%s金币", money));

    loadFeedTemplate();
  }

  /**
   * 拉取dialog广告
   */
  private void loadFeedTemplate() {

    float padding = DensityUtils.px2dp(UtilsConfig.getApplication(), DeviceUtils.getWidthPixels(activity)) - 60.0F;

    AdLoadManager.getInstance()
        .loadNewsFeedTemplate(activity, new RequestInfo("88127",
                padding,
                0f,
                dataBinding.adRelativeLayout
            )
            , null);

    // Give-up stays disabled until the countdown's onFinish enables it, so the user cannot skip
    // during the first 3 seconds.
    dataBinding.tvGiveUp.setEnabled(false);
    dataBinding.tvGiveUp.setOnClickListener(v -> {
      AdStartActivity.giveUpDouble(activity, money, couponNum, taskId, type, eventName);
      disMissDialog();
    });

    // Both handlers hand the same reward fields to AdStartActivity before dismissing, because the
    // fields are lost with the fragment.
    dataBinding.clDouble.setOnClickListener(v -> {
      AdStartActivity.onRequestVideo(activity, money, couponNum, taskId, type, eventName);
      disMissDialog();
    });

    setSpanMultiple();
    startCountDown();
  }

  /**
   * 设置不同字体样式的布局
   */
  private void setSpanMultiple() {
    // With no multiple set, tvAnswerDouble keeps whatever text the layout gives it.
    if (multiple == null) {
      return;
    }

    String textString = String.format("领取%s倍奖励", multiple);
    // Example: multiple "2" gives "领取2倍奖励"; start is 2, so the span covers index 2 to 3 and
    // enlarges only the digit to 21sp.
    int start = textString.indexOf(multiple);

    SpannableString span = new SpannableString(textString);
    span.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(getContext(), 21), false), start,
        start + multiple.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    dataBinding.tvAnswerDouble.setText(span);
  }

  public DoubleDialog setCouponNum(int couponNum) {
    this.couponNum = couponNum;
    return this;
  }

  public DoubleDialog setMoney(String money) {
    this.money = money;
    return this;
  }

  public DoubleDialog setTaskId(int taskId) {
    this.taskId = taskId;
    return this;
  }

  public DoubleDialog setType(int type) {
    this.type = type;
    return this;
  }

  public DoubleDialog setMultiple(String multiple) {
    this.multiple = multiple;
    return this;
  }

  public DoubleDialog setEventName(String eventName) {
    this.eventName = eventName;
    return this;
  }

  public DoubleDialog setActivity(FragmentActivity activity) {
    this.activity = activity;
    return this;
  }

  /**
   * 3s倒计时
   */
  private void startCountDown() {

    // Runs for 3000 ms with a tick every 1000 ms; the ticks keep give-up invisible and onFinish
    // reveals and enables it.
    countDownTimer = new CountDownTimer(3000, 1000) {
      @Override public void onTick(long millisUntilFinished) {
        // A tick can fire after the binding has been released, so it returns without touching the
        // views.
        if (dataBinding == null) {
          return;
        }
        dataBinding.tvGiveUp.setVisibility(View.INVISIBLE);
      }

      @Override public void onFinish() {
        dataBinding.tvGiveUp.setVisibility(View.VISIBLE);
        dataBinding.tvGiveUp.setText("放弃");
        dataBinding.tvGiveUp.setEnabled(true);
      }
    }.start();
  }

  @Override public void onDestroyView() {
    // Cancelled here so the timer's callbacks do not run against a destroyed view; the field is
    // cleared so it is not cancelled twice.
    if (countDownTimer != null) {
      countDownTimer.cancel();
      countDownTimer = null;
    }
    super.onDestroyView();
  }

  @Override protected boolean isUseDataBinding() {
    return true;
  }
}

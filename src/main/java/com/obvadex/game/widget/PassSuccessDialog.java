/*
 * Shows the level-cleared dialog. The static factory copies the gold, ticket flag, level and star
 * count into a new instance and adds it through the activity's fragment manager. initView then
 * reads those fields to build the view, so they must be set before the transaction commits. There
 * are two ways out. The "next" text appears after three seconds; it calls the cancel listener and
 * dismisses the dialog. The double-reward frame loads a rewarded video and calls the button
 * listener with true when the video closes.
 */
package com.obvadex.game.widget;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dn.sdk.listener.AdVideoListener;
import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.common.utils.DensityUtils;
import com.obvadex.game.R;
import com.obvadex.game.databinding.GameDialogPassSuccessBinding;
import com.obvadex.game.manager.AdManager;
import com.jakewharton.rxbinding4.view.RxView;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * <p>
 * 过关页
 */
public class PassSuccessDialog extends AbstractFragmentDialog<GameDialogPassSuccessBinding> {
    /**
     * Callback for the reward choice; in this class it is only invoked, with true, after a
     * rewarded video closes.
     */
    public interface DoubleButtonListener {
        /**
         * 获取奖励
         *
         * @param playVideo 是否播放视频
         */
        void onclick(boolean playVideo);
    }

    /**
     * Coin amount rendered as "×gold" in tvGold.
     */
    private int gold;
    private int currentLevel;
    /**
     * Controls only the coupon icon: VISIBLE when true, GONE when false.
     */
    private boolean hasTicket;
    /**
     * Selects the background image: 2 and 3 get their own image, and any other value keeps the
     * layout's default.
     */
    private int starNum;

    /**
     * Returns null and shows nothing when the activity is null or finishing, so callers must
     * null-check the result. commitAllowingStateLoss lets the add go through even after the
     * activity has saved its state, accepting that the dialog may be dropped on restore.
     */
    public static PassSuccessDialog showDialog(FragmentActivity activity, int gold, boolean hasTicket, int currentLevel, int starNum, DoubleButtonListener buttonListener, CancelListener cancelListener) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        PassSuccessDialog dialog = new PassSuccessDialog();
        dialog.setGold(gold);
        dialog.setHasTicket(hasTicket);
        dialog.setStarNum(starNum);
        dialog.setCurrentLevel(currentLevel);
        dialog.setCancelListener(cancelListener).setButtonListener(buttonListener);
        activity.getSupportFragmentManager()
                .beginTransaction()
                .add(dialog, "passSuccess")
                .commitAllowingStateLoss();

        return dialog;
    }

    public PassSuccessDialog() {
        super(false, false);
    }

    private CancelListener cancelListener;
    private DoubleButtonListener buttonListener;

    @Override
    protected int getLayoutId() {
        return R.layout.game_dialog_pass_success;
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void initView() {
        if (starNum == 2) {
            dataBinding.ivSuccessBg.setImageResource(R.mipmap.game_bg_pass_success2);
        } else if (starNum == 3) {
            dataBinding.ivSuccessBg.setImageResource(R.mipmap.game_bg_pass_success3);
        }
        // nextInt(22) yields 0 to 21, so the shown share is 75% to 96%; for example, 0 gives
        // "75%". A new value is drawn each time the view is built.
        int blindNum = new Random().nextInt(22) + 75;
        setBlindDesc(blindNum + "%");
        setLevel();
        // Starts hidden and is revealed by the delayed post below, so the player cannot leave
        // through "next" during the first 3000 ms.
        dataBinding.tvNext.setVisibility(View.INVISIBLE);
        dataBinding.tvNext.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            disMissDialog();
        });
        // %s prints the int in decimal; for example, gold 50 shows "×50".
        dataBinding.tvGold.setText(String.format("×%s", gold));

        dataBinding.ivCoupon.setVisibility(hasTicket ? View.VISIBLE : View.GONE);

        dataBinding.flDoubleGet.setOnClickListener(v -> {//视频翻倍
            if (sureListener != null) {
                sureListener.onSure();
            }
        });
        dataBinding.tvNext.postDelayed(() -> dataBinding.tvNext.setVisibility(View.VISIBLE), 3000L);
        // Only the first click in each 2000 ms window passes, so rapid taps cannot start several
        // video loads at once.
        RxView.clicks(dataBinding.flDoubleGet)
                .throttleFirst(2000, TimeUnit.MILLISECONDS)
                .subscribe((Unit unit) -> loadVideo());
    }

    /**
     * 加载激励视频，关闭后回调
     */
    private void loadVideo() {
        // Only onAdClose acts. onAdShow and onError do nothing, so a video that reports an error
        // never reaches the button listener, and the dialog stays open.
        AdManager.loadVideo(getActivity(), new AdVideoListener() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClose() {
                if (buttonListener != null) {
                    buttonListener.onclick(true);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * 设置盲盒描述
     *
     * @param blindHint 盲盒超越比例
     */
    private void setBlindDesc(String blindHint) {
        // An empty hint leaves tvBlindHint with its layout text.
        if (TextUtils.isEmpty(blindHint)) {
            return;
        }
        String blindNumDesc = String.format("你超越全国%s的玩家", blindHint);
        // indexOf finds the percentage inside the formatted sentence, and the three spans share
        // the range from startIndex to startIndex plus its length; for example, "80%" covers three
        // characters.
        int startIndex = blindNumDesc.indexOf(blindHint);
        SpannableString numSpan = new SpannableString(blindNumDesc);
        numSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#FD2000")), startIndex, startIndex + blindHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // With dip set to false the size is taken as pixels, which is why 23 sp is converted with
        // sp2px first.
        numSpan.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(23), false), startIndex, startIndex + blindHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        numSpan.setSpan(new StyleSpan(Typeface.BOLD), startIndex, startIndex + blindHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        dataBinding.tvBlindHint.setText(numSpan);
    }

    /**
     * 设置当前关卡
     */
    private void setLevel() {
        String levelNum = String.valueOf(currentLevel);
        String levelHint = String.format("第 %s 关", levelNum);
        // The text "第 N 关" has no digits before the number, so the first match is the level
        // itself; for example, level 12 highlights "12" starting at index 2.
        int startIndex = levelHint.indexOf(levelNum);
        SpannableString levelSpan = new SpannableString(levelHint);
        levelSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#FD2000")), startIndex, startIndex + levelNum.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        levelSpan.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(23), false), startIndex, startIndex + levelNum.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        levelSpan.setSpan(new StyleSpan(Typeface.BOLD), startIndex, startIndex + levelNum.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        dataBinding.tvCurrentLevel.setText(levelSpan);
    }

    /**
     * Returns this so the factory can chain it with setButtonListener.
     */
    public PassSuccessDialog setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public PassSuccessDialog setButtonListener(DoubleButtonListener buttonListener) {
        this.buttonListener = buttonListener;
        return this;
    }

    @Override
    protected boolean isUseDataBinding() {
        return true;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setCurrentLevel(int currentLevel) {
        this.currentLevel = currentLevel;
    }

    public void setStarNum(int starNum) {
        this.starNum = starNum;
    }

    public void setHasTicket(boolean hasTicket) {
        this.hasTicket = hasTicket;
    }
}

/*
 * Fills the invite-withdraw dialog from one CashStateBean. It formats the hint, button and two
 * money texts from string resources and shows the go-on section only while the discount is below
 * 100. setCashStateBean stores the bean, sets dirty bit 0x1 and requests a rebind; invalidateAll
 * sets 0x2. executeBindings takes and clears the bits, reads the bean once, and writes all five
 * views together when either bit is set. A null bean leaves every read at its zero default, and
 * the texts are still formatted.
 */
package com.obvadex.cash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvadex.cash.BR;
import com.obvadex.cash.R;

public class CashDialogWithdrawInviteBindingImpl extends CashDialogWithdrawInviteBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Untagged views take slots 6 to 10; slot 0 is the root frame and slots 1 to 5 are the
        // tagged views.
        sViewsWithIds.put(R.id.rl_content, 6);
        sViewsWithIds.put(R.id.tv_btn_gon_on, 7);
        sViewsWithIds.put(R.id.invite_friend_layout, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.iv_close, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public CashDialogWithdrawInviteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots cover indices 0 through 10, the highest being iv_close at 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CashDialogWithdrawInviteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's order, for example slot 8 becomes
        // inviteFriendLayout and slot 1 becomes tvWithdrawHint; each type must match the one
        // declared in the parent.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.obvadex.common.views.StrokeTextView) bindings[7]
            , (com.obvadex.common.views.StrokeTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        // Only this class keeps the root frame, taken from slot 0; it has no field in the parent.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.rlGoOn.setTag(null);
        this.tvBtnSure.setTag(null);
        this.tvGoOnActualObtain.setTag(null);
        this.tvInviteActualObtain.setTag(null);
        this.tvWithdrawHint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 lies inside the 0x3 mask checked in executeBindings, so a full invalidation
            // rewrites every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a non-CashStateBean value for this id throws
        // ClassCastException at the cast.
        if (BR.cashStateBean == variableId) {
            setCashStateBean((com.obvadex.cash.bean.CashStateBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCashStateBean(@Nullable com.obvadex.cash.bean.CashStateBean CashStateBean) {
        this.mCashStateBean = CashStateBean;
        synchronized(this) {
            // Bit 0x1 also falls inside mask 0x3, so replacing the bean refreshes all five views
            // at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cashStateBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Fields inside the bean are not observed, so editing the bean in place shows nothing
        // until setCashStateBean or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets setter calls made during binding mark the
            // next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bean is read into a local once so the whole pass uses one consistent reference.
        com.obvadex.cash.bean.CashStateBean cashStateBean = mCashStateBean;
        java.lang.String cashStateBeanDiscountTvWithdrawHintAndroidStringCashWithdrawHintCashStateBeanNormalFriendCashStateBeanDiscount = null;
        boolean cashStateBeanDiscountLess100 = false;
        double cashStateBeanActualMoney = 0.0;
        double cashStateBeanNormalMoney = 0.0;
        int cashStateBeanDiscountLess100ViewVISIBLEViewGONE = 0;
        int cashStateBeanNormalFriend = 0;
        java.lang.String cashStateBeanNormalFriendTvBtnSureAndroidStringCashFriendTv = null;
        float cashStateBeanDiscount = 0f;
        java.lang.String cashStateBeanActualMoneyTvGoOnActualObtainAndroidStringCashMoneyShiTvCashStateBeanActualMoney = null;
        java.lang.String cashStateBeanNormalMoneyTvInviteActualObtainAndroidStringCashMoneyShiTvCashStateBeanNormalMoney = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the discount stays 0f and the counts and amounts stay zero; 0 <
                // 100, so rlGoOn is made visible and every text is formatted with zeros.
                if (cashStateBean != null) {
                    // read cashStateBean.discount
                    cashStateBeanDiscount = cashStateBean.getDiscount();
                    // read cashStateBean.actualMoney
                    cashStateBeanActualMoney = cashStateBean.getActualMoney();
                    // read cashStateBean.normalMoney
                    cashStateBeanNormalMoney = cashStateBean.getNormalMoney();
                    // read cashStateBean.normalFriend
                    cashStateBeanNormalFriend = cashStateBean.getNormalFriend();
                }


                // read @string/cash_withdraw_hint
                cashStateBeanDiscountTvWithdrawHintAndroidStringCashWithdrawHintCashStateBeanNormalFriendCashStateBeanDiscount = String.format(tvWithdrawHint.getResources().getString(R.string.cash_withdraw_hint), cashStateBeanNormalFriend, cashStateBeanDiscount);


                // read cashStateBean.discount < 100
                cashStateBeanDiscountLess100 = (cashStateBeanDiscount) < (100);
            // Records which way the comparison went, 0x8 for below 100 and 0x4 otherwise, in the
            // local copy only; mDirtyFlags is not affected.
            if((dirtyFlags & 0x3L) != 0) {
                if(cashStateBeanDiscountLess100) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read @string/cash_money_shi_tv
                cashStateBeanActualMoneyTvGoOnActualObtainAndroidStringCashMoneyShiTvCashStateBeanActualMoney = String.format(tvGoOnActualObtain.getResources().getString(R.string.cash_money_shi_tv), cashStateBeanActualMoney);


                // read @string/cash_money_shi_tv
                cashStateBeanNormalMoneyTvInviteActualObtainAndroidStringCashMoneyShiTvCashStateBeanNormalMoney = String.format(tvInviteActualObtain.getResources().getString(R.string.cash_money_shi_tv), cashStateBeanNormalMoney);


                // read @string/cash_friend_tv
                cashStateBeanNormalFriendTvBtnSureAndroidStringCashFriendTv = String.format(tvBtnSure.getResources().getString(R.string.cash_friend_tv), cashStateBeanNormalFriend);
                // read View.VISIBLE : View.GONE
                cashStateBeanDiscountLess100ViewVISIBLEViewGONE = cashStateBeanDiscountLess100 ? View.VISIBLE : View.GONE;
        }
        // Example: a discount of 80 gives View.VISIBLE for rlGoOn, while exactly 100 gives
        // View.GONE because the test is strictly less than.
        if ((dirtyFlags & 0x3L) != 0) {

            // GONE removes the go-on section from layout entirely, so the rest of the content
            // reflows rather than leaving a blank space.
            this.rlGoOn.setVisibility(cashStateBeanDiscountLess100ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBtnSure, cashStateBeanNormalFriendTvBtnSureAndroidStringCashFriendTv);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoOnActualObtain, cashStateBeanActualMoneyTvGoOnActualObtainAndroidStringCashMoneyShiTvCashStateBeanActualMoney);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInviteActualObtain, cashStateBeanNormalMoneyTvInviteActualObtainAndroidStringCashMoneyShiTvCashStateBeanNormalMoney);
            // String.format uses the default locale, and the hint resource receives an int
            // followed by a float; its placeholders must accept those types in that order or
            // formatting throws.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWithdrawHint, cashStateBeanDiscountTvWithdrawHintAndroidStringCashWithdrawHintCashStateBeanNormalFriendCashStateBeanDiscount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

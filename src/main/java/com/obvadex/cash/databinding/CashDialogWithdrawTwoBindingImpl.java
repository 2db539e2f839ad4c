/*
 * Concrete withdraw-dialog binding that fills only tvWithdrawHint, formatting
 * @string/cash_withdraw_hint2 with values read from the CashStateBean. setStateBean and
 * invalidateAll set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits and writes the text. The bean is not
 * registered for change events, so edits inside a bean that is already set reach the view only
 * after setStateBean or invalidateAll is called again.
 */
package com.obvadex.cash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvadex.cash.BR;
import com.obvadex.cash.R;

public class CashDialogWithdrawTwoBindingImpl extends CashDialogWithdrawTwoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slots 2 to 6 of the mapped array are views found by id. Slot 0 (the root) and slot 1
    // (tvWithdrawHint) are not in this map.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.rl_content, 2);
    sViewsWithIds.put(R.id.tv_btn_sure, 3);
    sViewsWithIds.put(R.id.cash_sure_view, 4);
    sViewsWithIds.put(R.id.tv_title, 5);
    sViewsWithIds.put(R.id.iv_close, 6);
  }
  @NonNull
  private final android.widget.FrameLayout rootLayout;

  public CashDialogWithdrawTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 7 slots, one for each index 0 through 6 read in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private CashDialogWithdrawTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of zero means no observable object is tracked, which is why
    // onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[2]
        , (com.obvadex.common.views.StrokeTextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    // The tags were only needed to find these views during mapping; clearing them leaves each
    // view's tag free for other code.
    this.rootLayout.setTag(null);
    this.tvWithdrawHint.setTag(null);
    setRootTag(root);
    // Forces the first pass through the 0x3 branch even if no bean is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment replaces any pending bits with 0x2 alone, which still passes the 0x3 check in
        // executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any non-zero bit counts as pending, including the all-ones start value.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns true only for BR.stateBean. A value of another type makes the cast throw
    // ClassCastException.
    if (BR.stateBean == variableId) {
      setStateBean((com.obvadex.cash.bean.CashStateBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setStateBean(@Nullable com.obvadex.cash.bean.CashStateBean StateBean) {
    this.mStateBean = StateBean;
    synchronized(this) {
      // Bit 0x1 marks the bean as changed; executeBindings handles it the same way as 0x2.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.stateBean);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock means a setter call during the pass sets
      // fresh bits for a later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int stateBeanActualFriend = 0;
    double stateBeanActualMoney = 0;
    double stateBeanNormalMoney = 0;
    int stateBeanNormalFriend = 0;
    java.lang.String tvWithdrawHintAndroidStringCashWithdrawHint2ActualMoneyStateBeanActualFriendNormalFriendStateBeanNormalFriend = null;
    com.obvadex.cash.bean.CashStateBean stateBean = mStateBean;

    // Either bit means the bean changed or everything was invalidated, and the text is rebuilt
    // from scratch in both cases. normalFriend goes to String.format twice, as the first and fifth
    // argument, and formatting uses the default locale.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null bean all four values stay 0, so the hint is formatted from 0 friends and 0.0
        // money.
        if (stateBean != null) {
          // read stateBean.actualMoney
          stateBeanActualMoney = stateBean.getActualMoney();
          // read stateBean.actualFriend
          stateBeanActualFriend = stateBean.getActualFriend();
          // read stateBean.normalFriend
          stateBeanNormalFriend = stateBean.getNormalFriend();
          // read stateBean.normalMoney
          stateBeanNormalMoney = stateBean.getNormalMoney();
        }


        // read String.format(@string/cash_withdraw_hint2, stateBean.normalFriend, stateBean.normalMoney, stateBean.actualMoney, stateBean.actualFriend, stateBean.normalFriend)
        tvWithdrawHintAndroidStringCashWithdrawHint2ActualMoneyStateBeanActualFriendNormalFriendStateBeanNormalFriend = java.lang.String.format(tvWithdrawHint.getResources().getString(R.string.cash_withdraw_hint2), stateBeanNormalFriend, stateBeanNormalMoney, stateBeanActualMoney, stateBeanActualFriend, stateBeanNormalFriend);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWithdrawHint, tvWithdrawHintAndroidStringCashWithdrawHint2ActualMoneyStateBeanActualFriendNormalFriendStateBeanNormalFriend);
    }
  }
  /**
   * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x2 before
   * any pass runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): stateBean
      flag 1 (0x2L): null
    flag mapping end*/
}

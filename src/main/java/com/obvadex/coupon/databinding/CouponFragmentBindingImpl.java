/*
 * Fills in the coupon_fragment binding: it maps the layout's views, tracks pending work in the
 * bitmask mDirtyFlags and pushes values into the views in executeBindings. The setters and the
 * change callbacks for couponBean (slot 1) and couponBean.app (slot 0) set bits and request a
 * rebind. executeBindings takes and clears the mask under a lock and then updates only the views
 * whose bits are set. It fills text views and the progress bar from CouponCenterBean, and it wires
 * two click listeners that forward to CouponViewModel.
 */
package com.obvadex.coupon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obvadex.coupon.BR;
import com.obvadex.coupon.R;

public class CouponFragmentBindingImpl extends CouponFragmentBinding {

  /**
   * Null because the layout has no included layouts to bind.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array, from 9 to 22, for views referenced by id only.
   * Slots 0 to 8 are the expression-bound views whose tags are cleared in the constructor.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.iv_back, 9);
    sViewsWithIds.put(R.id.rl_withdraw, 10);
    sViewsWithIds.put(R.id.tv_current_can_withdraw, 11);
    sViewsWithIds.put(R.id.iv_icon_gift, 12);
    sViewsWithIds.put(R.id.tv_get_gift_coupon_title, 13);
    sViewsWithIds.put(R.id.tv_hint1, 14);
    sViewsWithIds.put(R.id.tv_gift_coupon_num, 15);
    sViewsWithIds.put(R.id.tv_get_gift_coupon, 16);
    sViewsWithIds.put(R.id.cl_integral, 17);
    sViewsWithIds.put(R.id.tv_taste_title, 18);
    sViewsWithIds.put(R.id.rl_app_logo, 19);
    sViewsWithIds.put(R.id.tv_taste_complete_title, 20);
    sViewsWithIds.put(R.id.recycle, 21);
    sViewsWithIds.put(R.id.ll_task, 22);
  }
  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;
  /**
   * Shows the money text, or a fixed placeholder when money is empty.
   */
  @NonNull
  private final android.widget.TextView mboundView1;
  /**
   * Shows the formatted already count.
   */
  @NonNull
  private final android.widget.TextView mboundView6;
  // listeners
  private OnClickListenerImpl mGoWithdrawListener;
  /**
   * Both listener objects are created lazily on the first bind with a non-null vm and then reused,
   * with setValue swapping the target.
   */
  private OnClickListenerImpl1 mGoIntegralListener;

  /**
   * mapBindings walks the root view and fills a 23-slot array, one slot per view referenced below.
   */
  public CouponFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  /**
   * Passes 2 as the observable slot count: slot 0 for couponBean.app and slot 1 for couponBean.
   * Each array entry is cast to the view type expected at that constructor position.
   */
  private CouponFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[12]
        , (com.obvadex.coupon.widget.TaskLinearLayout) bindings[22]
        , (android.widget.ProgressBar) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[21]
        , (com.obvadex.coupon.widget.FoldIconView) bindings[19]
        , (android.widget.RelativeLayout) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[3]
        );
    // Clears the tags that mapBindings used to find the bound views, so the views are left without
    // those tags.
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.proCoupon.setTag(null);
    this.tvGetWithdrawCoupon.setTag(null);
    this.tvGoTaste.setTag(null);
    this.tvNeedExpendCoupon.setTag(null);
    this.tvTasteCouponNum.setTag(null);
    this.tvWithdrawCouponProgress.setTag(null);
    // Links the binding to the root view so that a later bind on that view can find this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is included in every mask tested in executeBindings (0xc, 0xb and 0xa), so the first
      // pass, or any pass after invalidateAll, refreshes every bound view.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including one added by a change callback after the last pass, counts as
      // pending work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Dispatches on the BR id and returns false for ids this layout does not declare, so callers
    // can tell the variable was not taken.
    boolean variableSet = true;
    if (BR.vm == variableId) {
      setVm((com.obvadex.coupon.viewmodel.CouponViewModel) variable);
    }
    else if (BR.couponBean == variableId) {
      setCouponBean((com.obvadex.coupon.bean.CouponCenterBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The vm is not registered as an observable; only calling this setter again rebuilds the
   * listeners. Bit 0x4 matches only mask 0xc, so the text and progress views are left untouched.
   */
  public void setVm(@Nullable com.obvadex.coupon.viewmodel.CouponViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }
  public void setCouponBean(@Nullable com.obvadex.coupon.bean.CouponCenterBean CouponBean) {
    // Moves the slot 1 observer from the previous bean to this one, so notifications from a
    // replaced bean no longer mark this binding dirty.
    updateRegistration(1, CouponBean);
    this.mCouponBean = CouponBean;
    synchronized(this) {
      // Bit 0x2 matches masks 0xb and 0xa, so the ticket text and the money and progress views are
      // all recomputed.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.couponBean);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number given to updateRegistration; returning true tells the base
    // class to request a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeCouponBeanApp((com.obvadex.coupon.bean.CouponCenterBean.DataApp) object, fieldId);
      case 1 :
        return onChangeCouponBean((com.obvadex.coupon.bean.CouponCenterBean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCouponBeanApp(com.obvadex.coupon.bean.CouponCenterBean.DataApp CouponBeanApp, int fieldId) {
    // Only a whole-object notification (BR._all) marks the view dirty; notifications for single
    // properties return false and cause no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        // Bit 0x1 matches only mask 0xb, so a change to app refreshes just tvTasteCouponNum.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCouponBean(com.obvadex.coupon.bean.CouponCenterBean CouponBean, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Taking and clearing the flags in one locked step means a change made during this pass sets
    // fresh bits and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int couponBeanAppTicket = 0;
    java.lang.String couponBeanAppTicketString = null;
    int couponBeanTarget = 0;
    java.lang.String boundView6CouponBeanAlreadyGetResourcesGetStringRStringCouponStrMyCouponCouponBeanAlready = null;
    java.lang.String tvNeedExpendCouponJavaLangStringCouponBeanTargetResourcesGetStringRStringCouponStrWithdrawNeedSpendCouponBeanTarget = null;
    int couponBeanAlready = 0;
    java.lang.String CouponBeanMoney = null;
    java.lang.String boundView1CouponStrYuanCouponBeanMoney = null;
    java.lang.String tvWithdrawCouponProgressJavaLangStringCouponBeanAlreadyResourcesGetStringRStringCouponStrWithdrawProgressCouponBeanAlreadyCouponBeanTarget = null;
    boolean couponBeanIsMoneyEmpty = false;
    com.obvadex.coupon.viewmodel.CouponViewModel Vm = mVm;
    java.lang.String boundView1CouponBeanIsMoneyEmptyBooleanTrueBoundView1ResourcesGetStringRStringCouponStrYuanCouponBeanMoneyMRmbStrCouponBeanIsMoneyEmptyBooleanFalseCouponBeanMoney = null;
    android.view.View.OnClickListener vmGoWithdrawAndroidViewViewOnClickListener = null;
    android.view.View.OnClickListener vmGoIntegralDialogAndroidViewViewOnClickListener = null;
    com.obvadex.coupon.bean.CouponCenterBean CouponBean = mCouponBean;
    com.obvadex.coupon.bean.CouponCenterBean.DataApp CouponBeanApp = null;

    // Runs on a vm change or a full invalidate. When Vm is null both listeners stay null, and null
    // is then passed to setOnClick.
    if ((dirtyFlags & 0xcL) != 0) {



        if (Vm != null) {
            // read vm::goIntegralDialog
            vmGoIntegralDialogAndroidViewViewOnClickListener = (((mGoIntegralListener == null) ? (mGoIntegralListener = new OnClickListenerImpl1()) : mGoIntegralListener).setValue(Vm));
            // read vm::goWithdraw
            vmGoWithdrawAndroidViewViewOnClickListener = (((mGoWithdrawListener == null) ? (mGoWithdrawListener = new OnClickListenerImpl()) : mGoWithdrawListener).setValue(Vm));
        }
    }
    // Runs on app, bean or full invalidate changes.
    if ((dirtyFlags & 0xbL) != 0) {



                if (CouponBean != null) {
                    // read couponBean.app
                    CouponBeanApp = CouponBean.app;
                }
        // Re-registers slot 0 on the current app object each time this runs, or unregisters it
        // when app is null, so the observer tracks whichever app the bean now holds.
        updateRegistration(0, CouponBeanApp);


                // A null bean or app leaves ticket at 0, giving "0+"; a ticket of 12 gives "12+".
                if (CouponBeanApp != null) {
                    // read couponBean.app.ticket
                    couponBeanAppTicket = CouponBeanApp.ticket;
                }


                // read (couponBean.app.ticket) + ("+")
                couponBeanAppTicketString = (java.lang.String.valueOf(couponBeanAppTicket)) + ("+");
    }
    // A null bean leaves money null and both already and target at 0, so the progress bar gets max
    // 0 and progress 0.
    if ((dirtyFlags & 0xaL) != 0) {


                if (CouponBean != null) {
                    // read couponBean.money
                    CouponBeanMoney = CouponBean.money;
                    // read couponBean.already
                    couponBeanAlready = CouponBean.already;
                    // read couponBean.target
                    couponBeanTarget = CouponBean.target;
                }


                // read couponBean.money.empty
                couponBeanIsMoneyEmpty = android.text.TextUtils.isEmpty(CouponBeanMoney);
                // read @string/coupon_str_my_coupon
                boundView6CouponBeanAlreadyGetResourcesGetStringRStringCouponStrMyCouponCouponBeanAlready = mboundView6.getResources().getString(R.string.coupon_str_my_coupon, couponBeanAlready);
                // read @string/coupon_str_withdraw_need_spend
                tvNeedExpendCouponJavaLangStringCouponBeanTargetResourcesGetStringRStringCouponStrWithdrawNeedSpendCouponBeanTarget = tvNeedExpendCoupon.getResources().getString(R.string.coupon_str_withdraw_need_spend, couponBeanTarget);
                // read @string/coupon_str_withdraw_progress
                tvWithdrawCouponProgressJavaLangStringCouponBeanAlreadyResourcesGetStringRStringCouponStrWithdrawProgressCouponBeanAlreadyCouponBeanTarget = tvWithdrawCouponProgress.getResources().getString(R.string.coupon_str_withdraw_progress, couponBeanAlready, couponBeanTarget);
        // Sets 0x10 or 0x20 only in the local copy, to decide whether the format string below is
        // built; these bits never reach mDirtyFlags.
        if((dirtyFlags & 0xaL) != 0) {
            if(couponBeanIsMoneyEmpty) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
    }
    // Formats coupon_str_yuan only when money is non-empty, which skips the resource lookup for
    // the placeholder case.
    if ((dirtyFlags & 0x10L) != 0) {

                // read @string/coupon_str_yuan with couponBean.money
                boundView1CouponStrYuanCouponBeanMoney = mboundView1.getResources().getString(R.string.coupon_str_yuan, CouponBeanMoney);
    }
    // An empty money value shows the fixed literal; otherwise the formatted string built just
    // above is used.
    if ((dirtyFlags & 0xaL) != 0) {

                // read couponBean.money.empty ? "--元" : @string/coupon_str_yuan with couponBean.money
                boundView1CouponBeanIsMoneyEmptyBooleanTrueBoundView1ResourcesGetStringRStringCouponStrYuanCouponBeanMoneyMRmbStrCouponBeanIsMoneyEmptyBooleanFalseCouponBeanMoney = ((couponBeanIsMoneyEmpty) ? ("--元") : (boundView1CouponStrYuanCouponBeanMoney));
    }
        // setMax comes before setProgress because ProgressBar clamps progress to the current max.
        // With an old max of 10 and already at 30, setting progress first would store 10, and
        // raising the max to 100 afterwards would leave it at 10.
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, boundView1CouponBeanIsMoneyEmptyBooleanTrueBoundView1ResourcesGetStringRStringCouponStrYuanCouponBeanMoneyMRmbStrCouponBeanIsMoneyEmptyBooleanFalseCouponBeanMoney);
            TextViewBindingAdapter.setText(this.mboundView6, boundView6CouponBeanAlreadyGetResourcesGetStringRStringCouponStrMyCouponCouponBeanAlready);
            this.proCoupon.setMax(couponBeanTarget);
            this.proCoupon.setProgress(couponBeanAlready);
            TextViewBindingAdapter.setText(this.tvNeedExpendCoupon, tvNeedExpendCouponJavaLangStringCouponBeanTargetResourcesGetStringRStringCouponStrWithdrawNeedSpendCouponBeanTarget);
            TextViewBindingAdapter.setText(this.tvWithdrawCouponProgress, tvWithdrawCouponProgressJavaLangStringCouponBeanAlreadyResourcesGetStringRStringCouponStrWithdrawProgressCouponBeanAlreadyCouponBeanTarget);
        }
        // tvGetWithdrawCoupon forwards clicks to goWithdraw and tvGoTaste forwards them to
        // goIntegralDialog; a null listener clears the click handler.
        if ((dirtyFlags & 0xcL) != 0) {

            com.obvadex.common.adapter.CommonBindingAdapters.setOnClick(this.tvGetWithdrawCoupon, vmGoWithdrawAndroidViewViewOnClickListener);
            com.obvadex.common.adapter.CommonBindingAdapters.setOnClick(this.tvGoTaste, vmGoIntegralDialogAndroidViewViewOnClickListener);
        }
        // Updates the ticket text, which is the only view that depends on couponBean.app.
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.tvTasteCouponNum, couponBeanAppTicketString);
        }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    /**
     * The view model that receives the click; it is replaced on each bind where vm is non-null.
     */
    private com.obvadex.coupon.viewmodel.CouponViewModel value;
    /**
     * Returns null for a null vm so the view gets no listener; otherwise it returns the same
     * reused instance.
     */
    public OnClickListenerImpl setValue(com.obvadex.coupon.viewmodel.CouponViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Passes the clicked view to the view model's withdraw handler.
      this.value.goWithdraw(arg0); 
    }
  }
  /**
   * Works the same way as OnClickListenerImpl but forwards to goIntegralDialog; it is used for
   * tvGoTaste.
   */
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
    private com.obvadex.coupon.viewmodel.CouponViewModel value;
    public OnClickListenerImpl1 setValue(com.obvadex.coupon.viewmodel.CouponViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.goIntegralDialog(arg0); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): couponBean.app
      flag 1 (0x2L): couponBean
      flag 2 (0x4L): vm
      flag 3 (0x8L): null
      flag 4 (0x10L): couponBean.money.empty ? "--元" : @string/coupon_str_yuan with couponBean.money (not empty)
      flag 5 (0x20L): couponBean.money.empty ? "--元" : @string/coupon_str_yuan with couponBean.money (empty)
    flag mapping end*/
}

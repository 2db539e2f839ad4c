/*
 * Connects the exchange cash layout's views to its four bindable values. The constructor maps the
 * view tree into a 15-slot array, keeps the views it writes to and marks everything dirty. Each
 * setter stores its value, sets one dirty bit and requests a rebind. executeBindings then reads
 * and clears the bits and updates only the views whose inputs changed: the progress bar, a
 * container's visibility, a progress label, and the cash and gold texts. Only the balance bean is
 * observed for its own change notices, in local field slot 0.
 */
package com.obvadex.cash.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obvadex.cash.BR;
import com.obvadex.cash.R;
import com.obvadex.cash.bean.BalanceCashBean;
import com.obvadex.cash.view.WithdrawView;
import com.obvadex.common.views.ArcView;
import com.obvadex.common.views.StrokeTextView;

public class ActivityExchangeCashBindingImpl extends ActivityExchangeCashBinding  {

    /**
     * There are no included layouts, so sIncludes stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expressions to array slots 6 to 14. Slots 0
        // to 5 go to the views found by their binding tags, for example the root at 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.net_scroll_view, 6);
        sViewsWithIds.put(R.id.view_bg, 7);
        sViewsWithIds.put(R.id.iv_back, 8);
        sViewsWithIds.put(R.id.tv_cash_withdraw_title, 9);
        sViewsWithIds.put(R.id.tv_withdraw_record, 10);
        sViewsWithIds.put(R.id.ll_withdraw, 11);
        sViewsWithIds.put(R.id.tv_progress_title, 12);
        sViewsWithIds.put(R.id.tv_grade_hint, 13);
        sViewsWithIds.put(R.id.tv_imm_withdraw, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Holds the container whose visibility follows isShowCashView, switching between VISIBLE and
     * GONE.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    /**
     * Holds the label that shows progressText.
     */
    @NonNull
    private final android.widget.TextView mboundView5;

    public ActivityExchangeCashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count of the bindings array, one more than 14, the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityExchangeCashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. It matches the single observed value that setBalanceBean
        // registers at slot 0, and the casts pull each view from its fixed slot.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (com.obvadex.cash.view.WithdrawView) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (com.obvadex.common.views.StrokeTextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (com.obvadex.common.views.ArcView) bindings[7]
            );
        // Clears the tags on the bound views, removing the binding markers that were read during
        // mapping.
        this.circleProgressBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvCash.setTag(null);
        this.tvGold.setTag(null);
        // setRootTag attaches this binding to root, so a later bind on that view can find it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, even while all
        // variables are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 instead of OR-ing replaces any pending bits. 0x10 falls inside
                // every mask that executeBindings tests (0x11, 0x12, 0x14, 0x18), so one pass
                // refreshes all views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed. The bits are cleared only at the start of
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id to the typed setter. A value of the wrong type throws
        // ClassCastException at the cast, and an unknown id returns false with nothing stored.
        boolean variableSet = true;
        if (BR.progressText == variableId) {
            setProgressText((String) variable);
        }
        else if (BR.progressStr == variableId) {
            setProgressStr((Integer) variable);
        }
        else if (BR.isShowCashView == variableId) {
            setIsShowCashView((Boolean) variable);
        }
        else if (BR.balanceBean == variableId) {
            setBalanceBean((com.obvadex.cash.bean.BalanceCashBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgressText(@Nullable String ProgressText) {
        // The value is stored before the bit is set, so a pass triggered by this request reads the
        // new value.
        this.mProgressText = ProgressText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.progressText);
        super.requestRebind();
    }
    @Override
    public void setProgressStr(@Nullable Integer ProgressStr) {
        this.mProgressStr = ProgressStr;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.progressStr);
        super.requestRebind();
    }
    @Override
    public void setIsShowCashView(@Nullable Boolean IsShowCashView) {
        this.mIsShowCashView = IsShowCashView;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isShowCashView);
        super.requestRebind();
    }
    @Override
    public void setBalanceBean(@Nullable com.obvadex.cash.bean.BalanceCashBean BalanceBean) {
        // Moves the change listener from the old bean to the new one in observed slot 0; with null
        // it only unregisters.
        updateRegistration(0, BalanceBean);
        this.mBalanceBean = BalanceBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.balanceBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBalanceBean((com.obvadex.cash.bean.BalanceCashBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBalanceBean(com.obvadex.cash.bean.BalanceCashBean BalanceBean, int fieldId) {
        // Only a whole-object change (BR._all) marks the bean dirty. A notice for a single
        // property returns false and does not refresh tvCash or tvGold.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock. A setter called during this pass
            // then sets fresh bits and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String progressText = mProgressText;
        int progressStrGet = 0;
        java.lang.Integer progressStr = mProgressStr;
        java.lang.String tvCashAndroidStringCashQuickMoneyHintInputBeanTotalMoney = null;
        java.lang.String tvGoldAndroidStringCashBalanceGoldInputBeanTotalGold = null;
        boolean isShowCashViewBooleanValue = false;
        com.obvadex.cash.bean.BalanceCashBean balanceBean = mBalanceBean;
        int isShowCashViewViewVISIBLEViewGONE = 0;
        java.lang.Boolean isShowCashView = mIsShowCashView;

        int balanceBeanTotalGold = 0;
        double balanceBeanTotalMoney = 0.0;
        // 0x14 means progressStr or invalidate-all. safeUnbox turns a null Integer into 0, so the
        // bar is then set to 0.
        if ((dirtyFlags & 0x14L) != 0) {



                // read progressStr
                progressStrGet = androidx.databinding.ViewDataBinding.safeUnbox(progressStr);
        }
        // 0x18 means isShowCashView or invalidate-all. With a null flag, safeUnbox yields false
        // and the container becomes GONE.
        if ((dirtyFlags & 0x18L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isShowCashView)
                isShowCashViewBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(isShowCashView);
            if((dirtyFlags & 0x18L) != 0) {
                if(isShowCashViewBooleanValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isShowCashView) ? View.VISIBLE : View.GONE
                isShowCashViewViewVISIBLEViewGONE = ((isShowCashViewBooleanValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x11 means balanceBean or invalidate-all. The gold total is boxed as an Integer and the
        // money as a Double for the two format strings.
        if ((dirtyFlags & 0x11L) != 0) {



                // With a null bean the totals keep their defaults of 0 and 0.0, which are still
                // formatted, so the texts show zero amounts instead of staying blank.
                if (balanceBean != null) {
                    // read balanceBean.totalGold
                    balanceBeanTotalGold = balanceBean.getTotalGold();
                    // read balanceBean.totalMoney
                    balanceBeanTotalMoney = balanceBean.getTotalMoney();
                }


                // read String.format(tvGold.getResources().getString(R.string.cash_balance_gold), balanceBean.totalGold)
                tvGoldAndroidStringCashBalanceGoldInputBeanTotalGold = java.lang.String.format(tvGold.getResources().getString(R.string.cash_balance_gold), java.lang.Integer.valueOf(balanceBeanTotalGold));

                // read String.format(tvCash.getResources().getString(R.string.cash_quick_money_hint), balanceBean.totalMoney)
                tvCashAndroidStringCashQuickMoneyHintInputBeanTotalMoney = java.lang.String.format(tvCash.getResources().getString(R.string.cash_quick_money_hint), java.lang.Double.valueOf(balanceBeanTotalMoney));
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The unboxed value is passed as is; ProgressBar itself keeps it within its own range.
            this.circleProgressBar.setProgress(progressStrGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView3.setVisibility(isShowCashViewViewVISIBLEViewGONE);
        }
        // 0x12 means progressText or invalidate-all.
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, progressText);
        }
        // Both balance texts are written together because both depend on the same bean bit.
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCash, tvCashAndroidStringCashQuickMoneyHintInputBeanTotalMoney);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGold, tvGoldAndroidStringCashBalanceGoldInputBeanTotalGold);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): balanceBean
        flag 1 (0x2L): progressText
        flag 2 (0x4L): progressStr
        flag 3 (0x8L): isShowCashView
        flag 4 (0x10L): null
        flag 5 (0x20L): isShowCashView ? View.VISIBLE : View.GONE
        flag 6 (0x40L): isShowCashView ? View.VISIBLE : View.GONE
    flag mapping end*/
}

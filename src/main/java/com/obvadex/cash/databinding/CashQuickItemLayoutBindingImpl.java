/*
 * Concrete binding for a quick-cash list item that renders a CashItemBean into six views: the
 * title, the money text, the icon, a TextView whose text, background and text colour come from the
 * bean, and a progress bar with its label. setItemBean registers the bean as observable local
 * field 0, stores it and marks dirty bit 0x1, while invalidateAll sets 0x2. executeBindings takes
 * and clears the flags under the lock and reads each bean getter once. It then derives a colour, a
 * drawable and formatted text, and writes all views together whenever bit 0x1 or 0x2 was set.
 */
package com.obvadex.cash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.obvadex.cash.BR;
import com.obvadex.cash.R;

public class CashQuickItemLayoutBindingImpl extends CashQuickItemLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slots 7 and 8 hold views found by id that receive no data. Slots 0 to 6, the root and the
    // bound views, are not listed here.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.cash_mine_left_layout, 7);
    sViewsWithIds.put(R.id.action_layout, 8);
  }
  @NonNull
  private final android.widget.RelativeLayout rootLayout;

  public CashQuickItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots cover indices 0 through 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private CashQuickItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves tracking slot 0 for the item bean registered in
    // setItemBean.
    super(bindingComponent, root, 1
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ProgressBar) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    // The tags on bound views were only needed to find them during mapping; clearing them leaves
    // each view's tag free for other code.
    this.cashMineGoldBtn.setTag(null);
    this.cashMineImage.setTag(null);
    this.cashMineMoney.setTag(null);
    this.cashMineTitle.setTag(null);
    this.circleProgressBar1.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.progressText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment replaces any pending bits. 0x2 alone still passes the 0x3 check, so a full
        // pass runs even with no bean set.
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
    // Returns true only for BR.itemBean. A value of another type makes the cast throw
    // ClassCastException.
    if (BR.itemBean == variableId) {
      setItemBean((com.obvadex.cash.bean.CashItemBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemBean(@Nullable com.obvadex.cash.bean.CashItemBean ItemBean) {
    // Registering before storing makes this binding listen to the new bean's change events and
    // drop the listener on the previous bean. Passing null just removes the registration.
    updateRegistration(0, ItemBean);
    this.mItemBean = ItemBean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.itemBean);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only field 0, the item bean, exists. Any other id returns false and schedules nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeItemBean((com.obvadex.cash.bean.CashItemBean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemBean(com.obvadex.cash.bean.CashItemBean ItemBean, int fieldId) {
    // Only a whole-object change (BR._all) marks the bean dirty. A notification for a single
    // property returns false and does not refresh the views.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int cashMineGoldBtnStatue = 0;
    android.graphics.drawable.Drawable cashMineGoldBtnStatueConvertColorToDrawableCashMineGoldBtnStatue = null;
    com.obvadex.cash.bean.CashItemBean itemBean = mItemBean;
    double itemBeanMoney = 0;
    int cashMineGoldBtnAndroidColorCashQuickItemTvCashMineGoldBtnAndroidColorCashQuickColorTv = 0;
    java.lang.Object cashMineImageAndroidDrawableCashQuickIconItemBeanIcon = null;
    java.lang.String itemBeanCashStatueStr = null;
    int itemBeanStatus = 0;
    int itemBeanCashStatue = 0;
    java.lang.String itemBeanRationStr = null;
    int itemBeanRationInt = 0;
    java.lang.String itemBeanText = null;
    java.lang.String itemBeanIcon = null;
    java.lang.String cashMineMoneyAndroidStringCashQuickMoneyHintItemBeanMoney = null;
    boolean isItemBeanStatusGt2 = false;
    boolean isItemBeanIconNotNull = false;

    // Entered for a new bean (0x1) or a full invalidate (0x2). With a null bean every value stays
    // 0 or null, so status 0 picks cash_quick_color_tv and the default icon is used.
    if ((dirtyFlags & 0x3L) != 0) {



        if (itemBean != null) {
          // read itemBean.status
          itemBeanStatus = itemBean.getStatus();
          // read itemBean.text
          itemBeanText = itemBean.getText();
          // read itemBean.rationInt
          itemBeanRationInt = itemBean.getRationInt();
          // read itemBean.cashStatue
          itemBeanCashStatue = itemBean.getCashStatue();
          // read itemBean.cashStatueStr
          itemBeanCashStatueStr = itemBean.getCashStatueStr();
          // read itemBean.icon
          itemBeanIcon = itemBean.getIcon();
          // read itemBean.money
          itemBeanMoney = itemBean.getMoney();
          // read itemBean.rationStr
          itemBeanRationStr = itemBean.getRationStr();
        }


        // read itemBean.cashStatue
        cashMineGoldBtnStatue = itemBeanCashStatue;
        // read (itemBean.status) > (2)
        isItemBeanStatusGt2 = (itemBeanStatus) > (2);
        // read itemBean.icon != null
        isItemBeanIconNotNull = (itemBeanIcon) != (null);
        // read String.format(@string/cash_quick_money_hint, itemBean.money)
        cashMineMoneyAndroidStringCashQuickMoneyHintItemBeanMoney = java.lang.String.format(cashMineMoney.getResources().getString(R.string.cash_quick_money_hint), itemBeanMoney);
        // Bits 0x4 to 0x20 only record which branch was chosen in this local copy; they are never
        // stored back into mDirtyFlags.
        if((dirtyFlags & 0x3L) != 0) {
          if(isItemBeanStatusGt2) {
              dirtyFlags |= 0x20L;
          }
          else {
              dirtyFlags |= 0x10L;
          }
        }
        if((dirtyFlags & 0x3L) != 0) {
          // A non-null icon string is passed on unchanged, while a null one falls back to the
          // cash_quick_icon drawable below.
          if(isItemBeanIconNotNull) {
              dirtyFlags |= 0x8L;
          }
          else {
              dirtyFlags |= 0x4L;
          }
        }


        // read Converters.convertColorToDrawable(itemBean.cashStatue)
        cashMineGoldBtnStatueConvertColorToDrawableCashMineGoldBtnStatue = androidx.databinding.adapters.Converters.convertColorToDrawable(cashMineGoldBtnStatue);

        // Status 3 or higher picks cash_quick_item_tv as the text colour. Status 2 or lower,
        // including 0 for a null bean, picks cash_quick_color_tv.
        if ((dirtyFlags & 0x3L) != 0) {
          if(isItemBeanStatusGt2) {
                // read @color/cash_quick_item_tv
              cashMineGoldBtnAndroidColorCashQuickItemTvCashMineGoldBtnAndroidColorCashQuickColorTv = getColorFromResource(cashMineGoldBtn, R.color.cash_quick_item_tv);
          }
          else {
                // read @color/cash_quick_color_tv
              cashMineGoldBtnAndroidColorCashQuickItemTvCashMineGoldBtnAndroidColorCashQuickColorTv = getColorFromResource(cashMineGoldBtn, R.color.cash_quick_color_tv);
          }
        }
        if((dirtyFlags & 0x3L) != 0) {
          if(isItemBeanIconNotNull) {
              cashMineImageAndroidDrawableCashQuickIconItemBeanIcon = itemBeanIcon;
          }
          else {
              cashMineImageAndroidDrawableCashQuickIconItemBeanIcon = getDrawableFromResource(cashMineImage, R.drawable.cash_quick_icon);
          }
        }
    }
    // All view writes share one mask, so each pass overwrites every bound view even if only one
    // bean value changed.
    if ((dirtyFlags & 0x3L) != 0) {

      // cashStatue is used as a colour int and wrapped in a ColorDrawable by Converters. Its value
      // of 0 for a null bean is fully transparent.
      ViewBindingAdapter.setBackground(this.cashMineGoldBtn, cashMineGoldBtnStatueConvertColorToDrawableCashMineGoldBtnStatue);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cashMineGoldBtn, itemBeanCashStatueStr);
      this.cashMineGoldBtn.setTextColor(cashMineGoldBtnAndroidColorCashQuickItemTvCashMineGoldBtnAndroidColorCashQuickColorTv);
      // loadHeadImage receives an Object that is either the icon String or a Drawable, depending
      // on the branch above.
      com.obvadex.common.adapter.CommonBindingAdapters.loadHeadImage(this.cashMineImage, cashMineImageAndroidDrawableCashQuickIconItemBeanIcon);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cashMineMoney, cashMineMoneyAndroidStringCashQuickMoneyHintItemBeanMoney);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cashMineTitle, itemBeanText);
      // rationInt is passed unchanged, and ProgressBar clamps it into its own min..max range.
      this.circleProgressBar1.setProgress(itemBeanRationInt);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressText, itemBeanRationStr);
    }
  }
  /**
   * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): itemBean
      flag 1 (0x2L): null
    flag mapping end*/
}

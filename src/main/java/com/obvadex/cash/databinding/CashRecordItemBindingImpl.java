/*
 * Binds one CashRecordBean to a list-item layout. setRecordBean stores the bean, observes it,
 * marks it dirty and requests a rebind. executeBindings later copies the bean's desc, money,
 * title, date and statusColor into four TextViews. A single long, mDirtyFlags, guarded by
 * synchronized(this), records pending work: bit 0x1 for a changed bean and bit 0x2 for a full
 * invalidation. onFieldChange sets the bean bit when the bean reports a whole-object change, so
 * the next executeBindings reads fresh values.
 */
package com.obvadex.cash.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obvadex.cash.BR;
import com.obvadex.cash.bean.CashRecordBean;

public class CashRecordItemBindingImpl extends CashRecordItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;

    public CashRecordItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 tagged views under root into an array indexed 0 to 4; with no
        // includes and no id map, only tagged views are found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CashRecordItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields (the bean, local id 0). bindings[2], [3] and
        // [1] become recordMoney, recordTime and recordTitle, in that order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mDirtyFlags = -1;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags used to locate views during mapping are cleared once the references are held.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.recordMoney.setTag(null);
        this.recordTime.setTag(null);
        this.recordTitle.setTag(null);
        setRootTag(root);
        // Forces a first bind even if no bean is ever set, so every view starts with known text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, not an OR, leaves only bit 0x2 set. This is enough because
                // executeBindings tests the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining dirty bit means a rebind has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the recordBean id is handled; any other id returns false to report that this
        // binding does not know it.
        if (BR.recordBean == variableId) {
            setRecordBean((com.obvadex.cash.bean.CashRecordBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecordBean(@Nullable com.obvadex.cash.bean.CashRecordBean RecordBean) {
        // Moves change observation to the new bean under local id 0, which routes its
        // notifications to case 0 of onFieldChange.
        updateRegistration(0, RecordBean);
        this.mRecordBean = RecordBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.recordBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRecordBean((com.obvadex.cash.bean.CashRecordBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecordBean(com.obvadex.cash.bean.CashRecordBean RecordBean, int fieldId) {
        // Only a whole-object change (BR._all) marks the bean dirty. A change to a single property
        // returns false and causes no rebind.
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
            // Flags are copied and cleared under the lock, so bits set by another thread during
            // binding survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obvadex.cash.bean.CashRecordBean recordBean = mRecordBean;
        java.lang.String recordBeanDesc = null;
        java.lang.String recordBeanMoney = null;
        java.lang.String recordBeanTitle = null;
        java.lang.String recordBeanDate = null;
        // With a null bean, the texts stay null and the color stays 0, which is fully transparent
        // as an ARGB int.
        int recordBeanStatusColor = 0;

        // For example, after construction the flags are 0x2; 0x2 & 0x3 is nonzero, so the views
        // are bound even though the bean bit is clear.
        if ((dirtyFlags & 0x3L) != 0) {

                if (recordBean != null) {
                    // read recordBean.desc
                    recordBeanDesc = recordBean.getDesc();
                    // read recordBean.money
                    recordBeanMoney = recordBean.getMoney();
                    // read recordBean.title
                    recordBeanTitle = recordBean.getTitle();
                    // read recordBean.date
                    recordBeanDate = recordBean.getDate();
                    // read recordBean.statusColor
                    recordBeanStatusColor = recordBean.getStatusColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, recordBeanDesc);
            // The description view uses the bean's statusColor as its text color; the other views
            // keep their layout colors.
            this.mboundView4.setTextColor(recordBeanStatusColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recordMoney, recordBeanMoney);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recordTime, recordBeanDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recordTitle, recordBeanTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recordBean
        flag 1 (0x2L): null
    flag mapping end*/
}

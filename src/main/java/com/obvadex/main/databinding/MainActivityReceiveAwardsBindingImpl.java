/*
 * Concrete binding for the receive-awards layout that keeps newsGoldText in step with
 * BonusBean.money. The constructor maps the view tree into thirteen slots, casts them into the
 * superclass fields and marks everything dirty with invalidateAll. Setters and change callbacks OR
 * bits into mDirtyFlags: 0x1 for a new bean, 0x4 for a money change and 0x8 for a full
 * invalidation. executeBindings then snapshots and clears the flags and rewrites the text when any
 * of those bits is set. All flag reads and writes are guarded by synchronized(this), because
 * changes can arrive from other threads while the rebind runs.
 */
package com.obvadex.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvadex.main.BR;
import com.obvadex.main.R;

public class MainActivityReceiveAwardsBindingImpl extends MainActivityReceiveAwardsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Null means this layout has no included sub-layouts to bind.
        sIncludes = null;
        // Maps view ids to slots 2 to 12 of the bindings array. Slots 0 (the root) and 1
        // (newsGoldText) are located by tag instead, which is why their tags are cleared later.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_new_user_glod, 2);
        sViewsWithIds.put(R.id.frame_user, 3);
        sViewsWithIds.put(R.id.tv_new_user_glod_text, 4);
        sViewsWithIds.put(R.id.tv_new_user_glod_text_desc, 5);
        sViewsWithIds.put(R.id.iv_new_user_glod_open, 6);
        sViewsWithIds.put(R.id.rl_new_user_open, 7);
        sViewsWithIds.put(R.id.frame_user_open, 8);
        sViewsWithIds.put(R.id.gold_left_text, 9);
        sViewsWithIds.put(R.id.gold_right_text, 10);
        sViewsWithIds.put(R.id.open_finish_view, 11);
        sViewsWithIds.put(R.id.shut_down_finish_view, 12);
    }

    public MainActivityReceiveAwardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count: slot 0, slot 1 and the eleven id-mapped views 2 to 12. Adding a
        // view to the map needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private MainActivityReceiveAwardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves one observed object, which is bonusBean at local id 0.
        // Slot 0 is the root LinearLayout and slot 1 is newsGoldText.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[11]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        // Clears the binding tags that mapBindings used to find these two views, so the tags do
        // not stay on the views.
        this.newsGoldText.setTag(null);
        this.receiverAwardsBack.setTag(null);
        setRootTag(root);
        // Runs after mDirtyFlags has been initialised to all ones, and replaces that value with
        // 0x8, so the first executeBindings writes the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the invalidate-all bit. It is included in the 0xd mask tested in
            // executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x8 from invalidateAll, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches on BR ids. An unknown id returns false, which lets the caller know the
        // variable does not belong to this layout.
        if (BR.bonusBean == variableId) {
            setBonusBean((com.obvadex.main.bean.BonusBean) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.obvadex.main.viewmodel.ReceiveAwardsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBonusBean(@Nullable com.obvadex.main.bean.BonusBean BonusBean) {
        // Registers bonusBean as observed object 0. Its property changes then reach onFieldChange
        // with localFieldId 0, and passing null drops the previous listener.
        updateRegistration(0, BonusBean);
        this.mBonusBean = BonusBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bonusBean);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.obvadex.main.viewmodel.ReceiveAwardsViewModel ViewModel) {
        // Only stores the field. No dirty bit is set and no rebind is requested, and no expression
        // here reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0 is the slot that setBonusBean registered. Other ids return false and
                // cause no rebind.
                return onChangeBonusBean((com.obvadex.main.bean.BonusBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBonusBean(com.obvadex.main.bean.BonusBean BonusBean, int fieldId) {
        // A whole-object change (BR._all) sets 0x1 and a money change sets 0x4. Both return true
        // so the base class schedules a rebind. Changes to any other property return false and are
        // ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.money) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so changes that arrive during this pass set
        // new bits for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obvadex.main.bean.BonusBean bonusBean = mBonusBean;
        int bonusBeanMoney = 0;
        java.lang.String javaLangStringBonusBeanMoneyInt0JavaLangStringBonusBeanMoney = null;

        // 0xd is 0x1, 0x4 and 0x8 together. For example, a money change sets 0x4, and 0x4 & 0xd is
        // nonzero, so the text is recomputed.
        if ((dirtyFlags & 0xdL) != 0) {


            // When bonusBean is null, money keeps its default of 0 and the text becomes "0".
            if (bonusBean != null) {
                // read bonusBean.money
                bonusBeanMoney = bonusBean.getMoney();
            }


            // read String.valueOf(bonusBean.money)
            javaLangStringBonusBeanMoneyInt0JavaLangStringBonusBeanMoney = java.lang.String.valueOf(bonusBeanMoney);
        }
        // Tests the same mask as the block above, so the text is written exactly when it was
        // recomputed.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newsGoldText, javaLangStringBonusBeanMoneyInt0JavaLangStringBonusBeanMoney);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Fills three text views of the red dialog from a RankBean: a formatted issue string, the money
 * value, and the nth value as text. setRankBean and the bean's whole-object notifications set bit
 * 0x1 of mDirtyFlags, and invalidateAll sets bit 0x2. executeBindings consumes both bits under one
 * mask, 0x3, so either bit recomputes and rewrites all three strings. The bean is observed as
 * local field 0, which is how its own notifications reach onFieldChange.
 */
package com.obvadex.ranking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.ranking.BR;
import com.obvadex.ranking.R;

public class RankingRedDialogBindingImpl extends RankingRedDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 6 are located by id. Slots 0 to 3 are the root and the three text views that
        // receive values.
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.content_tv, 5);
        sViewsWithIds.put(R.id.know_image, 6);
    }

    /**
     * These four views are kept privately because they take bound values but have no public field
     * in the base class.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public RankingRedDialogBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 7 is the size of the bindings array, covering slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RankingRedDialogBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The 1 is the count of observed local fields; only the bean, at index 0, is watched.
        super(bindingComponent, root, 1, (android.widget.LinearLayout) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 0x2 lies inside the 0x3 mask, so the next pass rewrites all three texts.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // rankBean is the only variable this binding accepts. Any other id returns false.
        if (BR.rankBean == variableId) {
            setRankBean((com.obvadex.ranking.bean.RankBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRankBean(@Nullable com.obvadex.ranking.bean.RankBean RankBean) {
        // Moves observation at local field 0 to the new bean before the field is stored and the
        // views are marked dirty.
        updateRegistration(0, RankBean);
        this.mRankBean = RankBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rankBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRankBean((com.obvadex.ranking.bean.RankBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRankBean(com.obvadex.ranking.bean.RankBean RankBean, int fieldId) {
        // Only a whole-object notification marks the dialog dirty. Single-property notifications
        // return false and change nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset together under the lock, so updates made during the pass
        // set new bits for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int rankBeanNth = 0;
        java.lang.String rankBeanIssue = null;
        java.lang.String stringValueOfRankBeanNth = null;
        java.lang.String androidStringRankingIssueRankBeanIssue = null;
        double rankBeanMoney = 0;
        java.lang.String stringValueOfRankBeanMoney = null;
        com.obvadex.ranking.bean.RankBean rankBean = mRankBean;

        // With a null bean, nth stays 0 and shows "0", money stays 0.0 and shows "0.0", and null
        // is passed as the issue argument. A money value of 10 likewise displays as "10.0",
        // because String.valueOf(double) always keeps a decimal part.
        if ((dirtyFlags & 0x3L) != 0) {



                if (rankBean != null) {
                    // read rankBean.nth
                    rankBeanNth = rankBean.getNth();
                    // read rankBean.issue
                    rankBeanIssue = rankBean.getIssue();
                    // read rankBean.money
                    rankBeanMoney = rankBean.getMoney();
                }


                // read String.valueOf(rankBean.nth)
                stringValueOfRankBeanNth = java.lang.String.valueOf(rankBeanNth);
                // read @string/ranking_issue
                androidStringRankingIssueRankBeanIssue = java.lang.String.format(mboundView1.getResources().getString(R.string.ranking_issue), rankBeanIssue);
                // read String.valueOf(rankBean.money)
                stringValueOfRankBeanMoney = java.lang.String.valueOf(rankBeanMoney);
        }
        // Uses the same mask as the computation above, so views are written only when their
        // strings were just recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidStringRankingIssueRankBeanIssue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringValueOfRankBeanMoney);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringValueOfRankBeanNth);
        }
    }
}

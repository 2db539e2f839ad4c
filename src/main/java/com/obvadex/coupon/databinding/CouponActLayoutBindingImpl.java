/*
 * Concrete binding for coupon_act_layout that copies fields of a DataVideo into the row's views.
 * The constructor gathers the views of the inflated tree into a six-slot array, clears their tags
 * and marks everything dirty. setBean and change callbacks set bits in mDirtyFlags and request a
 * rebind; executeBindings later reads and clears those bits under the lock and writes the logo,
 * title, hint and the claim button's background and enabled state. The meaning of each bit is
 * listed at the end of the class.
 */
package com.obvadex.coupon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvadex.coupon.BR;
import com.obvadex.coupon.R;

public class CouponActLayoutBindingImpl extends CouponActLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The coupon-count text is located by its id into slot 5; the constructor reads slots 0 to
        // 4 as root, image, title, hint and button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_look_video_coupon_num, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CouponActLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the view array that mapBindings fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CouponActLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed value: the bean, under local field id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The binding tags have been used by mapBindings, so each view's tag is cleared back to
        // null.
        this.ivVideo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLookVideoGetCoupon.setTag(null);
        this.tvLookVideoHint.setTag(null);
        this.tvLookVideoTitle.setTag(null);
        // Stores this binding on the root view so later lookups for that view find it.
        setRootTag(root);
        // Marks all state dirty so the first pass writes every view even before a bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "null" flag; it falls inside the 0x3 mask, so a full pass runs with
                // or without a bean.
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
        // Only BR.bean is accepted; any other id returns false so the caller knows the variable is
        // unknown here.
        if (BR.bean == variableId) {
            setBean((com.obvadex.coupon.bean.DataVideo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.obvadex.coupon.bean.DataVideo Bean) {
        // Registration slot 0 is what routes later change notices to case 0 of onFieldChange.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.obvadex.coupon.bean.DataVideo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.obvadex.coupon.bean.DataVideo Bean, int fieldId) {
        // Only a whole-object change (_all) dirties the binding; a notice for a single property
        // returns false and nothing is rebound.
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
            // Copy and clear under the lock, so a setBean arriving during this pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanTitleHint = null;
        com.obvadex.coupon.bean.DataVideo bean = mBean;
        java.lang.String beanLogo = null;
        java.lang.String beanTitleStr = null;
        int beanStatus = 0;
        boolean beanStatusInt1 = false;
        android.graphics.drawable.Drawable beanStatusInt1TvLookVideoGetCouponAndroidDrawableCouponIconBtnGreenTvLookVideoGetCouponAndroidDrawableCouponIconBtnGray = null;


        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the defaults stay: null texts and status 0, which gives a grey,
                // disabled button.
                if (bean != null) {
                    // read bean.titleHint
                    beanTitleHint = bean.titleHint;
                    // read bean.status
                    beanStatus = bean.status;
                    // read bean.logo
                    beanLogo = bean.logo;
                    // read bean.titleStr
                    beanTitleStr = bean.getTitleStr();
                }


                // read beanStatus == 1
                beanStatusInt1 = beanStatus == 1;
            // Bits 0x8 and 0x4 record which branch was taken, and they are set only on the local
            // copy; e.g. status 1 sets 0x8, while status 2 sets 0x4.
            if((dirtyFlags & 0x3L) != 0) {
                if(beanStatusInt1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read beanStatus == 1 ? @drawable/coupon_icon_btn_green : @drawable/coupon_icon_btn_gray
                beanStatusInt1TvLookVideoGetCouponAndroidDrawableCouponIconBtnGreenTvLookVideoGetCouponAndroidDrawableCouponIconBtnGray = getDrawableFromResource(tvLookVideoGetCoupon, beanStatusInt1 ? R.drawable.coupon_icon_btn_green : R.drawable.coupon_icon_btn_gray);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The logo may be null here when the bean is missing or has no logo.
            com.obvadex.common.adapter.CommonBindingAdapters.loadOrdinaryImage(this.ivVideo, beanLogo);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvLookVideoGetCoupon, beanStatusInt1TvLookVideoGetCouponAndroidDrawableCouponIconBtnGreenTvLookVideoGetCouponAndroidDrawableCouponIconBtnGray);
            // Enabled exactly when status is 1; the adapter later overrides this for type-1 rows.
            this.tvLookVideoGetCoupon.setEnabled(beanStatusInt1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLookVideoHint, beanTitleHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLookVideoTitle, beanTitleStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
        flag 2 (0x4L): bean.status == 1 ? @drawable/coupon_icon_btn_green : @drawable/coupon_icon_btn_gray
        flag 3 (0x8L): bean.status == 1 ? @drawable/coupon_icon_btn_green : @drawable/coupon_icon_btn_gray
    flag mapping end*/
}

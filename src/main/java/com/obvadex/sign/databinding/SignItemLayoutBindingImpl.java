package com.obvadex.sign.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.sign.BR;

/**
 * Binding for R.layout.sign_item_layout. Dirty bits: 0x1 signItemBean, 0x2 vm, 0x4 everything.
 */
public class SignItemLayoutBindingImpl extends SignItemLayoutBinding implements com.obvadex.sign.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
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
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public SignItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SignItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            );
        this.cashRewardView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.obvadex.sign.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BR.signItemBean == variableId) {
            setSignItemBean((com.obvadex.sign.bean.SignItemBean) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.obvadex.sign.viewModel.SignViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSignItemBean(@Nullable com.obvadex.sign.bean.SignItemBean SignItemBean) {
        updateRegistration(0, SignItemBean);
        this.mSignItemBean = SignItemBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.signItemBean);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.obvadex.sign.viewModel.SignViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSignItemBean((com.obvadex.sign.bean.SignItemBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSignItemBean(com.obvadex.sign.bean.SignItemBean SignItemBean, int fieldId) {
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
        com.obvadex.sign.bean.SignItemBean signItemBean = mSignItemBean;
        java.lang.String signItemBeanTitleTv = null;
        java.lang.String signItemBeanCashStatueStr = null;

        if ((dirtyFlags & 0x5L) != 0) {



                if (signItemBean != null) {
                    // read signItemBean.titleTv
                    signItemBeanTitleTv = signItemBean.getTitleTv();
                    // read signItemBean.cashStatueStr
                    signItemBeanCashStatueStr = signItemBean.getCashStatueStr();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            com.obvadex.common.adapter.CommonBindingAdapters.setOnClick(this.cashRewardView, mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cashRewardView, signItemBeanCashStatueStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, signItemBeanTitleTv);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // signItemBean
        com.obvadex.sign.bean.SignItemBean signItemBean = mSignItemBean;
        // vm
        com.obvadex.sign.viewModel.SignViewModel vm = mVm;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            vm.onAwardView(signItemBean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): signItemBean
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}

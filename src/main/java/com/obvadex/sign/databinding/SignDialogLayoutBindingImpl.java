package com.obvadex.sign.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.sign.BR;
import com.obvadex.sign.R;

/**
 * Binding for R.layout.sign_dialog_layout. Dirty bits: 0x1 signBean, 0x2 viewModel, 0x4 everything.
 */
public class SignDialogLayoutBindingImpl extends SignDialogLayoutBinding implements com.obvadex.sign.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_hint_tv, 4);
        sViewsWithIds.put(R.id.linear_day_view, 5);
        sViewsWithIds.put(R.id.text_hint, 6);
        sViewsWithIds.put(R.id.recycleView, 7);
        sViewsWithIds.put(R.id.close_image, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public SignDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SignDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.obvadex.sign.generated.callback.OnClickListener(this, 1);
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
        if (BR.signBean == variableId) {
            setSignBean((com.obvadex.sign.bean.SignBean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.obvadex.sign.viewModel.SignViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSignBean(@Nullable com.obvadex.sign.bean.SignBean SignBean) {
        updateRegistration(0, SignBean);
        this.mSignBean = SignBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.signBean);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.obvadex.sign.viewModel.SignViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSignBean((com.obvadex.sign.bean.SignBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSignBean(com.obvadex.sign.bean.SignBean SignBean, int fieldId) {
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
        com.obvadex.sign.bean.SignBean signBean = mSignBean;
        int signBeanProgressNumb = 0;
        java.lang.String signBeanProgressStr = null;

        if ((dirtyFlags & 0x5L) != 0) {



                if (signBean != null) {
                    // read signBean.progressNumb
                    signBeanProgressNumb = signBean.getProgressNumb();
                    // read signBean.progressStr
                    signBeanProgressStr = signBean.getProgressStr();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.mboundView1.setProgress(signBeanProgressNumb);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, signBeanProgressStr);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            com.obvadex.common.adapter.CommonBindingAdapters.setOnClick(this.mboundView3, mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.obvadex.sign.viewModel.SignViewModel viewModel = mViewModel;
        // signBean.progressNumb
        int signBeanProgressNumb = 0;
        // signBean
        com.obvadex.sign.bean.SignBean signBean = mSignBean;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            if (signBean != null) {


                signBeanProgressNumb = signBean.getProgressNumb();
            }

            viewModel.onCashPay(signBeanProgressNumb);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): signBean
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}

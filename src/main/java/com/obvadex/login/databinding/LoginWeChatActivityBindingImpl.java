/*
 * Implements the WeChat login screen binding: it finds the layout's views, records in a bit mask
 * which bound variables changed, and on rebind pushes the agreement checkbox icon and two click
 * handlers into the views. The setters for isOk and viewModel set their bit under the object's
 * lock and request a rebind. executeBindings later takes and clears the mask under the same lock,
 * then updates only the views whose inputs changed. isOk picks the selected or unselected drawable
 * for selectImage. The view model is wrapped in two reusable listeners that forward clicks on
 * rlWachatLogin and selectImage to its onWeChatView and onAgreementView methods.
 */
package com.obvadex.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.login.BR;
import com.obvadex.login.R;
import com.obvadex.login.viewmodel.LoginWeChatViewModel;

public class LoginWeChatActivityBindingImpl extends LoginWeChatActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 0 to 2 are not listed here, because mapBindings fills them from the binding tags
        // on views that carry expressions, which is why the constructor clears those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cicle_login_logo, 3);
        sViewsWithIds.put(R.id.tv_login_desc, 4);
        sViewsWithIds.put(R.id.login_tv_xie, 5);
    }

    /**
     * The root layout, held only so its binding tag can be cleared.
     */
    private final RelativeLayout mboundView0;
    /**
     * Created on first need and reused on later rebinds, so a new view model only swaps the
     * wrapped value.
     */
    private OnClickListenerImpl
        mViewModelWeChatViewAndroidViewViewOnClickListener;
    private OnClickListenerImpl1
        mViewModelOnAgreementViewAndroidViewViewOnClickListener;
    // bit 1: isOk, bit 2: viewModel, bit 4: rebind everything
    private long mDirtyFlags = -1L;

    public LoginWeChatActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // The 6 is the size of the binding array, and indices 0 to 5 are read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes,
            sViewsWithIds));
    }

    private LoginWeChatActivityBindingImpl(DataBindingComponent bindingComponent, View root,
                                           Object[] bindings) {
        // Zero local fields are passed because no observable field is watched, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlWachatLogin.setTag(null);
        this.selectImage.setTag(null);
        setRootTag(root);
        // Overwrites the initial -1 with the full-rebind bit 4 and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 4 is set, but executeBindings tests masks 5 and 6, and both contain 4, so 4
            // & 5 = 4 and 4 & 6 = 4 rerun both the icon and the listener work.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // sIncludes is null, so there are no child bindings to check, only this object's own
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any other id so the caller can tell the variable does not belong to
        // this layout. A value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.isOk == variableId) {
            setIsOk((Boolean) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((LoginWeChatViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsOk(@Nullable Boolean isOk) {
        this.mIsOk = isOk;
        // The flag is set under the same lock that executeBindings uses to read and clear the
        // mask, so a change made during a bind pass is kept for the next pass.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.isOk);
        // Schedules executeBindings instead of touching views here, so several setter calls in a
        // row are merged into one pass.
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable LoginWeChatViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the mask and clears it together, so bits set by setters after this
        // point start a fresh pass and are not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isOk = mIsOk;
        boolean isOkGetValue = false;
        android.graphics.drawable.Drawable selectImageBooleanImgInTvIconLoginSelecteImageImgUnTvIconXieyiUnSeInt0DrawableDrawable = null;
        com.obvadex.login.viewmodel.LoginWeChatViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelWeChatViewAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOnAgreementViewAndroidViewViewOnClickListener = null;

        // Mask 5 is bit 1 (isOk) or bit 4 (full rebind). For example, after setIsOk(TRUE) the
        // flags are 1, so 1 & 5 = 1 reloads the icon, while 1 & 6 = 0 leaves the listeners alone.
        if ((dirtyFlags & 5L) != 0) {

            // Unboxing a null Boolean would throw, so null keeps the default false and the
            // unselected icon.
            if (isOk != null) {
                isOkGetValue = isOk;
            }
            if ((dirtyFlags & 5L) != 0) {
                if (isOkGetValue) {
                    // Bit 16 marks the selected branch and bit 8 the unselected one, only in the
                    // local copy of the mask.
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            // selected or unselected agreement checkbox icon
            selectImageBooleanImgInTvIconLoginSelecteImageImgUnTvIconXieyiUnSeInt0DrawableDrawable = getDrawableFromResource(selectImage, isOkGetValue ? R.drawable.icon_login_selecte_image : R.drawable.icon_xieyi_un_se);
        }
        // Mask 6 is bit 2 (viewModel) or bit 4 (full rebind).
        if ((dirtyFlags & 6L) != 0) {

            // With a null view model, both listener locals stay null, so the setOnClick calls
            // below receive null.
            if (viewModel != null) {
                if (mViewModelWeChatViewAndroidViewViewOnClickListener == null) {
                    mViewModelWeChatViewAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the listener itself here, because viewModel is known to be
                // non-null.
                viewModelWeChatViewAndroidViewViewOnClickListener = mViewModelWeChatViewAndroidViewViewOnClickListener.setValue(viewModel);


                if (mViewModelOnAgreementViewAndroidViewViewOnClickListener == null) {
                    mViewModelOnAgreementViewAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                viewModelOnAgreementViewAndroidViewViewOnClickListener = mViewModelOnAgreementViewAndroidViewViewOnClickListener.setValue(viewModel);
            }
        }
        // The same mask as above. Listeners are worked out first and applied to the views in this
        // second step.
        if ((dirtyFlags & 6L) != 0) {

            com.obvadex.common.adapter.CommonBindingAdapters.setOnClick(this.rlWachatLogin, viewModelWeChatViewAndroidViewViewOnClickListener);
            com.obvadex.common.adapter.CommonBindingAdapters.setOnClick(this.selectImage, viewModelOnAgreementViewAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 5L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.selectImage, selectImageBooleanImgInTvIconLoginSelecteImageImgUnTvIconXieyiUnSeInt0DrawableDrawable);
        }
    }

    /**
     * Forwards a click to the wrapped view model's onWeChatView.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.obvadex.login.viewmodel.LoginWeChatViewModel value;

        public OnClickListenerImpl setValue(com.obvadex.login.viewmodel.LoginWeChatViewModel value) {
            this.value = value;
            // Returning null for a null value tells the caller to attach no listener at all.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            value.onWeChatView(arg0);
        }
    }
    /**
     * Forwards a click to the wrapped view model's onAgreementView.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.obvadex.login.viewmodel.LoginWeChatViewModel value;

        public OnClickListenerImpl1 setValue(com.obvadex.login.viewmodel.LoginWeChatViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            value.onAgreementView(arg0);
        }
    }
}

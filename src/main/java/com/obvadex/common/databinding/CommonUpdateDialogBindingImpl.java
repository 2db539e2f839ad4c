/*
 * Binds the update dialog layout to an observable update bean and a click proxy. Setters and bean
 * property changes set bits in a dirty mask and request a rebind; executeBindings then reads the
 * bean once and pushes into the views only the values whose bits are set. The bits are: 0x1 when
 * the bean is replaced or all its fields change, 0x2 for the click proxy, 0x4 for force_upgrade,
 * 0x8 for progress, 0x10 for upgrade_info, and 0x20 for full invalidation. Reads and writes of the
 * mask in methods are done under synchronized(this).
 */
package com.obvadex.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obvadex.common.BR;
import com.obvadex.common.R;
import com.obvadex.common.adapter.CommonBindingAdapters;
import com.obvadex.common.contract.ApplyUpdataBean;
import com.obvadex.common.updatedialog.UpdateActivityDialog;

public class CommonUpdateDialogBindingImpl extends CommonUpdateDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_update_dialog_info, 6);
        sViewsWithIds.put(R.id.tv_update_dialog_title, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private OnClickListenerImpl mClickProxyCancelUpgradeAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mClickProxyImmUpgradeAndroidViewViewOnClickListener;

    public CommonUpdateDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an 8-element array. Bound views land at their
        // tagged index, and id-only views land in the slots registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CommonUpdateDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, the update bean with id 0. Slot 2 is the cancel button and
        // slot 1 the confirm button, matching how the listeners are wired in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // These tags only marked each view's slot for mapBindings, so they are cleared once the
        // views are mapped.
        this.btnUpdateNo.setTag(null);
        this.btnUpdateSure.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBarH.setTag(null);
        this.tvProgress.setTag(null);
        this.tvUpdateDialogTextA.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pushes every value even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the 0x20 bit. 0x20 appears in every mask tested in
                // executeBindings, so it forces every view update.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit set means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than this layout's two variables, so a generic caller learns
        // the variable was not applied.
        boolean variableSet = true;
        if (BR.updataBean == variableId) {
            setUpdataBean((ApplyUpdataBean) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickProxy((UpdateActivityDialog.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUpdataBean(@Nullable ApplyUpdataBean UpdataBean) {
        // Moves the change listener from the previous bean to the new one under local field id 0.
        // Later property notifications from the bean then reach onFieldChange.
        updateRegistration(0, UpdataBean);
        this.mUpdataBean = UpdataBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.updataBean);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable UpdateActivityDialog.ClickProxy ClickProxy) {
        // The proxy is not observed: it is only stored and flagged, with no registration.
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the update bean, is registered; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeUpdataBean((ApplyUpdataBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUpdataBean(ApplyUpdataBean UpdataBean, int fieldId) {
        // Each recognised property sets its own bit, so executeBindings refreshes only the views
        // that depend on it. Returning true requests a rebind; an unknown property returns false
        // and triggers nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.force_upgrade) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.progress) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.upgrade_info) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the mask and clears it under the lock. Bits set by setters or bean
        // changes while bindings run stay in mDirtyFlags for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean javaLangObjectNullUpdataBeanForceUpgradeInt1 = false;
        android.view.View.OnClickListener clickProxyCancelUpgradeAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener clickProxyImmUpgradeAndroidViewViewOnClickListener = null;
        java.lang.String updataBeanProgressTvProgressAndroidStringMineProgress = null;
        java.lang.String updataBeanUpgradeInfo = null;
        int updataBeanForceUpgradeInt1ViewGONEViewVISIBLE = 0;
        // These defaults apply when the bean is null: progress 0, force_upgrade 0 and upgrade_info
        // null.
        int updataBeanProgress = 0;
        int updataBeanForceUpgrade = 0;
        com.obvadex.common.contract.ApplyUpdataBean updataBean = mUpdataBean;
        com.obvadex.common.updatedialog.UpdateActivityDialog.ClickProxy clickProxy = mClickProxy;

        // 0x3d combines every bit that can affect a bean-derived value, so the bean is not read at
        // all when only the click proxy changed.
        if ((dirtyFlags & 0x3dL) != 0) {

                // 0x29 covers a replaced bean, a progress change or full invalidation. For
                // example, progress 40 gives the text 40 followed by the mine_progress string, and
                // a null bean gives 0 followed by it.
                if ((dirtyFlags & 0x29L) != 0) {

                        if (updataBean != null) {
                            // read updataBean.progress
                            updataBeanProgress = updataBean.getProgress();
                        }

                        // read updataBean.progress + @string/mine_progress
                        updataBeanProgressTvProgressAndroidStringMineProgress = (updataBeanProgress)
                            + (tvProgress.getResources().getString(R.string.mine_progress));
                }
                if ((dirtyFlags & 0x25L) != 0) {

                        if (updataBean != null) {
                            // read updataBean.force_upgrade
                            updataBeanForceUpgrade = updataBean.getForce_upgrade();
                        }

                    // A force_upgrade of exactly 1 hides the cancel button. Any other value, such
                    // as 0, or a null bean leaves it VISIBLE.
                    javaLangObjectNullUpdataBeanForceUpgradeInt1 = (updataBeanForceUpgrade) == (1);
                    if((dirtyFlags & 0x25L) != 0) {
                        if(javaLangObjectNullUpdataBeanForceUpgradeInt1) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                        // read (updataBean.force_upgrade) == (1) ? View.GONE : View.VISIBLE
                        updataBeanForceUpgradeInt1ViewGONEViewVISIBLE = ((javaLangObjectNullUpdataBeanForceUpgradeInt1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // 0x31 covers a replaced bean, an upgrade_info change or full invalidation; a null
                // bean clears the text.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (updataBean != null) {
                            // read updataBean.upgrade_info
                            updataBeanUpgradeInfo = updataBean.getUpgrade_info();
                        }
                }
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // With a null proxy both listeners stay null, so setOnClick receives null for both
            // buttons.
            if (clickProxy != null) {
                // read clickProxy::cancelUpgrade
                clickProxyCancelUpgradeAndroidViewViewOnClickListener = (((mClickProxyCancelUpgradeAndroidViewViewOnClickListener == null) ? (mClickProxyCancelUpgradeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickProxyCancelUpgradeAndroidViewViewOnClickListener).setValue(clickProxy));
                // read clickProxy::immUpgrade
                clickProxyImmUpgradeAndroidViewViewOnClickListener = (((mClickProxyImmUpgradeAndroidViewViewOnClickListener == null) ? (mClickProxyImmUpgradeAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mClickProxyImmUpgradeAndroidViewViewOnClickListener).setValue(clickProxy));
            }
        }
        // 0x22 covers a proxy change or full invalidation; the buttons are rewired only then.
        if ((dirtyFlags & 0x22L) != 0) {

            CommonBindingAdapters.setOnClick(this.btnUpdateNo, clickProxyCancelUpgradeAndroidViewViewOnClickListener);
            CommonBindingAdapters.setOnClick(this.btnUpdateSure, clickProxyImmUpgradeAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.btnUpdateNo.setVisibility(updataBeanForceUpgradeInt1ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.progressBarH.setProgress(updataBeanProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProgress, updataBeanProgressTvProgressAndroidStringMineProgress);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUpdateDialogTextA, updataBeanUpgradeInfo);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private UpdateActivityDialog.ClickProxy value;
        public OnClickListenerImpl setValue(UpdateActivityDialog.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached only through an instance that setValue returned, and setValue returns this
            // only when the proxy passed in was non-null.
            this.value.cancelUpgrade(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private UpdateActivityDialog.ClickProxy value;
        public OnClickListenerImpl1 setValue(UpdateActivityDialog.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.immUpgrade(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

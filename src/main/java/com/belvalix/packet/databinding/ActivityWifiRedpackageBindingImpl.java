/*
 * Implements the bindings for activity_wifi_redpackage. It finds the views, stores the three
 * variables and pushes their values into those views when a rebind runs. Each setter ORs a bit
 * into mDirtyFlags and asks for a rebind. executeBindings then takes and clears the flags under a
 * lock and updates only the views whose inputs are flagged. Bit 0x8 marks a full refresh, and each
 * input's mask includes it, so invalidateAll rewrites everything. The count text, the drawable and
 * the click listener each depend on one variable only.
 */
package com.belvalix.packet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvalix.packet.BR;
import com.belvalix.packet.R;
import com.belvalix.packet.viewmodel.WifiRedPacketViewModel;

public class ActivityWifiRedpackageBindingImpl extends ActivityWifiRedpackageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id go into binding slots 3, 4 and 5. Slots 0 to 2 are the root and the
        // two text views, which are found through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.relativeLayout, 4);
        sViewsWithIds.put(R.id.wifi_red_packet_recyclerView, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    // variables
    @Nullable
    private OnClickListenerImpl mClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityWifiRedpackageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots in total, and they match the indices read in the private constructor
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityWifiRedpackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (com.obvadex.common.views.BaseTitleBar) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the binding tags stops these views being matched again once their references
        // are stored.
        this.constraintLayout.setTag(null);
        this.wifiLeftNumTv.setTag(null);
        this.wifiRightSelfTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is set, so the next executeBindings sees every mask as
                // dirty.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids return false. A value of the wrong type fails with a
        // ClassCastException at the cast.
        if (BR.isVoluntarily == variableId) {
            setIsVoluntarily((Boolean) variable);
        }
        else if (BR.redNumb == variableId) {
            setRedNumb((Integer) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((WifiRedPacketViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsVoluntarily(@Nullable Boolean IsVoluntarily) {
        this.mIsVoluntarily = IsVoluntarily;
        synchronized(this) {
            // The lock guards the flag word, because setters and executeBindings may run on
            // different threads.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isVoluntarily);
        super.requestRebind();
    }
    @Override
    public void setRedNumb(@Nullable Integer RedNumb) {
        this.mRedNumb = RedNumb;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.redNumb);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable WifiRedPacketViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count passed to super is 0, so
        // field changes never trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together so that a setter called during this pass
            // marks a new rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isVoluntarily = mIsVoluntarily;
        java.lang.Integer redNumb = mRedNumb;
        com.belvalix.packet.viewmodel.WifiRedPacketViewModel viewModel = mViewModel;
        java.lang.String viewModelRedNumbAndroidStringRedNumbTvResourcesStringRedNumb = null;
        java.lang.String viewModelRedNumbAndroidStringRedNumbTvResourcesStringRedNumbAndroidStringRedNumbTvResourcesStringRedNumb = null;
        android.graphics.drawable.Drawable wifiRightSelfTvRightSelfIsVoluntarilySelfImageWifiRightSelfTvRightSelfNotIsVoluntarilySelectedRed = null;
        android.view.View.OnClickListener viewModelOnVoluntarilyAndroidViewViewOnClickListener = null;
        boolean isVoluntarilyInt0 = false;
        int safeUnboxRedNumb = 0;
        java.lang.String viewModelRedNumbAndroidStringRedNumbTvResourcesStringRedNumbAndroidStringRedNumbTvResourcesStringActionHintNunb = null;

        // 0x9 means isVoluntarily changed or a full refresh is due. A null Boolean unboxes to
        // false.
        if ((dirtyFlags & 0x9L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isVoluntarily)
                isVoluntarilyInt0 = androidx.databinding.ViewDataBinding.safeUnbox(isVoluntarily);
            if((dirtyFlags & 0x9L) != 0) {
                if(isVoluntarilyInt0) {
                        // The 0x20 and 0x10 bits record which branch was taken, but only in the
                        // local copy. Nothing later in this method reads them.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // 0xa means redNumb changed or a full refresh is due. A null Integer unboxes to 0. For
        // redNumb 5, the text is the red_numb_tv string, then 5, then the action_hint_nunb string.
        if ((dirtyFlags & 0xaL) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(redNumb)
                safeUnboxRedNumb = androidx.databinding.ViewDataBinding.safeUnbox(redNumb);


                // read String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(redNumb))
                viewModelRedNumbAndroidStringRedNumbTvResourcesStringRedNumb = java.lang.String.valueOf(safeUnboxRedNumb);


                // read (wifiLeftNumTv.getResources().getString(R.string.red_numb_tv)) + (String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(redNumb)))
                viewModelRedNumbAndroidStringRedNumbTvResourcesStringRedNumbAndroidStringRedNumbTvResourcesStringRedNumb = (wifiLeftNumTv.getResources().getString(R.string.red_numb_tv)) + (viewModelRedNumbAndroidStringRedNumbTvResourcesStringRedNumb);


                // read ((wifiLeftNumTv.getResources().getString(R.string.red_numb_tv)) + (String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(redNumb)))) + (wifiLeftNumTv.getResources().getString(R.string.action_hint_nunb))
                viewModelRedNumbAndroidStringRedNumbTvResourcesStringRedNumbAndroidStringRedNumbTvResourcesStringActionHintNunb = (viewModelRedNumbAndroidStringRedNumbTvResourcesStringRedNumbAndroidStringRedNumbTvResourcesStringRedNumb) + (wifiLeftNumTv.getResources().getString(R.string.action_hint_nunb));
        }
        // True picks the self image drawable, and false or null picks the unselected one.
        if ((dirtyFlags & 0x9L) != 0) {



                // read isVoluntarily ? (wifiRightSelfTv.getDrawableFromResource(R.drawable.wfdj_icon_self_image)) : (wifiRightSelfTv.getDrawableFromResource(R.drawable.wfdj_icon_un_selected_red))
                wifiRightSelfTvRightSelfIsVoluntarilySelfImageWifiRightSelfTvRightSelfNotIsVoluntarilySelectedRed = isVoluntarilyInt0 ? (getDrawableFromResource(wifiRightSelfTv, R.drawable.wfdj_icon_self_image)) : (getDrawableFromResource(wifiRightSelfTv, R.drawable.wfdj_icon_un_selected_red));
        }
        // 0xc means viewModel changed or a full refresh is due. One listener object is reused and
        // pointed at the current view model.
        if ((dirtyFlags & 0xcL) != 0) {


            // With a null view model, the listener variable stays null and a null listener is
            // handed to setOnClick.
            if (viewModel != null) {
                // read viewModel::onVoluntarily

                    if (mClickListener == null) {
                            mClickListener = new OnClickListenerImpl();
                    }
                    mClickListener.setValue(viewModel);


                viewModelOnVoluntarilyAndroidViewViewOnClickListener = mClickListener;
            }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            // Views are written only after all values are computed, and each view is touched only
            // when its own mask is dirty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wifiLeftNumTv, viewModelRedNumbAndroidStringRedNumbTvResourcesStringRedNumbAndroidStringRedNumbTvResourcesStringActionHintNunb);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.wifiRightSelfTv, wifiRightSelfTvRightSelfIsVoluntarilySelfImageWifiRightSelfTvRightSelfNotIsVoluntarilySelectedRed);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.obvadex.common.adapter.CommonBindingAdapters.setOnClick(this.wifiRightSelfTv, viewModelOnVoluntarilyAndroidViewViewOnClickListener);
        }
    }
    /**
     * The listener forwards clicks to the view model's onVoluntarily. setValue returns null for a
     * null model, so the caller can tell that there is no target.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.belvalix.packet.viewmodel.WifiRedPacketViewModel value;
        public OnClickListenerImpl setValue(com.belvalix.packet.viewmodel.WifiRedPacketViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This dereferences value without a check. It is only reached when setValue was given
            // a non-null model before the listener was handed to the view.
            this.value.onVoluntarily(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): isVoluntarily
        flag 1 (0x2L): redNumb
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): isVoluntarily ? @drawable/wfdj_icon_self_image : @drawable/wfdj_icon_un_selected_red
        flag 5 (0x20L): isVoluntarily ? @drawable/wfdj_icon_self_image : @drawable/wfdj_icon_un_selected_red
    flag mapping end*/
}

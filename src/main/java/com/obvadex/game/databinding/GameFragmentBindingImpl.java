package com.obvadex.game.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.game.BR;
import com.obvadex.game.R;

/**
 * Binding for R.layout.game_fragment. Dirty bits: 0x1 vm, 0x2 everything. Slots 1 to 3 are the GIF
 * buttons found by their tags, which take vm.viewClick; slots 4 to 15 are found by id.
 */
public class GameFragmentBindingImpl extends GameFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycle_view, 4);
        sViewsWithIds.put(R.id.st_play, 5);
        sViewsWithIds.put(R.id.iv_light_draw_red_packet, 6);
        sViewsWithIds.put(R.id.iv_gif_draw_red_packet, 7);
        sViewsWithIds.put(R.id.iv_light_get_coupon_center, 8);
        sViewsWithIds.put(R.id.iv_gif_get_coupon_center, 9);
        sViewsWithIds.put(R.id.iv_light_withdraw, 10);
        sViewsWithIds.put(R.id.iv_gif_withdraw, 11);
        sViewsWithIds.put(R.id.fl_unity_3d, 12);
        sViewsWithIds.put(R.id.iv_cloud1, 13);
        sViewsWithIds.put(R.id.iv_cloud2, 14);
        sViewsWithIds.put(R.id.iv_cloud3, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public GameFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private GameFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.obvadex.common.views.StrokeTextView) bindings[5]
            );
        this.flGifCouponCenter.setTag(null);
        this.flGifRedPacket.setTag(null);
        this.flGifWithdraw.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.vm == variableId) {
            setVm((com.obvadex.game.viewmodel.GameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.obvadex.game.viewmodel.GameViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obvadex.game.viewmodel.GameViewModel vm = mVm;
        android.view.View.OnClickListener vmViewClick = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (vm != null) {
                    // read vm.viewClick
                    vmViewClick = vm.viewClick;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.obvadex.common.adapter.CommonBindingAdapters.setOnClick(this.flGifCouponCenter, vmViewClick);
            com.obvadex.common.adapter.CommonBindingAdapters.setOnClick(this.flGifRedPacket, vmViewClick);
            com.obvadex.common.adapter.CommonBindingAdapters.setOnClick(this.flGifWithdraw, vmViewClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}

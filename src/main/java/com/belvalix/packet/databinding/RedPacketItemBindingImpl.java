/*
 * Binds a red packet item layout: a RelativeLayout root and one ImageView whose drawable is chosen
 * from the bound RedPacketBean's isOpen value. Changes reach the view through dirty flag bits.
 * Setting the bean, an isOpen change reported by the observed bean, or invalidateAll each set a
 * bit and request a rebind. executeBindings later takes and clears the bits and updates the image.
 * The flags are only touched inside synchronized blocks, so setting a bit and taking the snapshot
 * cannot interleave.
 */
package com.belvalix.packet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.belvalix.packet.BR;
import com.belvalix.packet.R;

public class RedPacketItemBindingImpl extends RedPacketItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    // item status
    private long mDirtyFlags = -1L;
    public RedPacketItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 2 tagged views into an array, with index 0 the root
        // layout and index 1 the image view; the private constructor casts them in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RedPacketItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable fields this binding watches; the bean registered as
        // field 0 in setRedPacketBean is that field.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.wifiRedImageView.setTag(null);
        setRootTag(root);
        // Starting fully dirty means the first executeBindings sets the image even before any bean
        // is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; it lies inside the 0x7 mask checked in
                // executeBindings, so it forces a full rebind.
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
        // Only the redPacketBean variable is handled; any other id returns false so the caller
        // knows nothing was applied.
        if (BR.redPacketBean == variableId) {
            setRedPacketBean((com.belvalix.packet.bean.RedPacketBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRedPacketBean(@Nullable com.belvalix.packet.bean.RedPacketBean RedPacketBean) {
        // Registers the new bean as observed field 0, so its property notifications arrive in
        // onFieldChange.
        updateRegistration(0, RedPacketBean);
        this.mRedPacketBean = RedPacketBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.redPacketBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRedPacketBean((com.belvalix.packet.bean.RedPacketBean) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a bean notification to a dirty bit: a whole-object change sets 0x1, an isOpen change
     * sets 0x2, and any other property returns false so no rebind follows.
     */
    private boolean onChangeRedPacketBean(com.belvalix.packet.bean.RedPacketBean RedPacketBean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.isOpen) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting in one locked step means a change that arrives during this
            // pass sets fresh bits and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belvalix.packet.bean.RedPacketBean redPacketBean = mRedPacketBean;
        int redPacketBeanIsOpen = 0;
        boolean redPacketBeanIsOpen2 = false;
        android.graphics.drawable.Drawable wifiRedImageViewAndroidDrawableIcOpenRedImageWfdjIconOpenRedImageWfdjRedPacketItem = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With no bean, isOpen stays 0, so the comparison below is false.
                if (redPacketBean != null) {
                    // read redPacketBean.isOpen
                    redPacketBeanIsOpen = redPacketBean.getIsOpen();
                }


                // read redPacketBean.isOpen == 2
                redPacketBeanIsOpen2 = (redPacketBeanIsOpen) == (2);
            if((dirtyFlags & 0x7L) != 0) {
                // Example: isOpen 2 selects wfdj_red_packet_item, while isOpen 0 or 1, or a null
                // bean, selects wfdj_icon_open_red_image.
                if(redPacketBeanIsOpen2) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read redPacketBean.isOpen == 2 ? @drawable/wfdj_red_packet_item : @drawable/wfdj_icon_open_red_image
                wifiRedImageViewAndroidDrawableIcOpenRedImageWfdjIconOpenRedImageWfdjRedPacketItem = redPacketBeanIsOpen2 ? getDrawableFromResource(wifiRedImageView, R.drawable.wfdj_red_packet_item) : getDrawableFromResource(wifiRedImageView, R.drawable.wfdj_icon_open_red_image);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Any of the three bits triggers this, so even a cleared bean resets the image.
            ImageViewBindingAdapter.setImageDrawable(this.wifiRedImageView, wifiRedImageViewAndroidDrawableIcOpenRedImageWfdjIconOpenRedImageWfdjRedPacketItem);
        }
    }
}

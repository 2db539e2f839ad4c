/*
 * Binds the quick-cash activity layout to two variables, a total string and a QuickCashViewModel,
 * and copies them into views when a rebind runs. The constructor maps the inflated view tree into
 * an 11-slot array, hands the typed views to the parent, clears their tags and marks everything
 * dirty. Each setter stores its value, sets a dirty bit (0x1 for total, 0x2 for the view model)
 * and requests a rebind. executeBindings then takes and clears the bits under the lock and updates
 * only the views whose bits are set. Clicks go through two reusable listener objects that forward
 * to the view model.
 */
package com.obvadex.cash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvadex.cash.BR;
import com.obvadex.cash.R;

public class ActivityQuickCashBindingImpl extends ActivityQuickCashBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the ids of views that carry no binding expression to their slots in the bindings
        // array, here slots 4 to 10; slots 0 to 3 hold the root and the tagged views.
        sViewsWithIds.put(R.id.bg, 4);
        sViewsWithIds.put(R.id.title_layout, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.cash_video_num_img, 7);
        sViewsWithIds.put(R.id.video, 8);
        sViewsWithIds.put(R.id.video_hint_tv, 9);
        sViewsWithIds.put(R.id.recycleView, 10);
    }
    // listeners
    private OnClickListenerImpl mViewModelOnFinishViewAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnVideoViewAndroidViewViewOnClickListener;

    public ActivityQuickCashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the highest slot index, 10, plus one, so every slot filled from tags or from
        // sViewsWithIds fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityQuickCashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, so each slot's type must
        // match the view declared there. The 0 means no observable local fields, which fits
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // These views were found through their tags, and the tags are reset to null once the views
        // are mapped.
        this.back.setTag(null);
        this.contentLayout.setTag(null);
        this.videoLayout.setTag(null);
        this.videoNumb.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules a first bind even if no setter is ever called, so the listeners and text
        // reflect the initial null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is neither variable bit, but both masks tested in executeBindings (0x6 and 0x5)
            // include it, so a full invalidation reruns every block.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll call until the next executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids this layout does not use return false so the caller knows the value was ignored; a
        // known id given a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.total == variableId) {
            setTotal((String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.obvadex.cash.viewmodel.QuickCashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTotal(@Nullable String Total) {
        // Bit 0x1 is covered only by mask 0x5, so a new total updates videoNumb and leaves the
        // click listeners alone.
        this.mTotal = Total;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.total);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.obvadex.cash.viewmodel.QuickCashViewModel ViewModel) {
        // Bit 0x2 is covered only by mask 0x6, so a new view model reattaches both click listeners
        // without touching the total text.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside the view model never trigger a
        // rebind; only the setters and invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the same lock means a setter that runs during binding
            // sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String total = mTotal;
        com.obvadex.cash.viewmodel.QuickCashViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnFinishViewAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnVideoViewAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // Each listener object is created on first use and then reused, with setValue
                // pointing it at the current view model. With a null view model both locals stay
                // null, and setOnClick receives null.
                if (viewModel != null) {
                    // read viewModel::onFinishView(android.view.View)
                    viewModelOnFinishViewAndroidViewViewOnClickListener = (((mViewModelOnFinishViewAndroidViewViewOnClickListener == null) ? (mViewModelOnFinishViewAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnFinishViewAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onVideoView(android.view.View)
                    viewModelOnVideoViewAndroidViewViewOnClickListener = (((mViewModelOnVideoViewAndroidViewViewOnClickListener == null) ? (mViewModelOnVideoViewAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnVideoViewAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // Example: after only setViewModel, dirtyFlags is 0x2; 0x2 & 0x6 is nonzero, so this block
        // runs, while 0x2 & 0x5 is zero, so the text block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            com.obvadex.common.adapter.CommonBindingAdapters.setOnClick(this.back, viewModelOnFinishViewAndroidViewViewOnClickListener);
            com.obvadex.common.adapter.CommonBindingAdapters.setOnClick(this.videoLayout, viewModelOnVideoViewAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // total is passed through unchanged, including when it is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoNumb, total);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the view model from the last bind and reads it at click time, not when the
         * listener was attached.
         */
        private com.obvadex.cash.viewmodel.QuickCashViewModel value;
        public OnClickListenerImpl setValue(com.obvadex.cash.viewmodel.QuickCashViewModel value) {
            this.value = value;
            // Returning null for a null view model gives the caller no listener instead of one
            // whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the view model's finish handler.
            this.value.onFinishView(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.obvadex.cash.viewmodel.QuickCashViewModel value;
        public OnClickListenerImpl1 setValue(com.obvadex.cash.viewmodel.QuickCashViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the view model's video handler.
            this.value.onVideoView(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

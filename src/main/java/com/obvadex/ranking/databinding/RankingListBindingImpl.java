/*
 * Binds a ranking screen layout to two variables: a RankingBean whose nickname, rank, answer count
 * and avatar fill the user header, and a RankingViewModel whose three handlers become click
 * listeners on three views. Each setter records which input changed as a bit in mDirtyFlags and
 * asks for a rebind. Bit 0x1 is the bean, 0x2 is the view model and 0x4 is a full refresh.
 * executeBindings later takes a snapshot of those bits, clears them, and updates only the views
 * tied to the bits that were set. The bean is also observed as local field 0, so its own
 * whole-object notifications come back through onFieldChange into the same bit.
 */
package com.obvadex.ranking.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.common.adapter.CommonBindingAdapters;
import com.obvadex.ranking.BR;
import com.obvadex.ranking.R;

public class RankingListBindingImpl extends RankingListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 8 to 16 are found through this table
        // by id. Slots 0 to 7 are the views whose tags the constructor clears, and they are the
        // ones that receive bound values or listeners.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg, 8);
        sViewsWithIds.put(R.id.title_layout, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.spdt_right_image, 11);
        sViewsWithIds.put(R.id.spdt_raking_num_img, 12);
        sViewsWithIds.put(R.id.spdt_ranking_red_img, 13);
        sViewsWithIds.put(R.id.ranking_answer_layout, 14);
        sViewsWithIds.put(R.id.ranking_today_answer_hint, 15);
        sViewsWithIds.put(R.id.recycleView, 16);
    }

    /**
     * Listener wrappers are cached so that each rebind reuses one object per handler instead of
     * allocating a new one. They are created lazily the first time a non-null view model is bound.
     */
    private OnClickListenerImpl mViewModelOnFinishViewAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnRuleViewAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnYesterdayViewAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 4.
     */
    private long mDirtyFlags = -1L;

    public RankingListBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 17 is the size of the bindings array, covering slots 0 to 16 (the highest id slot in
        // sViewsWithIds is 16).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private RankingListBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The 1 is the count of observed local fields; only the bean, at index 0, is watched.
        super(bindingComponent, root, 1, (androidx.appcompat.widget.AppCompatImageView) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[8], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (com.obvadex.common.views.CircleImageView) bindings[5], (android.widget.LinearLayout) bindings[14], (androidx.appcompat.widget.AppCompatTextView) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[15], (androidx.appcompat.widget.AppCompatTextView) bindings[4], (androidx.recyclerview.widget.RecyclerView) bindings[16], (androidx.appcompat.widget.AppCompatImageView) bindings[12], (androidx.appcompat.widget.AppCompatImageView) bindings[13], (androidx.appcompat.widget.AppCompatImageView) bindings[3], (androidx.appcompat.widget.AppCompatImageView) bindings[11], (androidx.appcompat.widget.AppCompatTextView) bindings[10], (android.widget.RelativeLayout) bindings[9], (androidx.appcompat.widget.AppCompatTextView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views, which leaves each view's tag free for other use.
        this.back.setTag(null);
        this.contentLayout.setTag(null);
        this.ivUserLogo.setTag(null);
        this.rankingTodayAnswer.setTag(null);
        this.rankingTotalNum.setTag(null);
        this.spdtRankingYesterdayImage.setTag(null);
        this.titleRigh.setTag(null);
        this.userName.setTag(null);
        // Links the root view to this binding, then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, not an OR. Value 4 lies inside both masks used in
            // executeBindings (4 & 0x5 = 4 and 4 & 0x6 = 4), so the next pass rewrites every bound
            // view.
            mDirtyFlags = 4L;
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

    /**
     * Returns false for any id other than rankingBean or viewModel, so the caller can tell the
     * variable was not accepted. A value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.rankingBean == variableId) {
            setRankingBean((com.obvadex.ranking.bean.RankingBean) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.obvadex.ranking.viewModel.RankingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRankingBean(@Nullable com.obvadex.ranking.bean.RankingBean RankingBean) {
        // Moves observation at local field 0 from the previous bean to this one, so later changes
        // to this bean can mark the header dirty.
        updateRegistration(0, RankingBean);
        this.mRankingBean = RankingBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rankingBean);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.obvadex.ranking.viewModel.RankingViewModel ViewModel) {
        // The view model is not registered for observation. Changes inside it do not trigger a
        // rebind; only calling this setter again does.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRankingBean((com.obvadex.ranking.bean.RankingBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRankingBean(com.obvadex.ranking.bean.RankingBean RankingBean, int fieldId) {
        // Only a whole-object notification (BR._all) marks the bean dirty. Notifications about a
        // single property return false and leave the header views unchanged.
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
        // The flags are read and reset in one locked step. Any setter that runs while views are
        // being updated sets fresh bits and causes another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rankingBeanNickname = null;
        java.lang.String stringValueOfRankingBeanQaNum = null;
        java.lang.String rankingBeanRank = null;
        int rankingBeanQaNum = 0;
        android.view.View.OnClickListener viewModelOnFinishViewAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnRuleViewAndroidViewViewOnClickListener = null;
        com.obvadex.ranking.bean.RankingBean rankingBean = mRankingBean;
        com.obvadex.ranking.viewModel.RankingViewModel viewModel = mViewModel;
        java.lang.String rankingBeanAvatar = null;
        android.view.View.OnClickListener viewModelOnYesterdayViewAndroidViewViewOnClickListener = null;

        // Mask 0x5 means the bean bit or the full-refresh bit is set. With a null bean the three
        // strings stay null and the answer count shows "0", because String.valueOf(0) is "0".
        if ((dirtyFlags & 0x5L) != 0) {


            if (rankingBean != null) {
                // read rankingBean.nickname
                rankingBeanNickname = rankingBean.getNickname();
                // read rankingBean.rank
                rankingBeanRank = rankingBean.getRank();
                // read rankingBean.qaNum
                rankingBeanQaNum = rankingBean.getQaNum();
                // read rankingBean.avatar
                rankingBeanAvatar = rankingBean.getAvatar();
            }


            // read String.valueOf(rankingBean.qaNum)
            stringValueOfRankingBeanQaNum = java.lang.String.valueOf(rankingBeanQaNum);
        }
        // Mask 0x6 means the view model bit or the full-refresh bit is set.
        if ((dirtyFlags & 0x6L) != 0) {



                // setValue returns the wrapper only when the model is non-null. With a null view
                // model, all three listener locals stay null and null is what reaches setOnClick.
                if (viewModel != null) {
                    // read (viewModel)::onFinishView
                    viewModelOnFinishViewAndroidViewViewOnClickListener = (((mViewModelOnFinishViewAndroidViewViewOnClickListener == null) ? (mViewModelOnFinishViewAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnFinishViewAndroidViewViewOnClickListener).setValue(viewModel));
                }
                if (viewModel != null) {
                    // read (viewModel)::onRuleView
                    viewModelOnRuleViewAndroidViewViewOnClickListener = (((mViewModelOnRuleViewAndroidViewViewOnClickListener == null) ? (mViewModelOnRuleViewAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnRuleViewAndroidViewViewOnClickListener).setValue(viewModel));
                }
                if (viewModel != null) {
                    // read (viewModel)::onYesterdayView
                    viewModelOnYesterdayViewAndroidViewViewOnClickListener = (((mViewModelOnYesterdayViewAndroidViewViewOnClickListener == null) ? (mViewModelOnYesterdayViewAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnYesterdayViewAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Each view gets the listener for one handler: back gets onFinishView,
            // spdtRankingYesterdayImage gets onYesterdayView, and titleRigh gets onRuleView.
            CommonBindingAdapters.setOnClick(this.back, viewModelOnFinishViewAndroidViewViewOnClickListener);
            CommonBindingAdapters.setOnClick(this.spdtRankingYesterdayImage, viewModelOnYesterdayViewAndroidViewViewOnClickListener);
            CommonBindingAdapters.setOnClick(this.titleRigh, viewModelOnRuleViewAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            CommonBindingAdapters.loadHeadImage(this.ivUserLogo, rankingBeanAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankingTodayAnswer, stringValueOfRankingBeanQaNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankingTotalNum, rankingBeanRank);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, rankingBeanNickname);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.obvadex.ranking.viewModel.RankingViewModel value;

        /**
         * Stores the model and returns this wrapper, or null when the model is null. That lets the
         * caller hand out a listener only when there is a model to forward to.
         */
        public OnClickListenerImpl setValue(com.obvadex.ranking.viewModel.RankingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and its view to the view model's onFinishView.
            this.value.onFinishView(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.obvadex.ranking.viewModel.RankingViewModel value;

        public OnClickListenerImpl1 setValue(com.obvadex.ranking.viewModel.RankingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and its view to the view model's onRuleView.
            this.value.onRuleView(arg0);
        }
    }

    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private com.obvadex.ranking.viewModel.RankingViewModel value;

        public OnClickListenerImpl2 setValue(com.obvadex.ranking.viewModel.RankingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and its view to the view model's onYesterdayView.
            this.value.onYesterdayView(arg0);
        }
    }

}

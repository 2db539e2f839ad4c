/*
 * Binds the game screen: it maps the 31 indexed views of game_activity, stores the three
 * variables, and copies their values into views when a rebind runs. State lives in a dirty-flag
 * word guarded by synchronized blocks, with bit 0x1 for the user account, 0x2 for the view model,
 * 0x4 for the click proxy and 0x8 for a full refresh. Each setter sets its bit and requests a
 * rebind, and executeBindings later takes and clears the word, then updates only the views whose
 * inputs are dirty. The user account is also registered as observable, so its change notifications
 * mark it dirty too.
 */
package com.obvadex.game.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvadex.game.BR;
import com.obvadex.game.R;

public class GameActivityBindingImpl extends GameActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycle_view, 13);
        sViewsWithIds.put(R.id.iv_bottom, 14);
        sViewsWithIds.put(R.id.st_play, 15);
        sViewsWithIds.put(R.id.action_view_one, 16);
        sViewsWithIds.put(R.id.action_view_two, 17);
        sViewsWithIds.put(R.id.iv_red_packet, 18);
        sViewsWithIds.put(R.id.iv_coupon, 19);
        sViewsWithIds.put(R.id.iv_light_draw_red_packet, 20);
        sViewsWithIds.put(R.id.iv_gif_draw_red_packet, 21);
        sViewsWithIds.put(R.id.iv_light_get_coupon_center, 22);
        sViewsWithIds.put(R.id.iv_gif_get_coupon_center, 23);
        sViewsWithIds.put(R.id.iv_light_withdraw, 24);
        sViewsWithIds.put(R.id.iv_gif_withdraw, 25);
        sViewsWithIds.put(R.id.fl_unity_3d, 26);
        sViewsWithIds.put(R.id.iv_cloud2, 27);
        sViewsWithIds.put(R.id.iv_cloud1, 28);
        sViewsWithIds.put(R.id.iv_cloud3, 29);
        sViewsWithIds.put(R.id.load_view, 30);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.TextView boundView5;
    private OnClickListenerImpl clickProxyOnClickListener;
    /**
     * Starts at -1L so every bit is set, then the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public GameActivityBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 31 slots, one per indexed view, before the private
        // constructor hands them to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private GameActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers pair with the base constructor's parameter order. For example, slot 1
        // becomes flPlay and slot 3 becomes tvMoney, so changing the layout's indices means
        // changing these casts.
        super(bindingComponent, root, 1, (com.obvadex.game.widget.ActionView) bindings[16], (com.obvadex.game.widget.ActionView) bindings[17], (android.widget.FrameLayout) bindings[11], (android.widget.FrameLayout) bindings[10], (android.widget.FrameLayout) bindings[12], (android.widget.FrameLayout) bindings[1], (android.widget.FrameLayout) bindings[26], (android.widget.ImageView) bindings[14], (android.widget.ImageView) bindings[28], (android.widget.ImageView) bindings[27], (android.widget.ImageView) bindings[29], (android.widget.ImageView) bindings[19], (android.widget.ImageView) bindings[9], (android.widget.ImageView) bindings[21], (android.widget.ImageView) bindings[23], (android.widget.ImageView) bindings[25], (android.widget.ImageView) bindings[6], (android.widget.ImageView) bindings[20], (android.widget.ImageView) bindings[22], (android.widget.ImageView) bindings[24], (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[18], (android.widget.ImageView) bindings[7], (com.obvadex.game.widget.SourceLoadView) bindings[30], (androidx.recyclerview.widget.RecyclerView) bindings[13], (com.obvadex.common.views.StrokeTextView) bindings[15], (com.obvadex.common.views.StrokeTextView) bindings[2], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[3]);
        // These views were located through their binding tags, and the tags are cleared once the
        // views are mapped.
        this.flGifCouponCenter.setTag(null);
        this.flGifRedPacket.setTag(null);
        this.flGifWithdraw.setTag(null);
        this.flPlay.setTag(null);
        this.ivGetCoupon.setTag(null);
        this.ivH5Game.setTag(null);
        this.ivRank.setTag(null);
        this.ivWithdraw.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 5 is a text view with no public field, and it shows the rank text.
        this.boundView5 = (android.widget.TextView) bindings[5];
        this.boundView5.setTag(null);
        this.stSet.setTag(null);
        this.tvCoupon.setTag(null);
        this.tvMoney.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone is enough, since each mask used in executeBindings (0x9, 0xa, 0xc)
            // includes it.
            mDirtyFlags = 0x8L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes by BR id. An unknown id returns false and changes nothing.
        if (BR.vm == variableId) {
            setVm((com.obvadex.game.viewmodel.GameViewModel) variable);
        } else if (BR.userAccount == variableId) {
            setUserAccount((com.obvadex.game.bean.UserAccountBean) variable);
        } else if (BR.clickProxy == variableId) {
            setClickProxy((com.obvadex.game.GameActivity.GameClickProxy) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.obvadex.game.viewmodel.GameViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public void setUserAccount(@Nullable com.obvadex.game.bean.UserAccountBean UserAccount) {
        // Registers the account as local field 0 so its notifications reach onFieldChange,
        // replacing whatever was registered in that slot before.
        updateRegistration(0, UserAccount);
        this.mUserAccount = UserAccount;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userAccount);
        super.requestRebind();
    }

    public void setClickProxy(@Nullable com.obvadex.game.GameActivity.GameClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUserAccount((com.obvadex.game.bean.UserAccountBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUserAccount(com.obvadex.game.bean.UserAccountBean userAccount, int fieldId) {
        // Only a whole-object change (BR._all) marks the account dirty. Any other property id
        // returns false and causes no rebind.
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
        synchronized (this) {
            // The flags are read and zeroed under the lock, so a setter that runs during binding
            // marks new dirt for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obvadex.game.viewmodel.GameViewModel vm = mVm;
        android.view.View.OnClickListener vmViewClick = null;
        java.lang.String userAccountTicketJavaLangStringTagTwo = null;
        android.view.View.OnClickListener clickProxyOnClick = null;
        java.lang.String userAccountRank = null;
        int userAccountTicketInt = 0;
        java.lang.String userAccountMoneyJavaLangStringGold = null;
        com.obvadex.game.bean.UserAccountBean userAccount = mUserAccount;
        java.lang.String userAccountRankJavaLangString = null;
        java.lang.String userAccountMoney = null;
        boolean ucUserAccountRankInt99 = false;
        int userAccountRankInt = 0;
        com.obvadex.game.GameActivity.GameClickProxy clickProxy = mClickProxy;

        // 0xa is the view model bit plus the full-refresh bit.
        if ((dirtyFlags & 0xaL) != 0) {
            if (vm != null) {
                vmViewClick = vm.viewClick;
            }
        }
        // 0x9 covers account changes and full refreshes. A null account leaves ticket 0, money
        // null and rank 0, which concatenate to "0张" and "null元".
        if ((dirtyFlags & 0x9L) != 0) {
            if (userAccount != null) {
                userAccountTicketInt = userAccount.ticket;
                userAccountMoney = userAccount.money;
                userAccountRankInt = userAccount.rank;
            }

            userAccountTicketJavaLangStringTagTwo = userAccountTicketInt + "张";
            userAccountMoneyJavaLangStringGold = userAccountMoney + "元";

            // The 0x20 and 0x10 bits are local to this pass and pick which rank text to build.
            // 0x10 means the plain number is needed.
            ucUserAccountRankInt99 = userAccountRankInt > 998;
            if ((dirtyFlags & 0x9L) != 0) {
                if (ucUserAccountRankInt99) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        // 0xc covers the click proxy bit and full refreshes.
        if ((dirtyFlags & 0xcL) != 0) {
            if (clickProxy != null) {
                // the click listener wrapper is created once and reused
                if (clickProxyOnClickListener == null) {
                    clickProxyOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns null for a null proxy, so the play button then gets a null
                // listener.
                clickProxyOnClick = clickProxyOnClickListener.setValue(clickProxy);
            }
        }
        // Computed only when the rank is 998 or below, so rank 42 gives "42".
        if ((dirtyFlags & 0x10L) != 0) {
            userAccountRankJavaLangString = "" + userAccountRankInt;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // ranks above 998 are shown as "999+"
            userAccountRank = ucUserAccountRankInt99 ? "999+" : userAccountRankJavaLangString;
        }

        // Eight views get the same listener object from the view model.
        if ((dirtyFlags & 0xaL) != 0) {
            com.obvadex.common.adapter.CommonBindingAdapters.setOnClick(this.flGifCouponCenter, vmViewClick);
            com.obvadex.common.adapter.CommonBindingAdapters.setOnClick(this.flGifRedPacket, vmViewClick);
            com.obvadex.common.adapter.CommonBindingAdapters.setOnClick(this.flGifWithdraw, vmViewClick);
            com.obvadex.common.adapter.CommonBindingAdapters.setOnClick(this.ivGetCoupon, vmViewClick);
            com.obvadex.common.adapter.CommonBindingAdapters.setOnClick(this.ivH5Game, vmViewClick);
            com.obvadex.common.adapter.CommonBindingAdapters.setOnClick(this.ivRank, vmViewClick);
            com.obvadex.common.adapter.CommonBindingAdapters.setOnClick(this.ivWithdraw, vmViewClick);
            com.obvadex.common.adapter.CommonBindingAdapters.setOnClick(this.stSet, vmViewClick);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            com.obvadex.common.adapter.CommonBindingAdapters.setOnClick(this.flPlay, clickProxyOnClick);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Rank goes to slot 5, tickets to tvCoupon and money to tvMoney. For rank 1200, ticket
            // 3 and money "1.5", the texts are "999+", "3张" and "1.5元".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundView5, userAccountRank);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoupon, userAccountTicketJavaLangStringTagTwo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, userAccountMoneyJavaLangStringGold);
        }
    }

    /**
     * Adapts View.OnClickListener to the click proxy. The binding keeps one instance and swaps its
     * target through setValue.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obvadex.game.GameActivity.GameClickProxy value;
        public OnClickListenerImpl setValue(com.obvadex.game.GameActivity.GameClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the proxy currently held.
            this.value.viewOnClick(arg0); 
        }
    }
}

/*
 * Binds the profile screen's views to three variables: a MineViewModel that receives clicks, a
 * QueryBean holding score and money, and a UserInfoBean holding login state, name, avatar and
 * invite code. Each setter, and each observed change on the query or user object, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits, adds
 * branch bits derived from the user's login and avatar state, and pushes only the affected text,
 * image, visibility and click handlers to the views. Bits 0x1 (query), 0x2 (user), 0x4 (listener),
 * 0x8 (headImg), 0x10 (userName), 0x20 (inviteCode) and 0x40 (everything) are the inputs. Clicks
 * on six views with fixed handlers come back through _internalCallbackOnClick, which reads the
 * current view model at click time.
 */
package com.obvadex.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvadex.mine.BR;
import com.obvadex.mine.R;

/**
 * Implements the callback Listener interface so the six fixed per-view click listeners can hand
 * clicks back here, each tagged with its numeric source id.
 */
public class MineFragmentBindingImpl extends MineFragmentBinding implements com.obvadex.mine.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts are bound, so null is handed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no bound expression to their slots in the bindings array;
     * mapBindings uses it to place those views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 17 because slot 0 is the root and slots 1 to 16 hold the views that carry
        // bound values or handlers.
        sViewsWithIds.put(R.id.iv_center_email, 17);
        sViewsWithIds.put(R.id.iv_center_setting, 18);
        sViewsWithIds.put(R.id.rl_user_content, 19);
        sViewsWithIds.put(R.id.ll_glod_count, 20);
        sViewsWithIds.put(R.id.gold_mine_view, 21);
        sViewsWithIds.put(R.id.tv_glod_text, 22);
        sViewsWithIds.put(R.id.rl_glod_count_money_a, 23);
        sViewsWithIds.put(R.id.tv_glod_text_money, 24);
        sViewsWithIds.put(R.id.my_ad_container, 25);
        sViewsWithIds.put(R.id.iv_yaoqing_logo, 26);
        sViewsWithIds.put(R.id.tv_yaoqing_friends, 27);
        sViewsWithIds.put(R.id.iv_yaoqing_friends_arrow, 28);
        sViewsWithIds.put(R.id.iv_center_my_service_logo, 29);
        sViewsWithIds.put(R.id.tv_center_my_service, 30);
        sViewsWithIds.put(R.id.iv_center_my_service, 31);
        sViewsWithIds.put(R.id.iv_center_run_record, 32);
        sViewsWithIds.put(R.id.tv_run_record, 33);
        sViewsWithIds.put(R.id.iv_rightcenter_run_record, 34);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Six fixed listeners, one per clickable view, numbered 1 to 6. They hold no variable value,
     * so they are attached only on a full invalidation (bit 0x40) and read mListener when clicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // listeners
    private OnClickListenerImpl mListenerOnClickRunView;
    /**
     * Wrappers are created on first use and reused; each rebind with a new view model only swaps
     * the value they forward to.
     */
    private OnClickListenerImpl1 mListenerOnClickInfoLogin;
    private OnClickListenerImpl2 mListenerOnInvitationCode;

    /**
     * mapBindings walks the root hierarchy and fills a 35-slot array: slot 0 is the root and slots
     * 1 to 34 are the views, found by tag or through sViewsWithIds.
     */
    public MineFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 passed to the base class is the number of observed local fields: slot 0 holds the
     * query and slot 1 holds the user, matching the ids used by updateRegistration and
     * onFieldChange.
     */
    private MineFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[1]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[34]
            , (com.obvadex.common.views.CircleImageView) bindings[3]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[27]
            );
        // Clearing the tags removes the layout markers mapBindings used to locate these views,
        // leaving the tags free for other use.
        this.acceptInfoHint.setTag(null);
        this.btnCopy.setTag(null);
        this.btnYaoqingcode.setTag(null);
        this.ivUserLogo.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlCenterInfo.setTag(null);
        this.rlCenterMyService.setTag(null);
        this.rlGlodCount.setTag(null);
        this.rlGlodCountMoney.setTag(null);
        this.rlRunRecord.setTag(null);
        this.rlYaoqingFrends.setTag(null);
        this.tvApplyMoney.setTag(null);
        this.tvCash.setTag(null);
        this.tvGlodCount.setTag(null);
        this.tvGlodCountMoney.setTag(null);
        this.tvUserinfoName.setTag(null);
        this.tvUserinfoYaoqingCode.setTag(null);
        // Associates the root view with this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback6 = new com.obvadex.mine.generated.callback.OnClickListener(this, 6);
        // Source ids given here are the ids _internalCallbackOnClick switches on, e.g. mCallback2
        // is attached to rlGlodCount and arrives as case 2.
        mCallback2 = new com.obvadex.mine.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.obvadex.mine.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.obvadex.mine.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.obvadex.mine.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.obvadex.mine.generated.callback.OnClickListener(this, 3);
        // Marks everything dirty so the first executeBindings fills every view, including the
        // fixed click handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing is enough because 0x40 appears in every mask tested
                // in executeBindings, so every output is recomputed.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included child bindings, so pending work is decided by this binding's
            // own flags alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than listener, query and user, telling the caller the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.obvadex.mine.viewModel.MineViewModel) variable);
        }
        else if (BR.query == variableId) {
            setQuery((com.obvadex.mine.bean.QueryBean) variable);
        }
        else if (BR.user == variableId) {
            setUser((com.obvadex.common.contract.UserInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.obvadex.mine.viewModel.MineViewModel Listener) {
        // The view model is not observed, so no registration is made; bit 0x4 reaches only the
        // block with mask 0x44, which rebuilds the three view-model click handlers.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setQuery(@Nullable com.obvadex.mine.bean.QueryBean Query) {
        // Replaces the object watched in local field 0, dropping the old one, so later property
        // notifications from this query arrive through onFieldChange with id 0.
        updateRegistration(0, Query);
        this.mQuery = Query;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.query);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.obvadex.common.contract.UserInfoBean User) {
        // Watches the user in local field 1; bit 0x2 is part of every user-dependent mask, so a
        // new user refreshes avatar, name, invite code, counts and visibility.
        updateRegistration(1, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class a dirty bit was set and a rebind is needed; any
        // other local field id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeQuery((com.obvadex.mine.bean.QueryBean) object, fieldId);
            case 1 :
                return onChangeUser((com.obvadex.common.contract.UserInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuery(com.obvadex.mine.bean.QueryBean QueryQuery, int fieldId) {
        // Only whole-object notifications mark the query dirty; a notification for a single query
        // property returns false and leaves the score and money text as they were.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUser(com.obvadex.common.contract.UserInfoBean UserUser, int fieldId) {
        // Each user property has its own bit so only its outputs are redone. Example: a userName
        // notification sets 0x10, which matches masks 0x7b and 0x73 so login is reread, then 0x52,
        // so only tvUserinfoName is set again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.headImg) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.userName) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.inviteCode) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Working on a local copy lets the derived branch bits below be added without touching the
        // shared field.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are cleared inside the lock, so any change made while this pass runs sets
            // fresh bits and asks for another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // These defaults stand when user or query is null: login false, avatar flag false, score 0
        // and money 0.0.
        int QueryCurrentScore = 0;
        android.view.View.OnClickListener mListenerOnInvitationCodeAndroidViewViewOnClickListener = null;
        java.lang.Object UserIsHeadImageNullUserHeadImgIvUserLogoAndroidDrawableUserLogo = null;
        android.view.View.OnClickListener mListenerOnClickRunViewAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener mListenerOnClickInfoLoginAndroidViewViewOnClickListener = null;
        com.obvadex.mine.viewModel.MineViewModel listener = mListener;
        com.obvadex.mine.bean.QueryBean Query = mQuery;
        int UserLoginViewVISIBLEViewGONE = 0;
        java.lang.String UserLoginTvGlodCountMoneyAndroidStringMineUserGoldTvGlodCountMoneyGetStringMineUserGold = null;
        boolean UserIsHeadImageNull = false;
        java.lang.String QueryCanMoney = null;
        java.lang.String UserHeadImg = null;
        java.lang.String UserLoginTvUserinfoYaoqingCodeGetResourcesGetStringMineUserCodeUserInviteCode = null;
        com.obvadex.common.contract.UserInfoBean User = mUser;
        double QueryMoney = 0;
        java.lang.String UserUserName = null;
        boolean UserLogin = false;
        java.lang.String UserInviteCode = null;
        java.lang.String UserLoginTvUserinfoYaoqingCodeAndroidStringMineUserLoginHintTvUserinfoYaoqingCodeGetResourcesGetStringMineUserLoginHint = null;
        java.lang.String UserLoginTvUserinfoNameUserUserNameTvUserinfoNameGetResourcesGetStringMineUserLoginTv = null;
        java.lang.String QueryCurrentScoreString = null;
        java.lang.String UserIsLoginTvGlodCountAndroidStringMineUserGoldTvGlodCountGetStringMineUserGold = null;

        // 0x44 is the listener bit or full invalidation; when the view model is null the three
        // handler locals stay null and the views receive null handlers.
        if ((dirtyFlags & 0x44L) != 0) {
            if (listener != null) {
                // read listener::onClickRunView
                mListenerOnClickRunViewAndroidViewViewOnClickListener = (((mListenerOnClickRunView == null) ? (mListenerOnClickRunView = new OnClickListenerImpl()) : mListenerOnClickRunView).setValue(listener));
                // read listener::onClickInfoLogin
                mListenerOnClickInfoLoginAndroidViewViewOnClickListener = (((mListenerOnClickInfoLogin == null) ? (mListenerOnClickInfoLogin = new OnClickListenerImpl1()) : mListenerOnClickInfoLogin).setValue(listener));
                // read listener::onInvitationCode
                mListenerOnInvitationCodeAndroidViewViewOnClickListener = (((mListenerOnInvitationCode == null) ? (mListenerOnInvitationCode = new OnClickListenerImpl2()) : mListenerOnInvitationCode).setValue(listener));
            }
        }

        // 0x7b covers every input that reads the user: query, user, headImg, userName, inviteCode
        // and full invalidation.
        if ((dirtyFlags & 0x7bL) != 0) {

            // 0x4a is the avatar's inputs: the user object, its headImg property, or full
            // invalidation.
            if ((dirtyFlags & 0x4aL) != 0) {
                if(User != null) {
                    // read user.isHeadImageNull
                    UserIsHeadImageNull = User.isHeadImageNull();
                }
                // Records which operand of the avatar choice is needed: 0x100 when
                // isHeadImageNull() is true and 0x80 otherwise; only 0x100 causes headImg to be
                // read below.
                if((dirtyFlags & 0x4aL) != 0) {
                    if(UserIsHeadImageNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }

            // 0x73 covers every output whose value depends on the login state, so login is read
            // once and shared by them.
            if ((dirtyFlags & 0x73L) != 0) {
                if(User != null) {
                    // read user.login
                    UserLogin = User.isLogin();
                }
                // Score and money text (mask 0x43) depend on user and query. Logged in sets 0x400
                // and 0x4000 so money and score are read; logged out uses the placeholder string
                // and never reads the query.
                if((dirtyFlags & 0x43L) != 0) {
                    if(UserLogin) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                // Invite-code text (mask 0x62); 0x1000, set only when logged in, causes the invite
                // code to be read and formatted.
                if((dirtyFlags & 0x62L) != 0) {
                    if(UserLogin) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x42L) != 0) {
                    if(UserLogin) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // Name text (mask 0x52); 0x40000, set only when logged in, causes userName to be
                // read.
                if((dirtyFlags & 0x52L) != 0) {
                    if(UserLogin) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // Visibility follows login alone: VISIBLE when logged in, GONE otherwise, so
                // hidden views take no space.
                if((dirtyFlags & 0x42L) != 0) {
                    // read user.login ? View.VISIBLE : View.GONE
                    UserLoginViewVISIBLEViewGONE = ((UserLogin) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
        }
        // 0x4400 is set only when the user is logged in and the score or money text is being
        // refreshed.
        if ((dirtyFlags & 0x4400L) != 0) {

            // Example: a score of 20 becomes "20"; with a null query the default 0 gives "0".
            if ((dirtyFlags & 0x4000L) != 0) {
                if (Query != null) {
                    // read query.currentScore
                    QueryCurrentScore = Query.getCurrentScore();
                }

                // read String.valueOf(query.currentScore)
                QueryCurrentScoreString = java.lang.String.valueOf(QueryCurrentScore);
            }
            // Money is a double, so 1.5 becomes "1.5" and 10 becomes "10.0"; with a null query the
            // default gives "0.0".
            if ((dirtyFlags & 0x400L) != 0) {
                if (Query != null) {
                    // read query.money
                    QueryMoney = Query.getMoney();
                }

                // read String.valueOf(query.money)
                QueryCanMoney = java.lang.String.valueOf(QueryMoney);
            }
        }
        // Reached only when logged in and the name is being refreshed; a null user leaves the name
        // null.
        if ((dirtyFlags & 0x40000L) != 0) {
                if (User != null) {
                    // read user.userName
                    UserUserName = User.getUserName();
                }
        }
        // Prefixes the mine_user_code string to the code; by Java string concatenation a null
        // invite code is appended as the text "null".
        if ((dirtyFlags & 0x1000L) != 0) {

                if (User != null) {
                    // read user.inviteCode
                    UserInviteCode = User.getInviteCode();
                }

                // read @string/mine_user_code + user.inviteCode
                UserLoginTvUserinfoYaoqingCodeGetResourcesGetStringMineUserCodeUserInviteCode = tvUserinfoYaoqingCode.getResources().getString(R.string.mine_user_code) + UserInviteCode;
        }
        // headImg is read only when isHeadImageNull() returned true, because that is the case that
        // uses it.
        if ((dirtyFlags & 0x100L) != 0) {

                if (User != null) {
                    // read user.headImg
                    UserHeadImg = User.getHeadImg();
                }
        }
        // The result is either the headImg string or the user_logo drawable, so it is held as
        // Object and passed to loadHeadImage in whichever form was chosen.
        if ((dirtyFlags & 0x4aL) != 0) {

                    // read user.isHeadImageNull ? user.headImg : @drawable/user_logo
                    UserIsHeadImageNullUserHeadImgIvUserLogoAndroidDrawableUserLogo = ((UserIsHeadImageNull) ? (UserHeadImg) : (getDrawableFromResource(ivUserLogo, R.drawable.user_logo)));
        }
        // Example: a logged-in user with score 20 and money 1.5 shows "20" and "1.5"; a logged-out
        // or null user shows mine_user_gold in both views.
        if ((dirtyFlags & 0x43L) != 0) {

                    if(UserLogin) {
                        // read String.valueOf(query.money)
                        UserLoginTvGlodCountMoneyAndroidStringMineUserGoldTvGlodCountMoneyGetStringMineUserGold = QueryCanMoney;
                        // read String.valueOf(query.currentScore)
                        UserIsLoginTvGlodCountAndroidStringMineUserGoldTvGlodCountGetStringMineUserGold = QueryCurrentScoreString;
                    }
                    else {
                        // read @string/mine_user_gold
                        UserLoginTvGlodCountMoneyAndroidStringMineUserGoldTvGlodCountMoneyGetStringMineUserGold = tvGlodCountMoney.getResources().getString(R.string.mine_user_gold);
                        // read @string/mine_user_gold
                        UserIsLoginTvGlodCountAndroidStringMineUserGoldTvGlodCountGetStringMineUserGold = tvGlodCount.getResources().getString(R.string.mine_user_gold);
                    }
        }
        // Logged in shows the prefixed invite code built above; logged out shows
        // mine_user_login_hint.
        if ((dirtyFlags & 0x62L) != 0) {

                    if(UserLogin) {
                        // read @string/mine_user_code + user.inviteCode
                        UserLoginTvUserinfoYaoqingCodeAndroidStringMineUserLoginHintTvUserinfoYaoqingCodeGetResourcesGetStringMineUserLoginHint = UserLoginTvUserinfoYaoqingCodeGetResourcesGetStringMineUserCodeUserInviteCode;
                    }
                    else {
                        // read @string/mine_user_login_hint
                        UserLoginTvUserinfoYaoqingCodeAndroidStringMineUserLoginHintTvUserinfoYaoqingCodeGetResourcesGetStringMineUserLoginHint = tvUserinfoYaoqingCode.getResources().getString(R.string.mine_user_login_hint);
                    }
        }
        // Logged in shows userName, which may be null; logged out shows mine_user_login_tv.
        if ((dirtyFlags & 0x52L) != 0) {

                    if(UserLogin) {
                        // read user.userName
                        UserLoginTvUserinfoNameUserUserNameTvUserinfoNameGetResourcesGetStringMineUserLoginTv = UserUserName;
                    }
                    else {
                        // read @string/mine_user_login_tv
                        UserLoginTvUserinfoNameUserUserNameTvUserinfoNameGetResourcesGetStringMineUserLoginTv = tvUserinfoName.getResources().getString(R.string.mine_user_login_tv);
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x4aL) != 0) {
            // api target 1

            com.obvadex.common.adapter.CommonBindingAdapters.loadHeadImage(this.ivUserLogo, UserIsHeadImageNullUserHeadImgIvUserLogoAndroidDrawableUserLogo);
        }
        // Text is pushed only when the user, its invite code or everything changed (mask 0x62).
        if ((dirtyFlags & 0x62L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserinfoYaoqingCode, UserLoginTvUserinfoYaoqingCodeAndroidStringMineUserLoginHintTvUserinfoYaoqingCodeGetResourcesGetStringMineUserLoginHint);
        }
        // These three views forward clicks to view-model methods through the cached wrappers, so
        // they are redone whenever the view model changes.
        if ((dirtyFlags & 0x44L) != 0) {
            // api target 1

            com.obvadex.common.adapter.CommonBindingAdapters.setOnClick(this.btnYaoqingcode, mListenerOnInvitationCodeAndroidViewViewOnClickListener);
            com.obvadex.common.adapter.CommonBindingAdapters.setOnClick(this.rlCenterInfo, mListenerOnClickInfoLoginAndroidViewViewOnClickListener);
            com.obvadex.common.adapter.CommonBindingAdapters.setOnClick(this.rlRunRecord, mListenerOnClickRunViewAndroidViewViewOnClickListener);
        }
        // The fixed callbacks never change, so they are attached only when everything was
        // invalidated, normally once after construction.
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            com.obvadex.common.adapter.CommonBindingAdapters.setOnClick(this.btnCopy, mCallback1);
            com.obvadex.common.adapter.CommonBindingAdapters.setOnClick(this.rlCenterMyService, mCallback6);
            com.obvadex.common.adapter.CommonBindingAdapters.setOnClick(this.rlGlodCount, mCallback2);
            com.obvadex.common.adapter.CommonBindingAdapters.setOnClick(this.rlGlodCountMoney, mCallback3);
            com.obvadex.common.adapter.CommonBindingAdapters.setOnClick(this.rlYaoqingFrends, mCallback5);
            com.obvadex.common.adapter.CommonBindingAdapters.setOnClick(this.tvApplyMoney, mCallback4);
        }
        // The hint, copy button and cash text are shown only for a logged-in user.
        if ((dirtyFlags & 0x42L) != 0) {
            // api target 1

            this.acceptInfoHint.setVisibility(UserLoginViewVISIBLEViewGONE);
            this.btnCopy.setVisibility(UserLoginViewVISIBLEViewGONE);
            this.tvCash.setVisibility(UserLoginViewVISIBLEViewGONE);
        }
        // Refreshed when the user, its userName or everything changed (mask 0x52).
        if ((dirtyFlags & 0x52L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserinfoName, UserLoginTvUserinfoNameUserUserNameTvUserinfoNameGetResourcesGetStringMineUserLoginTv);
        }
        // Both count views use the same login branch, so they are set together under mask 0x43.
        if ((dirtyFlags & 0x43L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGlodCount, UserIsLoginTvGlodCountAndroidStringMineUserGoldTvGlodCountGetStringMineUserGold);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGlodCountMoney, UserLoginTvGlodCountMoneyAndroidStringMineUserGoldTvGlodCountMoneyGetStringMineUserGold);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the constructor: 1 btnCopy, 2 rlGlodCount, 3 rlGlodCountMoney, 4
        // tvApplyMoney, 5 rlYaoqingFrends, 6 rlCenterMyService; unknown ids do nothing.
        switch(sourceId) {
            case 6: {
                // localize variables for thread safety
                // listener
                com.obvadex.mine.viewModel.MineViewModel listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = (listener) != (null);

                // The view model is copied to a local first so a concurrent setListener cannot
                // change it between the null check and the call; a null view model makes the click
                // a no-op.
                if (listenerJavaLangObjectNull) {

                    // Passes a title and a URL, both taken from string resources, to the view
                    // model's generic onClickView.
                    listener.onClickView(rlCenterMyService.getResources().getString(R.string.mine_my_service), rlCenterMyService.getResources().getString(R.string.mine_my_service_url));
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                com.obvadex.mine.viewModel.MineViewModel listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = (listener) != (null);

                if (listenerJavaLangObjectNull) {

                    // Same pattern as case 6, with the title and URL strings for the money page.
                    listener.onClickView(rlGlodCount.getResources().getString(R.string.mine_can_money_my), rlGlodCount.getResources().getString(R.string.mine_can_my_money_url));
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // listener
                com.obvadex.mine.viewModel.MineViewModel listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = (listener) != (null);

                if (listenerJavaLangObjectNull) {

                    // Cases 3 and 4 both start withdrawal, so the money row and the apply text
                    // behave the same.
                    listener.goWithdraw();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // listener
                com.obvadex.mine.viewModel.MineViewModel listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = (listener) != (null);

                if (listenerJavaLangObjectNull) {

                    listener.goWithdraw();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // listener
                com.obvadex.mine.viewModel.MineViewModel listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = (listener) != (null);

                if (listenerJavaLangObjectNull) {

                    // Opens the invitation page with its title and URL strings.
                    listener.onClickView(rlYaoqingFrends.getResources().getString(R.string.mine_invitation_tv), rlYaoqingFrends.getResources().getString(R.string.mine_invitation_tv_url));
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // user
                com.obvadex.common.contract.UserInfoBean user = mUser;
                // listener
                com.obvadex.mine.viewModel.MineViewModel listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = (listener) != (null);

                // Copy needs both a view model and a user; if either is null the click is ignored.
                // The invite code itself may still be null.
                if (listenerJavaLangObjectNull && user != null) {
                    // user.inviteCode
                    java.lang.String userInviteCode = user.getInviteCode();

                    listener.onClickCopy(userInviteCode);
                }
                break;
            }
            default: {
            }
        }
    }
    /**
     * Forwards a click to onClickRunView on the stored view model.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obvadex.mine.viewModel.MineViewModel value;
        public OnClickListenerImpl setValue(com.obvadex.mine.viewModel.MineViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the caller attaches no handler rather than
            // one that forwards to null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickRunView(arg0); 
        }
    }
    /**
     * Forwards a click to onClickInfoLogin on the stored view model.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.obvadex.mine.viewModel.MineViewModel value;
        public OnClickListenerImpl1 setValue(com.obvadex.mine.viewModel.MineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickInfoLogin(arg0); 
        }
    }
    /**
     * Forwards a click to onInvitationCode on the stored view model.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.obvadex.mine.viewModel.MineViewModel value;
        public OnClickListenerImpl2 setValue(com.obvadex.mine.viewModel.MineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onInvitationCode(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;


}

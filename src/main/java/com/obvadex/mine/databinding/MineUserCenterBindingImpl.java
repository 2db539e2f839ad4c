/*
 * Keeps a bit set of pending changes for the user center screen. It fills that set from setter
 * calls and from observer callbacks on the UserInfoBean and its WeChatBean extra. On each rebind
 * pass it reads only the bean properties whose bits are set and pushes them into the views. The
 * writers, setUserInfoBean, onFieldChange and invalidateAll, only OR bits into mDirtyFlags under a
 * lock and request a rebind, and executeBindings later takes and clears the whole set in one step.
 * The display rules for the mobile and WeChat rows, the avatar, the name and the invite code are
 * all decided inside executeBindings.
 */
package com.obvadex.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvadex.mine.BR;
import com.obvadex.mine.R;

public class MineUserCenterBindingImpl extends MineUserCenterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_userinfo_logo, 8);
        sViewsWithIds.put(R.id.rl_userinfo_name, 9);
        sViewsWithIds.put(R.id.rl_userinfo_mobile, 10);
        sViewsWithIds.put(R.id.tv_invitation_code, 11);
        sViewsWithIds.put(R.id.tv_copy, 12);
        sViewsWithIds.put(R.id.rl_line_view, 13);
        sViewsWithIds.put(R.id.title_bar, 14);
    }
    /**
     * The root RelativeLayout from slot 0, kept so that its binding tag can be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public MineUserCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the total slot count, one per mapped view, indices 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MineUserCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: slot 0 watches the UserInfoBean and slot 1 its
        // WeChatBean extra, matching the ids handled in onFieldChange.
        super(bindingComponent, root, 2
            , (com.obvadex.common.views.CircleImageView) bindings[1]
            , (android.view.View) bindings[13]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.obvadex.common.views.BaseTitleBar) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags on the expression-bound views removes the markers used during mapping,
        // while setRootTag records this binding on the root view.
        this.ivUserinfoLogo.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlUserinfoWachat.setTag(null);
        this.rlUserinfoYaoqingCode.setTag(null);
        this.tvUserinfoMobile.setTag(null);
        this.tvUserinfoName.setTag(null);
        this.tvUserinfoWachat.setTag(null);
        this.tvUserinfoYaoqingCode.setTag(null);
        setRootTag(root);
        // Forces a first full pass so that every bound view is filled even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 alone is enough because every mask tested in
                // executeBindings includes it, so all views are refreshed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether it came from a setter, a bean change or invalidateAll, counts
            // as pending until executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for variable ids this layout does not declare, so generic callers can tell
        // the value was ignored; a value of the wrong type for userInfoBean throws
        // ClassCastException at the cast.
        if (BR.userInfoBean == variableId) {
            setUserInfoBean((com.obvadex.common.contract.UserInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfoBean(@Nullable com.obvadex.common.contract.UserInfoBean UserInfoBean) {
        // Re-registering slot 0 first moves the property-change listener from the previous bean to
        // the new one, or removes it for null, so later edits to the old bean no longer mark this
        // binding dirty.
        updateRegistration(0, UserInfoBean);
        this.mUserInfoBean = UserInfoBean;
        synchronized(this) {
            // Bit 0x1 means the whole bean was replaced, and every section of executeBindings
            // treats it as a reason to re-read its properties.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userInfoBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true marks the binding dirty and lets the base class schedule a rebind; false
        // means the change is not relevant here.
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfoBean((com.obvadex.common.contract.UserInfoBean) object, fieldId);
            case 1 :
                return onChangeUserInfoBeanGetWechatExtra((com.obvadex.common.contract.WeChatBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserInfoBean(com.obvadex.common.contract.UserInfoBean UserInfoBean, int fieldId) {
        // Maps a bean property id to its own bit: _all to 0x1, headImg to 0x4, userName to 0x8 and
        // inviteCode to 0x10. Other properties return false, and mobile and wechatExtra have no
        // bit of their own, so a notification for only those properties does not refresh their
        // rows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.headImg) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.userName) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.inviteCode) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfoBeanGetWechatExtra(com.obvadex.common.contract.WeChatBean UserInfoBeanGetWechatExtra, int fieldId) {
        // Any change on the WeChat extra sets 0x2, and only the WeChat row's sections, which use
        // mask 0x23, react to it.
        if (fieldId == BR._all) {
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
            // Taking and zeroing the flags under the lock means bits set while this pass runs
            // survive for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.obvadex.common.contract.UserInfoBean userInfoBean = mUserInfoBean;
        java.lang.String userInfoBeanInviteCode = null;
        java.lang.Object userInfoBeanIsHeadImageNullUserInfoBeanHeadImgIvUserinfoLogoAndroidDrawableUserLogo = null;
        boolean userInfoBeanWechatExtraNotNull = false;
        boolean userInfoBean_isHeadImageNull = false;
        java.lang.String userInfoBeanHeadImg = null;
        java.lang.String tvUserinfoMobileAndroidStringMineBindTvTvUserinfoMobileAndroidStringMineMustBind = null;
        java.lang.String userInfoBeanMobile = null;
        boolean tvUserinfoMobileEssVarUserInfoBeanMobile = false;
        java.lang.String tvUserinfoWachatAndroidStringMineBindTvTvUserinfoWachatAndroidStringMineMustBind = null;
        boolean userInfoBeanWechatExtraOpenIdEmpty = false;
        java.lang.String userInfoBeanGetWechatExtraGetOpenId = null;
        java.lang.String userInfoBeanUserName = null;
        com.obvadex.common.contract.WeChatBean userInfoBeanGetWechatExtra = null;

        // 0x3f covers the six trigger bits, and each inner mask combines one property bit with 0x1
        // (bean replaced) and 0x20 (invalidateAll). For example, a userName notification leaves
        // only 0x8 set, so only the 0x29 block runs and only tvUserinfoName is updated.
        if ((dirtyFlags & 0x3fL) != 0) {
                if ((dirtyFlags & 0x31L) != 0) {
                        if (userInfoBean != null) {
                            // read userInfoBean.inviteCode
                            userInfoBeanInviteCode = userInfoBean.getInviteCode();
                        }
                }
                if ((dirtyFlags & 0x29L) != 0) {
                        if (userInfoBean != null) {
                            // read userInfoBean.userName
                            userInfoBeanUserName = userInfoBean.getUserName();
                        }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                        // A null bean leaves the mobile null, which TextUtils.isEmpty treats as
                        // empty, so the mobile row shows mine_must_bind.
                        if (userInfoBean != null) {
                            // read userInfoBean.mobile
                            userInfoBeanMobile = userInfoBean.getMobile();
                        }


                        // read TextUtils.isEmpty(userInfoBean.mobile)
                        tvUserinfoMobileEssVarUserInfoBeanMobile = android.text.TextUtils.isEmpty(userInfoBeanMobile);
                    if((dirtyFlags & 0x21L) != 0) {
                        if(tvUserinfoMobileEssVarUserInfoBeanMobile) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                        // read !TextUtils.isEmpty(userInfoBean.mobile) ? R.string.mine_bind_tv : R.string.mine_must_bind
                        tvUserinfoMobileAndroidStringMineBindTvTvUserinfoMobileAndroidStringMineMustBind = (!tvUserinfoMobileEssVarUserInfoBeanMobile) ? tvUserinfoMobile.getResources().getString(R.string.mine_bind_tv) : tvUserinfoMobile.getResources().getString(R.string.mine_must_bind);
                }
                if ((dirtyFlags & 0x23L) != 0) {
                        if (userInfoBean != null) {
                            // read userInfoBean.wechatExtra
                            userInfoBeanGetWechatExtra = userInfoBean.getWechatExtra();
                        }
                        // Slot 1 is re-registered each time this block runs, so the observer
                        // follows whichever WeChatBean the bean holds now, or is dropped when that
                        // is null.
                        updateRegistration(1, userInfoBeanGetWechatExtra);


                        // read userInfoBean.wechatExtra != null
                        userInfoBeanWechatExtraNotNull = (userInfoBeanGetWechatExtra != null);
                    if((dirtyFlags & 0x23L) != 0) {
                        if(userInfoBeanWechatExtraNotNull) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                }
                // When isHeadImageNull() returns true it also sets 0x80, which decides below
                // whether headImg is read at all.
                if ((dirtyFlags & 0x25L) != 0) {
                        if (userInfoBean != null) {
                            // read userInfoBean.isHeadImageNull
                            userInfoBean_isHeadImageNull = userInfoBean.isHeadImageNull();
                        }
                    if((dirtyFlags & 0x25L) != 0) {
                        if(userInfoBean_isHeadImageNull) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                }
        }
        // headImg is read only when isHeadImageNull() returned true, because only that branch of
        // the avatar choice uses it.
        if ((dirtyFlags & 0x80L) != 0) {
                if (userInfoBean != null) {
                    // read userInfoBean.headImg
                    userInfoBeanHeadImg = userInfoBean.getHeadImg();
                }
        }
        // openId is read only when a WeChat extra exists, so a null extra never reaches getOpenId.
        if ((dirtyFlags & 0x200L) != 0) {
                if (userInfoBeanGetWechatExtra != null) {
                    // read userInfoBean.wechatExtra.openId
                    userInfoBeanGetWechatExtraGetOpenId = userInfoBeanGetWechatExtra.getOpenId();
                }
        }

        // When isHeadImageNull() is true the headImg string is passed on, otherwise the user_logo
        // drawable is, so loadHeadImage receives either a String or a Drawable.
        if ((dirtyFlags & 0x25L) != 0) {
            // read userInfoBean.isHeadImageNull ? userInfoBean.headImg : R.drawable.user_logo
            userInfoBeanIsHeadImageNullUserInfoBeanHeadImgIvUserinfoLogoAndroidDrawableUserLogo = ((userInfoBean_isHeadImageNull) ? userInfoBeanHeadImg : getDrawableFromResource(ivUserinfoLogo, R.drawable.user_logo));
        }
        // A missing extra and a null or empty openId all count as empty. For example, a null
        // wechatExtra gives isEmpty(null) as true, so the row is made clickable and shows
        // mine_must_bind.
        if ((dirtyFlags & 0x23L) != 0) {
                // read TextUtils.isEmpty(userInfoBean.wechatExtra != null ? userInfoBean.wechatExtra.openId : null)
                userInfoBeanWechatExtraOpenIdEmpty = android.text.TextUtils.isEmpty((userInfoBeanWechatExtraNotNull) ? userInfoBeanGetWechatExtraGetOpenId : null);
            if((dirtyFlags & 0x23L) != 0) {
                if(!userInfoBeanWechatExtraOpenIdEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read openId not empty ? R.string.mine_bind_tv : R.string.mine_must_bind
                tvUserinfoWachatAndroidStringMineBindTvTvUserinfoWachatAndroidStringMineMustBind = (!userInfoBeanWechatExtraOpenIdEmpty) ? tvUserinfoWachat.getResources().getString(R.string.mine_bind_tv) : tvUserinfoWachat.getResources().getString(R.string.mine_must_bind);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            com.obvadex.common.adapter.CommonBindingAdapters.loadHeadImage(this.ivUserinfoLogo, userInfoBeanIsHeadImageNullUserInfoBeanHeadImgIvUserinfoLogoAndroidDrawableUserLogo);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // The WeChat row is clickable only while openId is empty.
            this.rlUserinfoWachat.setClickable(userInfoBeanWechatExtraOpenIdEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserinfoWachat, tvUserinfoWachatAndroidStringMineBindTvTvUserinfoWachatAndroidStringMineMustBind);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // The invite-code row's clickability follows the same empty-mobile test that chooses
            // the mobile text.
            this.rlUserinfoYaoqingCode.setClickable(tvUserinfoMobileEssVarUserInfoBeanMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserinfoMobile, tvUserinfoMobileAndroidStringMineBindTvTvUserinfoMobileAndroidStringMineMustBind);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserinfoName, userInfoBeanUserName);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // A null bean clears the invite code text, because userInfoBeanInviteCode then stays
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserinfoYaoqingCode, userInfoBeanInviteCode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

package com.obvadex.common.contract;

import android.text.TextUtils;

import androidx.databinding.Bindable;

/**
 * The signed-in user as the login server gives it.
 */
public class UserInfoBean extends BaseCustomViewModel {
    private String id;
    private String userName;
    private String headImg;
    private String inviteCode;
    private String mobile;
    private WeChatBean wechatExtra;
    private boolean isNew;

    public String getId() {
        return id;
    }

    @Bindable
    public String getUserName() {
        return userName;
    }

    @Bindable
    public String getHeadImg() {
        return headImg;
    }

    @Bindable
    public String getInviteCode() {
        return inviteCode;
    }

    public String getMobile() {
        return mobile;
    }

    public WeChatBean getWechatExtra() {
        return wechatExtra;
    }

    public boolean isIsNew() {
        return isNew;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    /**
     * True when the user has an id other than "0".
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(id) && !"0".equals(id);
    }

    /**
     * True when there is a head image to load (the bindings show headImg then, else the default picture).
     */
    public boolean isHeadImageNull() {
        return !TextUtils.isEmpty(headImg);
    }
}

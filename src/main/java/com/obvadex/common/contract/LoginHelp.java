/*
 * Keeps one process-wide holder of the current user's info bean and a new-user flag. isLogin
 * derives its answer only from the stored bean's id, so whatever calls setUserInfoBean decides its
 * result.
 */
package com.obvadex.common.contract;

import android.text.TextUtils;

public class LoginHelp {

    private boolean isNewsUser;

    public boolean isNewsUser() {
        return isNewsUser;
    }

    public void setNewsUser(boolean newsUser) {
        isNewsUser = newsUser;
    }

    /**
     * The instance is created when Holder is first initialised, which happens on the first
     * getInstance call; the JVM runs that creation once even across threads.
     */
    private static final class Holder {
        private static LoginHelp instance = new LoginHelp();
    }

    public static LoginHelp getInstance() {
        return Holder.instance;
    }

    /**
     * 用户信息bean
     */
    private UserInfoBean userInfoBean;
    
    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }
    
    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }
    
    /**
     * 没有有效的用户信息（为空、id为空或为"0"）时返回 true
     */
    public boolean isLogin() {
        // The checks run left to right, so getId is only called on a non-null bean. A null, empty
        // or "0" id counts the same as having no bean.
        return userInfoBean == null || TextUtils.isEmpty(userInfoBean.getId()) || userInfoBean.getId().equals("0");
    }
}

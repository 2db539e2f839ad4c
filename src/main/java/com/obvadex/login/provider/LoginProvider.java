package com.obvadex.login.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.obvadex.login.model.UserInfoManage;
import com.obvadex.share.ISWXSuccessCallBack;
import com.obvadex.share.WXHolderHelp;

/**
 * The login service other modules call: weChatBind when the server answers that WeChat is not bound
 * (withdraw code 101).
 */
@Route(path = "/service/login")
public class LoginProvider implements IProvider, ISWXSuccessCallBack {
    @Override
    public void init(Context context) {
    }

    /**
     * 绑定微信：微信授权后用授权码登录，服务端据此绑定微信并返回用户
     */
    public void weChatBind() {
        WXHolderHelp.login(this);
    }

    @Override
    public void onSuccess(int state, String code) {
        UserInfoManage.onLoadNetUserInfo(UserInfoManage.getNetDataStr(code), null);
    }

    @Override
    public void onFailed(String msg) {
    }
}

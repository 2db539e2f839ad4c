/*
 * Handles taps on the sign-in screen. A toggle records whether the terms are accepted and pushes
 * that state to the binding, and the login tap proceeds only once they are accepted. The owning
 * activity must set mDataBinding and mContext before these handlers run, because both are used
 * without checks.
 */
package com.obvadex.login.viewmodel;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.obvadex.base.viewmodel.BaseLiveDataViewModel;
import com.obvadex.login.databinding.LoginWeChatActivityBinding;
import com.obvadex.login.model.LoginWeChatModel;
import com.obvadex.login.model.UserInfoManage;
import com.obvadex.share.ISWXSuccessCallBack;
import com.obvadex.share.WXHolderHelp;
import com.obvadex.utilslibrary.utils.BaseToast;

public class LoginWeChatViewModel extends BaseLiveDataViewModel<LoginWeChatModel> {

    public LifecycleOwner lifecycleOwner;
    public LoginWeChatActivityBinding mDataBinding;
    public Context mContext;

    @Override
    public LoginWeChatModel createModel() {
        return new LoginWeChatModel();
    }

    private boolean isOk;

    public void onWeChatView(View view) {
        // isOk starts false, so a login tap shows a warning unless onAgreementView has been tapped
        // an odd number of times.
        if (!isOk) {
            BaseToast.makeToast(mContext)
                    .setToastLongText("请您先同意协议")
                    .showToast();
            return;
        }
        WXHolderHelp.login(new ISWXSuccessCallBack() {
            @Override
            public void onSuccess(int state, String code) {
                UserInfoManage.onLoadNetUserInfo(UserInfoManage.getNetDataStr(code), null);
            }

            @Override
            public void onFailed(String msg) {
            }

        });
    }

    /**
     * 协议点击
     */
    public void onAgreementView(View view) {
        // Each tap flips the acceptance flag, and the binding is updated so the checkbox state
        // shown matches it.
        isOk = !isOk;
        mDataBinding.setIsOk(isOk);
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }
}

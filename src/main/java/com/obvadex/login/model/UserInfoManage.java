package com.obvadex.login.model;

import com.dn.drouter.ARouteHelper;
import com.obvadex.base.model.BaseModel;
import com.obvadex.base.utils.GsonUtils;
import com.obvadex.common.contract.LoginHelp;
import com.obvadex.common.contract.UserInfoBean;
import com.obvadex.login.BuildConfig;
import com.obvadex.network.EasyHttp;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.callback.SimpleCallBack;
import com.obvadex.network.exception.ApiException;
import com.obvadex.utilslibrary.utils.AppInfo;
import com.obvadex.utilslibrary.utils.LogUtil;
import com.obvadex.utilslibrary.utils.SPUtils;

import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * 微信登录：用微信授权码向服务端换取用户信息，并保存用户和 token
 */
public class UserInfoManage {

    /**
     * The login reply: the user, and the token the later requests send.
     */
    static class LoginUserBean extends UserInfoBean {
        String token;
    }

    /**
     * The signed-in user, kept beside the token.
     */
    private static final String USER_INFO = "user_info";

    /**
     * A later start: the user the last login kept goes back to LoginHelp. The newcomer bonus was the
     * login's run, so the user comes back as not new.
     */
    public static void restoreUserInfo() {
        UserInfoBean user = GsonUtils.fromLocalJson(SPUtils.getInformain(USER_INFO, ""), UserInfoBean.class);
        if (user != null) {
            user.setIsNew(false);
            LoginHelp.getInstance().setUserInfoBean(user);
        }
    }

    public static String getNetDataStr(String wxCode) {
        String data = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("code", wxCode);
            data = jsonObject.toString();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * 登录并保存用户信息。model 为空时通过路由通知登录页（/login/loginSuccess、/login/wxBindFail）
     */
    public static Disposable onLoadNetUserInfo(String jsonStr, BaseModel model) {
        return EasyHttp.post(BuildConfig.TASK_URL + "user/login").upJson(jsonStr)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<LoginUserBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtil.i(e.getCode() + e.getMessage());
                        if (model != null) {
                            model.loadFail(e.getMessage() + "");
                        } else {
                            ARouteHelper.build("/login/wxBindFail").invoke();
                        }
                    }

                    @Override
                    public void onSuccess(LoginUserBean userInfoBean) {
                        SPUtils.setInformain(AppInfo.TOKEN, userInfoBean.token);
                        SPUtils.setInformain(AppInfo.USER_ID, userInfoBean.getId());
                        SPUtils.setInformain(USER_INFO, GsonUtils.getLocalGson().toJson(userInfoBean, UserInfoBean.class));
                        EasyHttp.addCommonHeader("token", userInfoBean.token);
                        LoginHelp.getInstance().setUserInfoBean(userInfoBean);
                        LoginHelp.getInstance().setNewsUser(userInfoBean.isIsNew());
                        if (model != null) {
                            model.loadSuccess(userInfoBean);
                        } else {
                            ARouteHelper.build("/login/loginSuccess").invoke();
                        }
                    }
                });
    }
}

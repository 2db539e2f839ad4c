package com.obvadex.login;

import static harness.OnScreen.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dn.drouter.ARouteHelper;
import com.obvadex.common.contract.LoginHelp;
import com.obvadex.login.ui.LoginWeChatActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import harness.AppDriver;
import standin.StandInRule;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LoginTest {
    @Rule
    public StandInRule backend = new StandInRule();

    /** Logs in on the WeChat login page: agrees to the terms, then taps the WeChat button. */
    public static void logIn(AppDriver app) {
        app.open("/login/weChatLogin");
        agreeAndSignIn(app);
    }

    /** On the WeChat login page: agrees to the terms, then taps the WeChat button. */
    public static void agreeAndSignIn(AppDriver app) {
        app.top().findViewById(R.id.select_image).performClick();
        click("微信登录");
        assertTrue(app.idleUntil(() -> !(app.top() instanceof LoginWeChatActivity), 5000));
    }

    /** No sign-in before the terms are agreed; then WeChat's code logs in and the user is kept. */
    @Test
    public void weChatLoginAfterTheAgreementKeepsTheUser() {
        AppDriver app = AppDriver.app().open("/login/weChatLogin");
        click("微信登录");
        app.idle(1000);
        assertFalse(StandInServer.account().weChatBound);
        agreeAndSignIn(app);
        assertTrue(StandInServer.account().weChatBound);
        assertEquals(StandInServer.account().nickname, LoginHelp.getInstance().getUserInfoBean().getUserName());
        assertFalse(LoginHelp.getInstance().isLogin());
    }

    /** The login service a withdraw's 101 (WeChat not bound) calls: WeChat's sign-in binds WeChat and keeps the user. */
    @Test
    public void weChatBindServiceBindsWeChat() {
        AppDriver app = AppDriver.app();
        ARouteHelper.routeAccessServiceForResult("/service/login", "weChatBind", null);
        assertTrue(app.idleUntil(() -> StandInServer.account().weChatBound, 5000));
        assertEquals(StandInServer.account().nickname, LoginHelp.getInstance().getUserInfoBean().getUserName());
    }
}

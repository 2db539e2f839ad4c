package com.obvadex.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.obvadex.common.contract.LoginHelp;
import com.obvadex.game.GameActivity;
import com.obvadex.game.R;
import com.obvadex.login.LoginTest;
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
public class LauncherTest {
    @Rule
    public StandInRule backend = new StandInRule();

    /** The first start asks for consent, then guides; the next start shows the splash ad, then the WeChat login;
     * once signed in, a later start goes from the splash to the game home with the same user and gold. */
    @Test
    public void firstStartAsksConsentThenGuidesTheNextShowsTheSplashAd() {
        AppDriver first = AppDriver.launch();
        assertTrue(AppDriver.texts().contains("用户协议与隐私政策"));
        first.click("同意");
        assertTrue(first.top() instanceof GuideActivity);

        AppDriver next = AppDriver.launch();
        assertTrue(next.top() instanceof SplashActivity);
        assertTrue(AppDriver.texts().contains("Ad"));
        assertTrue(next.idleUntil(() -> next.top() instanceof LoginWeChatActivity, 6000));
        LoginTest.agreeAndSignIn(next);
        String user = LoginHelp.getInstance().getUserInfoBean().getUserName();

        AppDriver later = AppDriver.launch();
        assertTrue(later.top() instanceof SplashActivity);
        assertTrue(later.idleUntil(() -> later.top() instanceof GameActivity, 10000));
        assertEquals(user, LoginHelp.getInstance().getUserInfoBean().getUserName());
        TextView money = later.top().findViewById(R.id.tv_money);
        assertTrue(later.idleUntil(() -> money.getText().toString().equals(StandInServer.account().moneyText() + "元"), 5000));
        later.idle(3000);
        assertTrue(later.top() instanceof GameActivity);
    }
}

package com.obvadex.main.ui;

import static harness.OnScreen.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obvadex.game.GameActivity;
import com.obvadex.login.LoginTest;
import com.obvadex.login.ui.LoginWeChatActivity;

import java.util.List;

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
public class ReceiveAwardsTest {
    @Rule
    public StandInRule backend = new StandInRule();

    /** A new user's first arrival at the game home after the login shows the newcomer bonus; opening it pays the stand-in's gold, once. */
    @Test
    public void aNewUserOpensTheNewcomerBonusOverTheGameHome() {
        AppDriver app = AppDriver.app();
        LoginTest.logIn(app);
        assertTrue(app.idleUntil(() -> app.top() instanceof ReceiveAwardsActivity, 10000));
        assertTrue(AppDriver.texts().contains("新人专属红包"));
        click("开");
        assertTrue(app.idleUntil(() -> AppDriver.texts().containsAll(List.of("888", "开心收下")), 60000));
        assertEquals(888, StandInServer.account().gold);
        app.click("开心收下").idle(3000);
        assertTrue(app.top() instanceof GameActivity);
    }

    /** Without a signed-in user, opening the bonus leads to the WeChat login. */
    @Test
    public void theBonusWithoutAUserLeadsToTheLogin() {
        AppDriver app = AppDriver.app().open("/newbie/first");
        click("开");
        assertTrue(app.idleUntil(() -> app.top() instanceof LoginWeChatActivity, 5000));
    }
}

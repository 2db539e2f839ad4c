package com.obvadex.main.ui;

import static org.junit.Assert.assertTrue;

import com.obvadex.login.ui.LoginWeChatActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import harness.AppDriver;
import standin.StandInRule;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LauncherTest {
    @Rule
    public StandInRule backend = new StandInRule();

    /** S1: the first start asks for consent, then guides; the next start shows the splash ad, then the WeChat login. */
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
    }
}

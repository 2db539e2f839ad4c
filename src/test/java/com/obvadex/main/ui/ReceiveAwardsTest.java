package com.obvadex.main.ui;

import static harness.OnScreen.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obvadex.login.LoginTest;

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

    /** S5: the newcomer bonus of a new user: opening the packet shows the stand-in's gold. */
    @Test
    public void aNewUserOpensTheNewcomerBonus() {
        AppDriver app = AppDriver.app();
        LoginTest.logIn(app);
        app.open(ReceiveAwardsActivity.class.getName());
        click("开");
        assertTrue(app.idleUntil(() -> AppDriver.texts().containsAll(List.of("888", "开心收下")), 60000));
        assertEquals(888, StandInServer.account().gold);
    }
}

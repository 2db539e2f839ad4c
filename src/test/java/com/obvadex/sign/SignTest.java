package com.obvadex.sign;

import static harness.OnScreen.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obvadex.cash.viewmodel.CashType;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import harness.AppDriver;
import standin.Account;
import standin.StandInRule;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SignTest {
    @Rule
    public StandInRule backend = new StandInRule();

    /** Each day's tasks are claimed in the dialog; at 28/28 the cash button pays through onCashPayHub. */
    @Test
    public void sevenDaysOfTasksClaimedThenCashedOut() {
        Account account = StandInServer.account();
        account.weChatBound = true;
        account.level = 22;
        account.videos = 8;
        account.tickets = 7;
        account.gold = 7000;
        AppDriver app = AppDriver.app();
        for (int day = 1; day <= 7; day++) {
            app.open("/sign/signShowDialog");
            String progress = "任务进度：" + (day - 1) * 4 + "/28";
            assertTrue(app.idleUntil(() -> AppDriver.texts().containsAll(List.of(progress, "第7天")), 5000));
            for (int claimed = 1; claimed <= 4; claimed++) {
                click("可领取");
                String now = "任务进度：" + ((day - 1) * 4 + claimed) + "/28";
                assertTrue(app.idleUntil(() -> AppDriver.texts().contains(now), 5000));
            }
            if (day < 7) {
                click("关闭");
            }
        }
        click("立即提现");
        assertTrue(app.idleUntil(() -> AppDriver.texts().contains(CashType.TYPE_0.getMSG()), 5000));
        assertEquals("newbie", account.withdraws.get(0).get("flow"));
        assertEquals(5.0, (double) account.withdraws.get(0).get("money"), 1e-9);
    }
}

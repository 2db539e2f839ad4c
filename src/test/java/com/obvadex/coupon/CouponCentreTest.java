package com.obvadex.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import harness.AppDriver;
import harness.OnScreen;
import standin.StandInRule;

/** The coupon centre as the game home opens it: its tickets, tasks and activities; a watched video grants a ticket;
 *  withdraw leads to the tiered withdraw in its place. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class CouponCentreTest {
    @Rule
    public StandInRule backend = new StandInRule();

    @Test
    public void watchedVideoGrantsATicketTheNextLoadShows() {
        AppDriver app = AppDriver.app().open("/coupon/couponActivity");
        assertTrue(app.describe(), app.idleUntil(() -> AppDriver.texts().contains("看视频领提现券(0/5)"), 5000));
        assertTrue(AppDriver.texts().containsAll(List.of("已有0张", "闯关领提现券", "拆红包领提现券", "语音红包领提现券(0/3)")));

        RecyclerView acts = app.top().findViewById(R.id.recycle);
        acts.getChildAt(0).findViewById(R.id.tv_look_video_get_coupon).performClick();
        assertTrue(app.describe(), app.idleUntil(() -> OnScreen.text("Ad") != null, 5000));
        OnScreen.text("Ad").performClick();

        assertTrue(app.describe(), app.idleUntil(() -> AppDriver.texts().contains("看视频领提现券(1/5)"), 5000));
        assertTrue(AppDriver.texts().contains("已有1张"));
        assertEquals("获得一个提现券", ShadowToast.getTextOfLatestToast());

        app.top().findViewById(R.id.tv_get_withdraw_coupon).performClick();
        app.idle(1000);
        assertEquals("com.obvadex.integral.ui.GradeWithdrawActivity", app.top().getClass().getName());
    }

}

package com.belvalix.packet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

import harness.AppDriver;
import harness.OnScreen;
import standin.Account;
import standin.StandInRule;
import standin.StandInServer;
import standin.sdk.AdNetworks;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WifiRedPacketTest {
    @Rule
    public StandInRule backend = new StandInRule();

    /** A packet of the grid is opened, offered doubled with the coupon, and doubled by the reward video. */
    @Test
    public void packetOpensAndIsDoubledThroughTheVideoWithTheCoupon() {
        AdNetworks.reset();
        AppDriver app = AppDriver.app().open("/red/redPacket");
        assertTrue(app.idleUntil(() -> AppDriver.texts().contains("剩余红包：9个"), 5000));
        RecyclerView grid = app.top().findViewById(R.id.wifi_red_packet_recyclerView);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();

        // packet 1 of the stand-in: 50 gold, doubled ×2, and a red-packet ticket left to draw
        assertTrue(app.idleUntil(() -> AppDriver.texts().contains("+50金币"), 20000));
        assertTrue(AppDriver.texts().containsAll(List.of("+1", "领取2倍奖励", "剩余红包：8个")));
        Account account = StandInServer.account();
        assertEquals(50, account.gold);

        ((View) OnScreen.text("领取2倍奖励").getParent()).performClick();
        assertTrue(app.idleUntil(() -> !AppDriver.texts().contains("+50金币") && OnScreen.text("Ad") != null, 5000));
        OnScreen.text("Ad").performClick();
        assertTrue(app.idleUntil(() -> account.tickets == 1 && account.videos == 1, 5000));
        assertEquals(100, account.gold);
    }
}

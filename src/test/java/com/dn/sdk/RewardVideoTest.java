package com.dn.sdk;

import static com.dn.sdk.AdTesting.adOnScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.dn.drouter.ARouteHelper;
import com.dn.sdk.bean.RequestInfo;
import com.obvadex.ads.main.DNSDK;
import com.obvadex.common.contract.SignInHelp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Set;

import harness.AppDriver;
import standin.AdRoutes;
import standin.StandInRule;
import standin.sdk.AdNetworks;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {
    @Rule
    public StandInRule backend = new StandInRule();

    @Test
    public void rewardVideoTheAppAsksForComesFromThePreloadPastANetworkWithoutFill() {
        AdNetworks.reset();
        AppDriver app = AppDriver.app();
        FragmentActivity page = app.host();
        AdNetworks.setInventory("csj", 0);
        // As the main shell does when it opens: the reward video is preloaded.
        AdLoadManager.getInstance().cacheRewardVideo(page, new RequestInfo("88130"), null);
        assertTrue(app.idleUntil(() -> AdNetworks.served("gdt") == 1, 30000));

        // A page asks for a reward video as the app's pages do, through the dialog module.
        int videosToWatch = SignInHelp.getInstance().getSignVideoNumb();
        ARouteHelper.routeAccessServiceForResult("/dialog/dialogPage", "onRequestAdVideo", new Object[]{page, 0, 0, 0, ""});
        app.idle(100);
        adOnScreen(page).performClick();
        // Closing it grants the reward: the app counts the video watched.
        // The reward report and the event log reach the server.
        assertTrue(app.idleUntil(() -> AdRoutes.rewards().size() == 1 && SignInHelp.getInstance().getSignVideoNumb() == videosToWatch - 1
                && AdRoutes.events().stream().anyMatch(e -> e.get("actname").equals("adreward") && e.get("adfrom").equals("5")), 30000));
        // The SDK's facade tells the app which request was rewarded: the one the server accepted.
        assertEquals(AdRoutes.rewards(), Set.of(DNSDK.getRewardVideoVerify()));
    }
}

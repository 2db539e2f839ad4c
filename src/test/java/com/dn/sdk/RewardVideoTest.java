package com.dn.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dn.sdk.bean.RequestInfo;
import com.obvadex.ads.main.DNSDK;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Set;

import standin.AdRoutes;
import standin.StandInRule;
import standin.sdk.AdNetworks;

import static com.dn.sdk.AdTesting.adOnScreen;
import static com.dn.sdk.AdTesting.waitFor;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {
    @Rule
    public StandInRule backend = new StandInRule();

    @Before
    public void setUp() {
        AdNetworks.reset();
    }

    @Test
    public void cachedRewardVideoSkipsTheNetworkWithoutFillShowsAndRewards() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdNetworks.setInventory("csj", 0);
        AdLoadManager.getInstance().cacheRewardVideo(activity, new RequestInfo("88130"), null);
        waitFor(() -> AdNetworks.served("gdt") == 1);

        AdTesting.VideoEvents video = new AdTesting.VideoEvents();
        AdLoadManager.getInstance().loadRewardVideo(activity, new RequestInfo("88130"), video);
        waitFor(() -> video.seen.contains("show"));
        adOnScreen(activity).performClick();
        // the SDK sends its events in parallel: they arrive in any order, the reward's maybe after the close
        waitFor(() -> video.seen.contains("close") && AdRoutes.rewards().size() == 1
                && AdRoutes.events().stream().anyMatch(e -> e.get("actname").equals("adreward")));

        assertEquals(List.of("show", "reward true", "close"), video.seen);
        assertTrue(AdRoutes.events().stream().anyMatch(e -> e.get("actname").equals("adreward") && e.get("adfrom").equals("5")));
        // The SDK's facade tells the app which request was rewarded: the one the server accepted.
        assertEquals(AdRoutes.rewards(), Set.of(DNSDK.getRewardVideoVerify()));
    }
}

package com.dn.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dn.sdk.bean.RequestInfo;
import com.dn.sdk.listener.AdVideoListener;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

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
        AdLoadManager.getInstance().init(activity.getApplication());
        AdNetworks.setInventory("csj", 0);
        AdLoadManager.getInstance().cacheRewardVideo(activity, new RequestInfo("88130"), null);
        waitFor(() -> AdNetworks.served("gdt") == 1);

        List<String> seen = new ArrayList<>();
        AdLoadManager.getInstance().loadRewardVideo(activity, new RequestInfo("88130"), new AdVideoListener() {
            @Override
            public void onAdShow() {
                seen.add("show");
            }

            @Override
            public void onAdClose() {
                seen.add("close");
            }

            @Override
            public void onError(int code, String errMsg) {
                seen.add("error " + errMsg);
            }

            @Override
            public void onRewardVerify(boolean rewardVerify) {
                seen.add("reward " + rewardVerify);
            }
        });
        waitFor(() -> seen.contains("show"));
        adOnScreen(activity).performClick();
        waitFor(() -> seen.contains("close") && AdRoutes.rewards().size() == 1);

        assertEquals(List.of("show", "reward true", "close"), seen);
        assertTrue(AdRoutes.events().stream().anyMatch(e -> e.get("actname").equals("adreward") && e.get("adfrom").equals("5")));
    }
}

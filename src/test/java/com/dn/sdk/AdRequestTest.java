package com.dn.sdk;

import static com.dn.sdk.AdTesting.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.dn.sdk.bean.RequestInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import standin.AdRoutes;
import standin.StandInRule;
import standin.sdk.AdNetworks;

@RunWith(RobolectricTestRunner.class)
public class AdRequestTest {
    @Rule
    public StandInRule backend = new StandInRule();

    @Test
    public void waterfallTriesEveryNetworkOfTheServersAnswerThenReportsTheError() {
        AdNetworks.reset();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (String network : new String[]{"csj", "gdt", "ks"}) {
            AdNetworks.setInventory(network, 0);
        }

        AdTesting.VideoEvents video = new AdTesting.VideoEvents();
        AdLoadManager.getInstance().loadRewardVideo(activity, false, false, new RequestInfo("88130"), video);
        waitFor(() -> !video.seen.isEmpty() && failedNetworks().size() == 3);

        assertEquals(List.of("error no fill"), video.seen);
        assertEquals(Set.of("3", "5", "16"), Set.copyOf(failedNetworks()));
    }

    private static List<String> failedNetworks() {
        return AdRoutes.events().stream().filter(e -> e.get("actname").equals("rade"))
                .map(e -> e.get("adfrom")).collect(Collectors.toList());
    }
}

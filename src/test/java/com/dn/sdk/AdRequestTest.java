package com.dn.sdk;

import static com.dn.sdk.AdTesting.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.dn.sdk.bean.RequestInfo;
import com.obvadex.ad.dispatch.AdRequestTask;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.global.ObvaDexDispatcher;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.main.info.ObvaDexAdNativeData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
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

        // a self-render native request has its own waterfall (Kuaishou, GDT) and answers its listener too
        List<String> natives = new ArrayList<>();
        ObvaDexDispatcher.dispatcher(AdRequestTask.class, new Object[]{activity, new ObvaDexAD.Builder().setPositionid("88130").build(),
                new ObvaDexAdNative.ObvaDexNativesListener() {
                    @Override
                    public void Success(List<ObvaDexAdNativeData> list) {
                        natives.add("success");
                    }

                    @Override
                    public void OnFailed(String error) {
                        natives.add(error);
                    }
                }});
        waitFor(() -> !natives.isEmpty() && failedNetworks().size() == 5);
        assertEquals(List.of("暂时没有获取到合适的广告，请稍后再试!"), natives);
        assertEquals(Set.of("16", "5"), Set.copyOf(failedNetworks().subList(3, 5)));
    }

    private static List<String> failedNetworks() {
        return AdRoutes.events().stream().filter(e -> e.get("actname").equals("rade"))
                .map(e -> e.get("adfrom")).collect(Collectors.toList());
    }
}

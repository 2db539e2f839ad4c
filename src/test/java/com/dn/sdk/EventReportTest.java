package com.dn.sdk;

import static com.dn.sdk.AdTesting.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.dn.sdk.bean.RequestInfo;
import com.obvadex.ad.config.AdSdkConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Set;
import java.util.stream.Collectors;

import standin.AdRoutes;
import standin.StandInRule;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class EventReportTest {
    @Rule
    public StandInRule backend = new StandInRule();

    @Test
    public void eventsThatCouldNotBeSentAreSentAtTheNextStart() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File unsent = new File(AdSdkConfig.sdkTag, "DNBI");

        StandInServer.stop();
        AdTesting.VideoEvents video = new AdTesting.VideoEvents();
        AdLoadManager.getInstance().loadRewardVideo(activity, false, false, new RequestInfo("88130"), video);
        // The request's two events (asked: radfac, failed: radfe) are kept on disk.
        waitFor(() -> !video.seen.isEmpty() && unsent.list() != null && unsent.list().length == 2);
        // A start while the server is still down keeps them.
        AdLoadManager.getInstance().init(activity.getApplication());
        Thread.sleep(1000);
        assertEquals(2, unsent.list().length);

        StandInServer.start();
        // The app's next start: the SDK sends what it kept.
        AdLoadManager.getInstance().init(activity.getApplication());
        waitFor(() -> AdRoutes.events().size() == 2);
        assertEquals(Set.of("radfac", "radfe"), AdRoutes.events().stream().map(e -> e.get("actname")).collect(Collectors.toSet()));
        // A file is deleted once its upload has succeeded.
        waitFor(() -> unsent.list().length == 0);
        assertEquals(0, unsent.list().length);
    }

    /** A device whose model name holds a double quote still gets its events to the server. */
    @Test
    public void eventsOfAModelWithAQuoteInItsNameReachTheServer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String model = AdSdkConfig.getInstance().model;
        AdSdkConfig.getInstance().model = "Mi 9 \"SE\"";
        try {
            AdLoadManager.getInstance().loadRewardVideo(activity, false, false, new RequestInfo("88130"), new AdTesting.VideoEvents());
            waitFor(() -> AdRoutes.events().stream().anyMatch(e -> "radfac".equals(e.get("actname"))));
        } finally {
            AdSdkConfig.getInstance().model = model;
        }
    }
}

package com.dn.sdk;

import static com.dn.sdk.AdTesting.adOnScreen;
import static com.dn.sdk.AdTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.FrameLayout;

import com.dn.sdk.bean.RequestInfo;
import com.dn.sdk.listener.IAdCallBack;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import standin.AdRoutes;
import standin.StandInRule;
import standin.sdk.AdNetworks;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Rule
    public StandInRule backend = new StandInRule();

    @Before
    public void setUp() {
        AdNetworks.reset();
    }

    @Test
    public void splashShowsInItsContainerAndEndsAfterItsCountdown() {
        List<String> seen = new ArrayList<>();
        FrameLayout container = splash(seen);
        waitFor(() -> seen.contains("show"));
        assertSame(container, adOnScreen((Activity) container.getContext()).getParent());

        ShadowLooper.idleMainLooper(AdNetworks.SPLASH_MILLIS, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(List.of("show", "close"), seen);
    }

    /** The server groups the networks two at a time: CSJ and GDT load together, both without fill; the last group's Kuaishou shows. */
    @Test
    public void groupedSplashFallsToTheLastGroup() {
        AdRoutes.splashParallel(2);
        AdNetworks.setInventory("csj", 0);
        AdNetworks.setInventory("gdt", 0);
        List<String> seen = new ArrayList<>();
        FrameLayout container = splash(seen);
        waitFor(() -> seen.contains("show"));
        assertEquals("ad:ks", adOnScreen((Activity) container.getContext()).getTag());
    }

    /** A splash asked for without a container is answered with an error, so the launcher moves on. */
    @Test
    public void splashWithoutAContainerReportsAnError() {
        List<String> seen = new ArrayList<>();
        splash(Robolectric.buildActivity(Activity.class).setup().get(), null, seen);
        waitFor(() -> !seen.isEmpty());
        assertEquals(List.of("error 开屏广告SDK传入的容器不能为null"), seen);
    }

    /** Asks for the splash as the launcher does: in its container, moving on at close or error. */
    private static FrameLayout splash(List<String> seen) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        splash(activity, container, seen);
        return container;
    }

    private static void splash(Activity activity, FrameLayout container, List<String> seen) {
        AdLoadManager.getInstance().loadSplash(activity, new RequestInfo("88141", 0, 0, container), new IAdCallBack() {
            @Override
            public void onError(String errMsg) {
                seen.add("error " + errMsg);
            }

            @Override
            public void onShow() {
                seen.add("show");
            }

            @Override
            public void onClose() {
                seen.add("close");
            }
        });
    }
}

package com.dn.sdk;

import static com.dn.sdk.AdTesting.adOnScreen;
import static com.dn.sdk.AdTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.FrameLayout;

import com.dn.sdk.bean.RequestInfo;
import com.dn.sdk.listener.IAdCallBack;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import standin.StandInRule;
import standin.sdk.AdNetworks;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Rule
    public StandInRule backend = new StandInRule();

    @Test
    public void splashShowsInItsContainerAndEndsAfterItsCountdown() {
        AdNetworks.reset();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);

        List<String> seen = new ArrayList<>();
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
        waitFor(() -> seen.contains("show"));
        assertSame(container, adOnScreen(activity).getParent());

        ShadowLooper.idleMainLooper(AdNetworks.SPLASH_MILLIS, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(List.of("show", "close"), seen);
    }
}

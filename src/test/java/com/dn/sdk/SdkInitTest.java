package com.dn.sdk;

import static com.dn.sdk.AdTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.b.utils.DnSpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInRule;

@RunWith(RobolectricTestRunner.class)
public class SdkInitTest {
    @Rule
    public StandInRule backend = new StandInRule();

    @Test
    public void sdkStartsWithTheServersInitConfig() {
        Application app = RuntimeEnvironment.getApplication();
        AdSdkConfig.getInstance().debugMode = false;

        AdLoadManager.getInstance().init(app);
        // The SDK stores the server's config and starts the in-house ADSDK (debugMode) once it has it.
        waitFor(() -> AdSdkConfig.getInstance().debugMode && !"".equals(DnSpUtils.get(app, AdSdkConfig.getInstance().initGetValueKey, "")));

        String stored = (String) DnSpUtils.get(app, AdSdkConfig.getInstance().initGetValueKey, "");
        assertTrue(stored, stored.contains("\"ParallelTimeout\":3000"));
        assertEquals(3000, AdSdkConfig.getInstance().parallelTimeout);
    }
}

package com.dn.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.b.utils.DnSpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import harness.AppDriver;
import standin.StandInServer;

@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner.class)
public class SdkInitTest {

    @Test
    public void appStartInitialisesTheAdSdkFromTheServersConfig() {
        StandInServer.start();
        StandInServer.reset();
        AdSdkConfig.getInstance().debugMode = false;

        AppDriver app = AppDriver.app();
        // The SDK stores the server's config and starts the in-house ADSDK (debugMode) once it has it.
        assertTrue(app.idleUntil(() -> AdSdkConfig.getInstance().debugMode
                && !"".equals(DnSpUtils.get(RuntimeEnvironment.getApplication(), AdSdkConfig.getInstance().initGetValueKey, "")), 15000));

        String stored = (String) DnSpUtils.get(RuntimeEnvironment.getApplication(), AdSdkConfig.getInstance().initGetValueKey, "");
        assertTrue(stored, stored.contains("\"ParallelTimeout\":3000"));
        assertEquals(3000, AdSdkConfig.getInstance().parallelTimeout);
    }
}

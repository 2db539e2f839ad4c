package com.obvadex.common.updatedialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.obvadex.common.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import harness.AppDriver;
import standin.StandInRule;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    @Rule
    public StandInRule backend = new StandInRule();

    /** A newer version on the server is offered; "update now" downloads it and opens the installer. */
    @Test
    public void newerVersionIsOfferedDownloadedAndInstalled() {
        StandInServer.release(10001);
        AppDriver driver = AppDriver.app();
        UpdateManager.getInstance().checkUpdate(driver.host(), false);
        assertTrue(driver.idleUntil(() -> driver.top() instanceof UpdateActivityDialog, 5000));
        assertTrue(AppDriver.texts().contains("修复已知问题"));

        driver.top().findViewById(R.id.btn_update_sure).performClick();
        assertTrue(driver.idleUntil(() -> !driver.unhandled().isEmpty(), 5000));
        Intent install = driver.unhandled().get(0);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertTrue(AppDriver.texts().contains("100%"));
    }

    @Test
    public void theInstalledVersionOffersNothing() {
        AppDriver driver = AppDriver.app();
        UpdateManager.getInstance().checkUpdate(driver.host(), false);
        driver.idle(2000);
        assertFalse(driver.top() instanceof UpdateActivityDialog);
    }
}

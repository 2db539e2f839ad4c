package com.obvadex.main.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obvadex.common.updatedialog.UpdateReceiver;
import com.obvadex.utilslibrary.base.UtilsConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** The app's start, the Application's part: the manifest's Application runs the module inits of ModuleLifecycleReflexs. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void theApplicationRunsEveryModuleInit() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApplication);
        assertSame(app, UtilsConfig.getApplication());
        // CommonModuleInit: the update receiver listens to the minute tick
        boolean tick = false;
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            tick |= w.broadcastReceiver instanceof UpdateReceiver && w.intentFilter.hasAction(Intent.ACTION_TIME_TICK);
        }
        assertTrue(tick);
        // MainModuleInit: ARouter knows the generated routes without a dex to scan
        Postcard postcard = ARouter.getInstance().build("/dialog/dialogPage");
        LogisticsCenter.completion(postcard);
        assertEquals(RouteType.PROVIDER, postcard.getType());
    }
}

package com.obvadex.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dn.drouter.ARouteHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

import harness.AppDriver;
import harness.OnScreen;
import standin.Account;
import standin.StandInRule;
import standin.StandInServer;
import standin.sdk.AdNetworks;

/** The dialog module's services, called on a page as the app's pages call them. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RewardDialogsTest {
    private static final String PAGE = "/dialog/dialogPage";
    @Rule
    public StandInRule backend = new StandInRule();
    private FragmentActivity page;

    @Before
    public void setUp() {
        AdNetworks.reset();
        page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** The page is left as MainActivity is left: the red-packet timer, one for the app, stops. */
    @After
    public void tearDown() {
        ARouteHelper.routeAccessService(PAGE, "onRedPacketPause");
    }

    /** Started as MainActivity starts it, the red packet pops up within the stand-in's redPacketTime (60 s; the
     *  app's one timer keeps the seconds counted before a pause, as the heart-draw test leaves it); tapped while a heart is left, it plays the reward video, which is reported. */
    @Test
    public void timedRedPacketPopsUpAndPlaysTheVideo() {
        ARouteHelper.routeAccessServiceForResult(PAGE, "redPacket", page);
        AppDriver app = AppDriver.app();
        assertTrue(app.idleUntil(() -> AppDriver.texts().contains("开"), 65000));

        page.getSupportFragmentManager().findFragmentByTag("redPacket").getView()
                .findViewById(R.id.icon_red_bg).performClick();
        assertTrue(app.idleUntil(() -> !AppDriver.texts().contains("开") && OnScreen.text("Ad") != null, 5000));
        OnScreen.text("Ad").performClick();
        Account account = StandInServer.account();
        assertTrue(app.idleUntil(() -> account.videos == 1, 5000));
    }

    /** Recreated: the red packet the system brings back with its page (a rotation) still shows 开. */
    @Test
    public void redPacketComesBackWhenItsPageIsRecreated() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        RedPacketDialog.showRedPacketDialog(controller.get());
        AppDriver app = AppDriver.app();
        assertTrue(app.idleUntil(() -> AppDriver.texts().contains("开"), 5000));

        controller.recreate();
        Fragment restored = controller.get().getSupportFragmentManager().findFragmentByTag("redPacket");
        assertTrue(app.idleUntil(() -> restored.getView() != null && AppDriver.texts().contains("开"), 5000));
    }

    /** A video asked for with status 15 ends in the report and the heart draw. */
    @Test
    public void statusKeyedVideoReportsAndDrawsTheHeart() {
        ARouteHelper.routeAccessServiceForResult(PAGE, "onRequestAdVideo", new Object[]{page, 15, 0, 0, "red_packet"});
        AppDriver app = AppDriver.app();
        assertTrue(app.idleUntil(() -> OnScreen.text("Ad") != null, 5000));
        OnScreen.text("Ad").performClick();
        Account account = StandInServer.account();
        assertTrue(app.idleUntil(() -> account.videos == 1 && account.gold == 100, 5000));
    }

    /** The gold reward toast shows the gold for 1.5 s. */
    @Test
    public void goldRewardToast() {
        ARouteHelper.routeAccessServiceForResult(PAGE, "showGoldRewardDialog", new Object[]{page, 120});
        AppDriver app = AppDriver.app().idle(500);
        assertTrue(AppDriver.texts().contains("120金币"));
        app.idle(1500);
        assertFalse(AppDriver.texts().contains("120金币"));
    }
}

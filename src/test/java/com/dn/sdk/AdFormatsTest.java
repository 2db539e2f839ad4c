package com.dn.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dn.drouter.ARouteHelper;
import com.obvadex.dialog.RedPacketDialog;
import com.obvadex.game.widget.OpenTreasureObtainDialog;
import com.obvadex.integral.manager.IntegralDataSupply;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import harness.AppDriver;
import harness.OnScreen;
import standin.AdRoutes;
import standin.StandInRule;
import standin.sdk.AdNetworks;

/** The interstitial, banner and feed template as the app's pages ask for them; the BI log tells which network served. */
@RunWith(RobolectricTestRunner.class)
public class AdFormatsTest {
    @Rule
    public StandInRule backend = new StandInRule();
    private AppDriver app;
    private FragmentActivity page;

    @Before
    public void setUp() {
        AdNetworks.reset();
        app = AppDriver.app();
        page = app.host();
    }

    /** The interstitial on return home: CSJ's dialog without fill goes, GDT's splash ad shows in its dialog; a tap closes it. */
    @Test
    public void interstitialOnReturnHomeShowsInTheDialogAndCloses() {
        AdNetworks.setInventory("csj", 0);
        ARouteHelper.bindRouteProvider("/integerProvider/integral");
        String route = "com.obvadex.integral.provider.IntegralProvider.backHomeShowInterstitial";
        ARouteHelper.build(route).invoke(page); // the first call fetches the ad control config
        assertTrue(app.idleUntil(() -> IntegralDataSupply.getInstance().getAdControlBean() != null, 10000));
        ARouteHelper.build(route).invoke(page);
        assertTrue(app.idleUntil(() -> OnScreen.text("Ad") != null, 10000));
        OnScreen.text("Ad").performClick();
        assertTrue(app.idleUntil(() -> OnScreen.text("Ad") == null && acts("5").contains("adclose"), 10000));
        assertTrue(acts("5").contains("exads") && acts("3").contains("rade"));
        assertEquals(1, AppDriver.windows().size());
    }

    /** The red packet's banner, past GDT without fill, from CSJ in the dialog's bottom; a tap is a click. */
    @Test
    public void redPacketBannerFallsToTheNextNetwork() {
        AdNetworks.setInventory("gdt", 0);
        RedPacketDialog.showRedPacketDialog(page);
        assertTrue(app.idleUntil(() -> OnScreen.text("Ad") != null && acts("3").contains("exads"), 10000));
        assertEquals(com.obvadex.dialog.R.id.bottom_red_layout, ((View) OnScreen.text("Ad").getParent()).getId());
        OnScreen.text("Ad").performClick();
        assertTrue(app.idleUntil(() -> acts("3").contains("ckads"), 10000));
        assertTrue(acts("5").contains("rade"));
    }

    /** The feed template in the game's treasure dialog (id 88127, screen width, height 0), in its container; a tap is a click. */
    @Test
    public void feedTemplateShowsInTheTreasureDialog() {
        OpenTreasureObtainDialog.showDialog(page, 1, 50);
        assertTrue(app.idleUntil(() -> OnScreen.text("Ad") != null && acts("3").contains("exads"), 10000));
        assertEquals(com.obvadex.game.R.id.fl_container, ((View) OnScreen.text("Ad").getParent()).getId());
        OnScreen.text("Ad").performClick();
        assertTrue(app.idleUntil(() -> acts("3").contains("ckads"), 10000));
    }

    private static List<String> acts(String adFrom) {
        return AdRoutes.events().stream().filter(e -> e.get("adfrom").equals(adFrom)).map(e -> e.get("actname")).collect(Collectors.toList());
    }
}

package com.obvadex.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.dn.drouter.ARouteHelper;
import com.obvadex.common.contract.LoginHelp;
import com.obvadex.game.GameActivity;
import com.obvadex.game.GameFragment;
import com.obvadex.login.LoginTest;
import com.obvadex.main.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import harness.AppDriver;
import standin.StandInRule;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MainShellTest {
    @Rule
    public StandInRule backend = new StandInRule();

    /** After the WeChat login and the newcomer bonus over the game home, the shell shows the game home tab; tab switches by name stay on it; back twice exits. */
    @Test
    public void theShellHostsTheGameHomeAndExitsOnASecondBack() {
        AppDriver app = AppDriver.app();
        LoginTest.logIn(app);
        // a new user gets the newcomer bonus over the game home first
        assertTrue(app.idleUntil(() -> app.top() instanceof ReceiveAwardsActivity, 10000));
        assertTrue(app.idleUntil(() -> !LoginHelp.getInstance().getUserInfoBean().isIsNew(), 5000));
        app.top().onBackPressed();
        assertTrue(app.idleUntil(() -> app.top() instanceof GameActivity, 5000));

        app.open("/main/Main");
        MainActivity main = (MainActivity) app.top();
        ViewPager pager = main.findViewById(R.id.cv_content_view);
        assertTrue(main.getSupportFragmentManager().getFragments().toString(), main.getSupportFragmentManager().getFragments()
                .stream().anyMatch(f -> f instanceof GameFragment && f.isVisible()));
        assertTrue(AppDriver.texts().toString(), AppDriver.texts().containsAll(java.util.List.of("走路", "闯关")));

        ARouteHelper.invoke(MainActivity.class.getName(), "onWelfareItemView");
        assertEquals(0, pager.getCurrentItem());

        main.onBackPressed();
        assertEquals("再按一次退出！", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}

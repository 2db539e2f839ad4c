package com.obvadex.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.obvadex.login.ui.LoginWeChatActivity;
import com.obvadex.main.R;
import com.obvadex.utilslibrary.utils.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import harness.AppDriver;
import standin.StandInRule;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GuideTest {
    @Rule
    public StandInRule backend = new StandInRule();

    /** Four pages; the last one leads a user without WeChat to the WeChat login, and the guide is not shown again. */
    @Test
    public void theLastPageLeadsToTheWeChatLogin() {
        AppDriver app = AppDriver.app().open(GuideActivity.class.getName());
        ViewPager pager = app.top().findViewById(R.id.view_page);
        assertEquals(4, pager.getAdapter().getCount());
        assertFalse(SPUtils.getInformain(SplashActivity.GUIDE_PAGE, true));
        for (int page = 1; page < 3; page++) {
            pager.setCurrentItem(page);
            app.idle(1500);
            assertTrue(app.top() instanceof GuideActivity);
        }
        pager.setCurrentItem(3);
        assertTrue(app.idleUntil(() -> app.top() instanceof LoginWeChatActivity, 3000));
    }
}

package com.obvadex.cash;

import static harness.OnScreen.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dn.drouter.ARouteHelper;
import com.obvadex.cash.ui.CashRecordActivity;
import com.obvadex.cash.ui.ExchangeWithdrawActivity;
import com.obvadex.cash.viewmodel.CashType;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import harness.AppDriver;
import standin.Account;
import standin.StandInRule;
import standin.StandInServer;

/** The cash jobs from their entry paths, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CashTest {
    @Rule
    public StandInRule backend = new StandInRule();

    private AppDriver app;
    private Account account;

    @Before
    public void tenYuanOfGold() {
        app = AppDriver.app();
        account = StandInServer.account();
        account.gold = 10 * Account.GOLD_PER_YUAN;
    }

    private boolean shows(String text) {
        return app.idleUntil(() -> AppDriver.texts().contains(text), 5000);
    }

    /** Balance and options shown; 101 until WeChat is bound, then the replay pays; the record is listed. */
    @Test
    public void balanceWithdrawAfterWeChatBindIsListed() {
        app.open("/cashKotlin/exchangeWithdraw");
        assertTrue(shows("10.00元"));
        assertTrue(AppDriver.texts().containsAll(List.of("10000金币", "0.3元", "新手专项", "60级")));

        click("立即提现");
        app.idle(1500);
        assertTrue("101 shows no dialog", account.withdraws.isEmpty() && !AppDriver.texts().contains("提现提示"));

        account.weChatBound = true;
        ARouteHelper.build("com.obvadex.web.javascript.JavaScriptInterface").invoke();
        assertTrue(shows(CashType.TYPE_0.getMSG()));
        click("关闭");
        click("提现记录");
        assertTrue(app.idleUntil(() -> app.top() instanceof CashRecordActivity && AppDriver.texts().contains("余额提现"), 5000));
        assertTrue(AppDriver.texts().contains("0.3"));
    }

    /** At 201: a large option asks to invite friends; going on pays the discounted amount. */
    @Test
    public void largeOptionOffersInviteThenPaysTheDiscount() {
        account.weChatBound = true;
        account.level = 21;
        app.open("/cashKotlin/exchangeWithdraw");
        assertTrue(shows("10.0元"));
        click("10.0元");
        click("立即提现");
        assertTrue(shows("邀请3位好友"));
        assertTrue(AppDriver.texts().contains("实得6.00元"));

        click("继续提现");
        assertTrue(shows(CashType.TYPE_0.getMSG()));
        assertEquals(6.0, (double) account.withdraws.get(0).get("money"), 1e-9);
    }

    /** With the newbie guide: the overlay points at the button; tapping it withdraws and closes the page. */
    @Test
    public void beginnerGuideTapWithdrawsAndCloses() {
        account.weChatBound = true;
        ARouter.getInstance().build("/cashKotlin/exchangeWithdraw").withBoolean("isBeginnerGuide", true).navigation(app.host());
        assertTrue(app.idleUntil(() -> app.top() instanceof ExchangeWithdrawActivity, 5000));
        ExchangeWithdrawActivity page = (ExchangeWithdrawActivity) app.top();
        View scroll = page.findViewById(R.id.net_scroll_view);
        // the page scrolls to the button first: the display's frames run that animation, Robolectric draws none
        assertTrue(app.idleUntil(() -> {
            scroll.computeScroll();
            return AppDriver.texts().contains("点这里，马上提现到微信");
        }, 5000));
        ViewGroup decor = (ViewGroup) page.getWindow().getDecorView();
        View mask = decor.getChildAt(decor.getChildCount() - 1);
        int[] at = new int[2];
        page.findViewById(R.id.tv_imm_withdraw).getLocationInWindow(at);
        tap(mask, at[0] + 10, at[1] + 10);
        assertTrue(app.idleUntil(() -> !account.withdraws.isEmpty() && page.isFinishing(), 5000));
    }

    private static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A watched video unlocks the first quick item, which is then withdrawn. */
    @Test
    public void quickCashVideoUnlocksAnItemThatIsPaid() {
        account.weChatBound = true;
        app.open("/cashKotlin/quickCash");
        assertTrue(shows("看1个视频提现"));
        assertTrue(AppDriver.texts().contains("0/1"));

        click("看视频，解锁极速提现");
        assertTrue(app.idleUntil(() -> AppDriver.texts().contains("Ad"), 10000));
        click("Ad");
        assertTrue(shows("立即提现"));
        assertEquals(1, account.videos);

        click("立即提现");
        assertTrue(shows(CashType.TYPE_0.getMSG()));
        assertEquals("quick", account.withdraws.get(0).get("flow"));
    }
}

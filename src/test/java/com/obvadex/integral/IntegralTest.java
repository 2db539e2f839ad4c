package com.obvadex.integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dn.drouter.ARouteHelper;
import harness.OnScreen;
import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.common.download.DownloadHelper;
import com.obvadex.integral.api.IntegralHttp;
import com.obvadex.integral.bean.MarqueeDrawBean;
import com.obvadex.integral.manager.AppMonitor;
import com.obvadex.integral.manager.IntegralDataSupply;
import com.obvadex.integral.ui.GradeWithdrawActivity;
import com.obvadex.integral.ui.RuleActivity;
import com.obvadex.integral.ui.WithdrawRecordActivity;
import com.obvadex.integral.widget.IntegralGetGiftDialog;
import com.obvadex.integral.widget.IntegralMarqueeDrawDialog;
import com.obvadex.integral.widget.IntegralMarqueeDrawRewardDialog;
import com.obvadex.network.callback.SimpleCallBack;
import com.obvadex.network.exception.ApiException;
import com.obvadex.utilslibrary.utils.AppInfo;
import com.obvadex.utilslibrary.utils.SPUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;

import harness.AppDriver;
import standin.Account;
import standin.StandInRule;
import standin.StandInServer;
import standin.sdk.AdNetworks;

/**
 * The integral jobs from the app's start (the Application up, a signed-in user), against the stand-in backend; the
 * pages that call the integral (game home, coupon centre) are stood for by the driver's host page.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class IntegralTest {
    private static final String GIFT_ROUTE = "com.obvadex.integral.provider.IntegralProvider.";

    @Rule
    public StandInRule backend = new StandInRule();

    private AppDriver app;
    private Account account;

    @Before
    public void signedIn() throws Exception {
        newRun();
        account = StandInServer.account();
        app = AppDriver.app();
        SPUtils.setInformain(AppInfo.TOKEN, "token-integral");
    }

    /** Each test is a new run of the app, but the sandbox keeps static state: the integral's is set back. */
    private static void newRun() throws Exception {
        IntegralManager.getInstance().hasInit = false;
        IntegralDataSupply data = IntegralDataSupply.getInstance();
        data.setHasTicket(false);
        data.setDataBeans(null);
        data.setMarqueeDrawBean(null);
        data.setAdControlBean(null);
        AppMonitor.getInstance().installListener.clear();
        for (Class<?> dialog : new Class<?>[]{IntegralGetGiftDialog.class, IntegralMarqueeDrawDialog.class,
                IntegralMarqueeDrawRewardDialog.class}) {
            Field shown = dialog.getDeclaredField("upShowDialogTime");
            shown.setAccessible(true);
            shown.setLong(null, 0);
        }
    }

    /** The gift dialog lists the apps, one is downloaded and installed, opened, and its coupons granted. */
    @Test
    public void giftDialogAppDownloadedInstalledOpenedForCoupons() throws Exception {
        FragmentActivity home = app.host();
        IntegralManager.getInstance().showIntegralDialog(home, null); // the first call only asks the server
        assertTrue(app.idleUntil(() -> IntegralDataSupply.getInstance().hasTicket(), 5000));
        IntegralManager.getInstance().showIntegralDialog(home, null);
        assertTrue(app.idleUntil(() -> AppDriver.texts().contains("体验应用4"), 5000));
        ComponentName installer = handles(new IntentFilter(Intent.ACTION_VIEW), "com.android.packageinstaller", "content");

        click("安装并体验");
        assertTrue("asked to install", app.idleUntil(() -> app.top().getComponentName().equals(installer), 10000));
        assertTrue(DownloadHelper.isDownloadComplete("https://static.example/standin/apk/app1.apk"));
        install("com.standin.app1");
        app.top().finish();
        assertTrue(app.idleUntil(() -> AppDriver.texts().contains("打开应用体验"), 5000));
        assertEquals(3, account.tickets);

        click("打开应用体验");
        assertTrue("app opened", app.idleUntil(() -> "com.standin.app1".equals(app.top().getComponentName().getPackageName()), 5000));
        app.top().finish();
        assertTrue(app.idleUntil(() -> account.tickets == 4, 5000));
    }

    /** The lottery wheel plays a video, spins to the slot the stand-in drew and grants it. */
    @Test
    public void lotteryWheelSpinsToTheDrawnSlotAfterAVideo() {
        drawAfterTheVideo("每天10次(0/10)");
        assertTrue(app.idleUntil(() -> AppDriver.texts().contains("+50"), 10000));
        assertTrue(AppDriver.texts().contains("恭喜获得金币!"));
        assertEquals(50, account.gold);
    }

    /** The wheel with the day's ten draws used (through the app's requests): the wheel loads afresh, and its video draws nothing. */
    @Test
    public void aUsedUpWheelPlaysItsVideoAndDrawsNothing() {
        for (int draw = 0; draw < 10; draw++) {
            AtomicReference<MarqueeDrawBean.WinBean> hit = new AtomicReference<>();
            IntegralHttp.getMarqueeDrawList(new SimpleCallBack<MarqueeDrawBean>() {
                @Override
                public void onError(ApiException e) {
                }

                @Override
                public void onSuccess(MarqueeDrawBean bean) {
                    hit.set(bean.hit);
                }
            });
            assertTrue(app.idleUntil(() -> hit.get() != null, 5000));
            int tickets = account.tickets, gold = account.gold;
            IntegralHttp.getMarqueeDrawReward(hit.get().id, hit.get().type, hit.get().value, hit.get().uuid, null);
            assertTrue(app.idleUntil(() -> account.tickets + account.gold > tickets + gold, 5000));
        }
        int tickets = account.tickets, gold = account.gold;
        drawAfterTheVideo("每天10次(10/10)");
        app.idle(3000);
        assertEquals(gold, account.gold);
        assertEquals(tickets, account.tickets);
    }

    /** Opens the wheel as the provider does, waits for its count, taps it and closes the video it plays. */
    private void drawAfterTheVideo(String count) {
        Activity home = app.host();
        ARouteHelper.bindRouteProvider("/integerProvider/integral");
        ARouteHelper.build("com.obvadex.integral.widget.IntegralMarqueeDrawDialog")
                .invoke(home, (AbstractFragmentDialog.CancelListener) () -> { });
        assertTrue(app.idleUntil(() -> AppDriver.texts().contains(count), 5000));

        click("抽奖");
        assertTrue(app.idleUntil(() -> AppDriver.texts().contains("Ad"), 10000));
        click("Ad");
    }

    /** The provider's gold and coupon notices, a coupon granted, and the interstitial after the gift dialog. */
    @Test
    public void rewardNoticesCouponAndInterstitial() {
        Activity home = app.host();
        ARouteHelper.bindRouteProvider("/integerProvider/integral");
        AdNetworks.reset();
        // the interstitial from JD: CSJ's and GDT's go through a splash dialog that does not show here yet
        AdNetworks.setInventory("csj", 0);
        AdNetworks.setInventory("gdt", 0);
        ARouteHelper.build(GIFT_ROUTE + "showGoldRewardDialog").invoke(home, 120);
        app.idle(300);
        assertTrue(AppDriver.texts().contains("120金币"));
        ARouteHelper.build(GIFT_ROUTE + "showRewardDialog").invoke(home, 2, 1);
        app.idle(300);
        assertTrue(AppDriver.texts().contains("2劵"));
        ARouteHelper.build(GIFT_ROUTE + "getCoupon").invoke(3);
        assertTrue(app.idleUntil(() -> account.tickets == 1, 5000));

        ARouteHelper.build(GIFT_ROUTE + "giftCloseAfterShowInterstitial").invoke(home);
        app.idle(1000);
        ARouteHelper.build(GIFT_ROUTE + "giftCloseAfterShowInterstitial").invoke(home);
        assertTrue(app.idleUntil(() -> AppDriver.texts().contains("Ad"), 10000));
    }

    /** The tiers listed, an unlocked one withdrawn, the record shown, the rules opened. */
    @Test
    public void tieredWithdrawRecordAndRules() {
        account.weChatBound = true;
        account.gold = 1000;
        account.tickets = 3;
        GradeWithdrawActivity page = (GradeWithdrawActivity) app.open("/cash/gradeWithdrawActivity").top();
        assertTrue(app.idleUntil(() -> AppDriver.texts().contains("提现"), 5000));
        assertTrue(AppDriver.texts().contains("未解锁"));

        ((RecyclerView) page.findViewById(R.id.recycle_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(app.idleUntil(() -> AppDriver.texts().contains("恭喜获得0.3元"), 5000));
        assertTrue(app.idleUntil(() -> AppDriver.texts().contains("已提现"), 5000));
        assertEquals(2, account.tickets);

        click("继续提现");
        click("提现记录");
        assertTrue(app.idleUntil(() -> app.top() instanceof WithdrawRecordActivity
                && AppDriver.texts().contains("审核中，预计1-3个工作日到账"), 5000));
        app.top().finish();
        app.idle(300);
        click("规则");
        assertTrue(app.top() instanceof RuleActivity);
        assertTrue(AppDriver.texts().contains("提现规则"));
    }

    /** A tier withdrawn once its coupons were spent elsewhere: 201, and "earn coupons" leads to the lottery wheel. */
    @Test
    public void tierWithoutCouponsLeadsToTheLottery() {
        account.weChatBound = true;
        account.gold = 1000;
        account.tickets = 1;
        ARouteHelper.bindRouteProvider("/integerProvider/integral");
        GradeWithdrawActivity page = (GradeWithdrawActivity) app.open("/cash/gradeWithdrawActivity").top();
        assertTrue(app.idleUntil(() -> AppDriver.texts().contains("提现"), 5000));
        account.tickets = 0;

        ((RecyclerView) page.findViewById(R.id.recycle_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(app.idleUntil(() -> AppDriver.texts().contains("提现券不足"), 5000));
        click("赚取提现券");
        assertTrue(app.idleUntil(() -> AppDriver.texts().contains("每天10次(0/10)"), 5000));
    }

    /** An activity of another package that takes the intents of this filter (the device's installer, an app). */
    private static ComponentName handles(IntentFilter filter, String pkg, String scheme) throws Exception {
        ComponentName component = new ComponentName(pkg, Activity.class.getName());
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(component);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (scheme != null) {
            filter.addDataScheme(scheme);
            filter.addDataType("application/vnd.android.package-archive");
        }
        pm.addIntentFilterForActivity(component, filter);
        return component;
    }

    /** The device installs pkg: the package manager has it (with a launcher page) and tells the app. */
    private void install(String pkg) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        handles(launcher, pkg, null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg)));
        app.idle(300);
    }

    /** Taps what shows this text (or the clickable view around it) and lets the app answer. */
    private void click(String text) {
        OnScreen.click(text);
        app.idle(300);
    }
}

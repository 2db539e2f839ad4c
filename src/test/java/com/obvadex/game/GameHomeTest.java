package com.obvadex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belvalix.packet.ui.WifiRedPacketActivity;
import com.obvadex.cash.ui.ExchangeWithdrawActivity;
import com.obvadex.cash.ui.QuickCashActivity;
import com.obvadex.game.widget.GameLevelView;
import com.obvadex.game.widget.UnityOpenRedPacketDialog;
import com.obvadex.integral.ui.GradeWithdrawActivity;
import com.obvadex.login.LoginTest;
import com.obvadex.login.ui.LoginWeChatActivity;
import com.obvadex.main.ui.ReceiveAwardsActivity;
import com.obvadex.ranking.ui.RankingListActivity;
import com.obvadex.utilslibrary.utils.AppInfo;
import com.obvadex.utilslibrary.utils.SPUtils;
import com.unity3d.player.UnityPlayer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import harness.AppDriver;
import harness.OnScreen;
import standin.StandInRule;
import standin.StandInServer;

/** The game home (/dou/douActivity) of a signed-in user, against the stand-in backend and the Unity stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GameHomeTest {
    @Rule
    public StandInRule backend = new StandInRule();
    private AppDriver driver;
    private GameActivity game;

    /** A signed-in user (the backend's token, as the WeChat login keeps it) opens the game home. */
    private void openGameHome() {
        SPUtils.setInformain(AppInfo.TOKEN, "token-game");
        driver = AppDriver.app().open("/dou/douActivity");
        shown();
    }

    private void shown() {
        game = (GameActivity) driver.top();
        assertTrue(driver.idleUntil(() -> pages() == 10 && column(R.id.action_view_two) == 4, 10000));
    }

    /** From the launcher (a later start): WeChat sign-in, then the levels, account and action columns from the
     * backend; the hub buttons and the cash actions open their screens. */
    @Test
    public void levelMapShowsTheBackendsLevelsAccountAndActions() {
        SPUtils.setInformain("guide_page", false);
        driver = AppDriver.launch();
        assertTrue(driver.idleUntil(() -> driver.top() instanceof LoginWeChatActivity, 10000));
        LoginTest.agreeAndSignIn(driver);
        // a new user: the newcomer bonus over the game home first
        assertTrue(driver.idleUntil(() -> driver.top() instanceof ReceiveAwardsActivity, 10000));
        driver.top().onBackPressed();
        assertTrue(driver.idleUntil(() -> driver.top() instanceof GameActivity, 10000));
        shown();
        assertEquals("1", text(R.id.st_play));
        assertEquals("0.00元", text(R.id.tv_money));
        assertEquals("0张", text(R.id.tv_coupon));
        assertTrue(AppDriver.texts().contains("999+"));
        assertEquals(4, column(R.id.action_view_one));

        opens(R.id.fl_gif_red_packet, WifiRedPacketActivity.class);
        opens(R.id.fl_gif_withdraw, GradeWithdrawActivity.class);
        opens(R.id.iv_rank, RankingListActivity.class);
        // the last action of each column: quick cash (id 4) and the balance withdraw (id 8)
        opens(((ViewGroup) game.findViewById(R.id.action_view_one)).getChildAt(3), QuickCashActivity.class);
        opens(((ViewGroup) game.findViewById(R.id.action_view_two)).getChildAt(3), ExchangeWithdrawActivity.class);
    }

    /** The current level plays in Unity; passing it shows the pass dialog whose video doubles the gold. */
    @Test
    public void passingALevelAndDoublingWithAVideoPaysTwice() {
        openGameHome();
        level(1).performClick();
        assertTrue(driver.idleUntil(() -> unitySent("SDKManager.gotoLevel(1)"), 5000));

        game.unityLoadead();
        game.levelWon(3);
        assertTrue(driver.idleUntil(() -> AppDriver.texts().contains("×55"), 5000));
        dialogView("passSuccess", R.id.fl_double_get).performClick();
        assertTrue(driver.idleUntil(() -> ad() != null, 10000));
        ad().performClick();
        assertTrue(driver.idleUntil(() -> unitySent("SDKManager.gotoLevel(2)"), 10000));

        // twice the level's 55 gold (1000 gold a yuan), as a later account request has it
        assertTrue(driver.idleUntil(() -> StandInServer.account().gold == 110, 5000));
        assertEquals("0.11元", moneyAfterAnotherScreen());
    }

    /** At the last level (the stand-in's 100th): passing it shows the pass dialog and pays its 550 gold. */
    @Test
    public void passingTheLastLevelPaysItsReward() {
        StandInServer.account().level = 100;
        openGameHome();
        level(100).performClick();
        assertTrue(driver.idleUntil(() -> unitySent("SDKManager.gotoLevel(100)"), 5000));

        game.unityLoadead();
        game.levelWon(3);
        assertTrue(driver.idleUntil(() -> AppDriver.texts().contains("×550"), 5000));
        assertTrue(driver.idleUntil(() -> StandInServer.account().gold == 550, 5000));
    }

    /** A lost level: the engine asks for a revive, which it gets once a video has been watched. */
    @Test
    public void aLostLevelRevivesAfterAVideo() {
        openGameHome();
        level(1).performClick();
        assertTrue(driver.idleUntil(() -> unitySent("SDKManager.gotoLevel(1)"), 5000));
        game.revive();
        assertTrue(driver.idleUntil(() -> ad() != null, 10000));
        ad().performClick();
        assertTrue(driver.idleUntil(() -> unitySent("SDKManager.revive()"), 5000));
    }

    /** The cash-out level: cleared levels open their treasure box (300 gold) and the withdraw screen. */
    @Test
    public void clearedLevelsOpenTheirTreasureBoxAndCashOut() throws InterruptedException {
        StandInServer.account().level = 11;
        openGameHome();
        firstPageLevel(5).performClick();
        assertTrue(driver.idleUntil(() -> dialogView("luckyTreasure", R.id.fl_double_get) != null, 5000));
        for (int tap = 0; tap < 9; tap++) {
            dialogView("luckyTreasure", R.id.fl_double_get).performClick();
        }
        assertTrue(driver.idleUntil(() -> AppDriver.texts().contains("300"), 5000));
        assertTrue(driver.idleUntil(() -> "0.30元".equals(text(R.id.tv_money)), 5000));

        // the map takes one level tap in 1.5 s of System.currentTimeMillis, the wall clock here
        Thread.sleep(1500);
        firstPageLevel(10).performClick();
        assertTrue(driver.idleUntil(() -> driver.top() instanceof GradeWithdrawActivity, 5000));
    }

    /** Each of the game's red packets shows the backend's gold and pays it when taken (the second fetched afresh). */
    @Test
    public void theUnityRedPacketPaysItsGold() {
        openGameHome();
        for (int gold = 120; gold <= 240; gold += 120) {
            UnityOpenRedPacketDialog.upShowDialogTime = 0; // the dialog takes one packet in 5 s of the wall clock
            game.openRedPacket();
            assertTrue(driver.idleUntil(() -> AppDriver.texts().contains("恭喜您意外获得120金币"), 5000));
            dialogView("unityOpenRedPacket", R.id.iv_get).performClick();
            int paid = gold;
            assertTrue(driver.idleUntil(() -> StandInServer.account().gold == paid, 5000));
            driver.idle(1000);
        }
        assertEquals("0.24元", moneyAfterAnotherScreen());
    }

    private void opens(int button, Class<? extends Activity> screen) {
        opens(game.findViewById(button), screen);
    }

    private void opens(View button, Class<? extends Activity> screen) {
        button.performClick();
        assertTrue(screen.getSimpleName(), driver.idleUntil(() -> screen.isInstance(driver.top()), 5000));
        driver.top().finish();
        assertTrue(driver.idleUntil(() -> driver.top() == game, 5000));
    }

    /** Back from the red-packet screen the game home asks for the account again. */
    private String moneyAfterAnotherScreen() {
        String before = text(R.id.tv_money);
        opens(R.id.fl_gif_red_packet, WifiRedPacketActivity.class);
        driver.idleUntil(() -> !before.equals(text(R.id.tv_money)), 5000);
        return text(R.id.tv_money);
    }

    /** The Unity player on screen took this message. */
    private boolean unitySent(String message) {
        View unity = ((ViewGroup) game.findViewById(R.id.fl_unity_3d)).getChildAt(0);
        return unity instanceof UnityPlayer && unity.isShown() && ((UnityPlayer) unity).messages().contains(message);
    }

    private View dialogView(String tag, int id) {
        DialogFragment dialog = (DialogFragment) game.getSupportFragmentManager().findFragmentByTag(tag);
        return dialog == null || dialog.getDialog() == null ? null : dialog.getDialog().findViewById(id);
    }

    private int pages() {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) game.findViewById(R.id.recycle_view)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private int column(int id) {
        return ((ViewGroup) game.findViewById(id)).getChildCount();
    }

    private String text(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    /** The map shows the current level's page (level 11's here, again after each reload): down to the first page. */
    private GameLevelView firstPageLevel(int levelId) {
        assertTrue(driver.idleUntil(() -> {
            ((RecyclerView) game.findViewById(R.id.recycle_view)).scrollToPosition(9);
            return level(levelId) != null;
        }, 5000));
        return level(levelId);
    }

    private GameLevelView level(int levelId) {
        return OnScreen.find(game.getWindow().getDecorView(), v -> v instanceof GameLevelView && v.isShown()
                && ((GameLevelView) v).getLevelData() != null && ((GameLevelView) v).getLevelData().levelId == levelId);
    }

    /** The stand-in ad ("Ad") on screen. */
    private View ad() {
        return OnScreen.text("Ad");
    }
}

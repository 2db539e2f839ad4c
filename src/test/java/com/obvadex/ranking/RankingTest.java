package com.obvadex.ranking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.obvadex.network.EasyHttp;
import com.obvadex.network.callback.SimpleCallBack;
import com.obvadex.network.exception.ApiException;
import com.obvadex.utilslibrary.utils.DateTimeUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import harness.AppDriver;
import standin.StandInRule;
import standin.StandInServer;

/** The activity ranking with its rule and yesterday dialogs; yesterday's red packet once a day. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class RankingTest {
    private static final String YESTERDAY_PACKET = "com.obvadex.ranking.provider.RankProvider.showRankYesterdayRewardDialog";
    @Rule
    public StandInRule backend = new StandInRule();

    /** As the game home's rank badge opens it: today's list, the user's own row, then the rule and yesterday's list. */
    @Test
    public void rankingListWithRuleAndYesterday() {
        AppDriver app = AppDriver.app().open("/Rank/rankListActivity");
        assertTrue(app.describe(), app.idleUntil(() -> AppDriver.texts().contains("阿飞1"), 5000));
        List<String> shown = AppDriver.texts();
        assertTrue(shown.toString(), shown.contains("游客") && shown.contains("999+"));

        app.top().findViewById(R.id.title_righ).performClick();
        app.idle(500);
        assertTrue(AppDriver.texts().contains("排行规则"));
        dialog(app, "integralAdDialog").getView().findViewById(R.id.know_image).performClick();
        app.idle(500);
        assertNull(dialog(app, "integralAdDialog"));

        app.top().findViewById(R.id.spdt_ranking_yesterday_image).performClick();
        String issue = DateTimeUtils.getYesterday() + "期";
        assertTrue(app.idleUntil(() -> AppDriver.texts().contains(issue) && AppDriver.texts().size() > shown.size(), 5000));
    }

    /** After a day with a passed level: the packet shows once, is claimed, and the same day shows nothing more. */
    @Test
    public void yesterdayPacketOnceADay() {
        passLevelOne();
        AppDriver app = AppDriver.app().open(YESTERDAY_PACKET);
        assertTrue(app.describe(), app.idleUntil(() -> dialog(app, "rankDialog") != null, 5000));
        assertTrue(AppDriver.texts().contains("第" + DateTimeUtils.getYesterday() + "期"));
        dialog(app, "rankDialog").getView().findViewById(R.id.know_image).performClick();
        assertTrue(app.idleUntil(() -> dialog(app, "rankDialog") == null, 5000));
        assertEquals("恭喜领取成功", ShadowToast.getTextOfLatestToast());

        app.open(YESTERDAY_PACKET);
        app.idle(2000);
        assertNull(dialog(app, "rankDialog"));
    }

    /** A claim that can't reach the server stores nothing: the packet is offered again. */
    @Test
    public void yesterdayPacketComesBackAfterAClaimWithoutNetwork() {
        passLevelOne();
        AppDriver app = AppDriver.app().open(YESTERDAY_PACKET);
        assertTrue(app.describe(), app.idleUntil(() -> dialog(app, "rankDialog") != null, 5000));
        StandInServer.stop();
        dialog(app, "rankDialog").getView().findViewById(R.id.know_image).performClick();
        assertTrue(app.idleUntil(() -> dialog(app, "rankDialog") == null, 5000));

        StandInServer.start();
        passLevelOne();
        app.open(YESTERDAY_PACKET);
        assertTrue(app.idleUntil(() -> dialog(app, "rankDialog") != null, 5000));
    }

    private static DialogFragment dialog(AppDriver app, String tag) {
        return (DialogFragment) ((FragmentActivity) app.top()).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The game reports the pass of level 1 (the stand-in ranks the user by it). */
    private static void passLevelOne() {
        boolean[] done = new boolean[1];
        EasyHttp.post("https://stage.service.example/spin/update_user_stage").params("gold_cron_id", "2")
                .execute(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        throw new AssertionError(e);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        done[0] = true;
                    }
                });
        assertTrue(AppDriver.app().idleUntil(() -> done[0], 5000));
    }
}

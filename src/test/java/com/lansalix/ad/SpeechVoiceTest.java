package com.lansalix.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.iflytek.cloud.SpeechRecognizer;
import com.lansalix.ad.entrance.IVoiceCheckStatusListener;
import com.lansalix.ad.entrance.IVoiceResultListener;
import com.lansalix.ad.entrance.SpeechVoice;
import com.lansalix.ad.replacelib.support.RewardDialog;
import com.lansalix.ad.replacelib.support.SpeechVoiceDetailDialog;
import com.lansalix.ad.ui.activity.SpeechNewUserRewardAdListActivity;
import com.lansalix.ad.ui.activity.SpeechRedPackageTransferActivity;
import com.lansalix.ad.ui.activity.SpeechRewardHistoryActivity;
import com.lansalix.ad.ui.activity.SpeechVoiceDetailActivity;
import com.lansalix.ad.ui.activity.SpeechVoiceHomeActivity;
import com.lansalix.ad.ui.activity.SpeechWebLocationActivity;
import com.lansalix.ad.ui.custom.CustomVoiceImage;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import standin.SpeechRoutes;
import standin.StandInRule;

/** The voice red-packet SDK as the voice coupon (ThreeRedCommInit) drives it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SpeechVoiceTest {
    private static final String REWARD = "恭喜您获得1个提现券";
    private final List<String> heard = new ArrayList<>();
    private final IVoiceResultListener result = new IVoiceResultListener() {
        @Override
        public void voiceSuccess(int logId) {
            heard.add("success " + logId);
        }

        @Override
        public void voiceClose() {
            heard.add("close");
        }
    };
    private FragmentActivity host;
    @Rule
    public StandInRule backend = new StandInRule();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        SpeechRecognizer.setSpokenWords(null);
        SpeechVoice.INSTANCE.setShowSpeechVoiceDialog(false);
        SpeechVoice.INSTANCE.init(app, 0, "YOUR_SPEECH_VOICE_APP_KEY");
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** Runs the main looper until the value is there (the server answers on OkHttp's threads). */
    static <T> T await(Supplier<T> value) {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            T v = value.get();
            if (v != null && !Boolean.FALSE.equals(v)) return v;
            SystemClock.sleep(0);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    private String checkStatus(String user) {
        List<String> status = new ArrayList<>();
        SpeechVoice.INSTANCE.checkAdSpeechStatus(host, user, REWARD, 0, 0, new IVoiceCheckStatusListener() {
            @Override
            public void checkStatusSuccess() {
                status.add("ok");
            }

            @Override
            public void checkStatusFail() {
                status.add("fail");
            }
        });
        return await(() -> status.isEmpty() ? null : status.get(0));
    }

    private Intent loadAd(String user) {
        SpeechVoice.INSTANCE.loadRewardVoiceAd(host, user, REWARD, 0, 0, result);
        return await(() -> shadowOf(host).getNextStartedActivity());
    }

    /** Holds the record button while the user says words, then lets go. */
    public static void read(Object screen, String words) {
        SpeechRecognizer.setSpokenWords(words);
        CustomVoiceImage button = screen instanceof Activity ? ((Activity) screen).findViewById(R.id.detail_record_btn)
                : ((android.app.Dialog) screen).findViewById(R.id.detail_record_btn);
        float x = (button.btnLayout.getLeft() + button.btnLayout.getRight()) / 2f;
        float y = (button.btnLayout.getTop() + button.btnLayout.getBottom()) / 2f;
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void entryChecksTheSlotAndOpensTheNewUsersAd() {
        assertEquals("ok", checkStatus("u1"));

        Intent next = loadAd("u1");
        assertEquals(SpeechVoiceDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(REWARD, SpeechVoice.INSTANCE.getMSpeechReward());
    }

    @Test
    public void readingAloudIsVerifiedAndRewarded() {
        SpeechVoiceDetailActivity screen = Robolectric.buildActivity(SpeechVoiceDetailActivity.class, loadAd("u2")).setup().get();
        await(() -> ((TextView) screen.findViewById(R.id.detail_ad_content)).getText().toString().contains("好运来到你家"));

        read(screen, "好运不来");
        CustomVoiceImage button = screen.findViewById(R.id.detail_record_btn);
        await(button::isEnabled);
        assertTrue(heard.isEmpty());

        read(screen, "好运来到你家");
        RewardDialog dialog = await(() -> (RewardDialog) screen.getSupportFragmentManager().findFragmentByTag("RewardDialog"));
        assertNotNull(dialog.getDialog());
        assertEquals(1, heard.size());
        assertTrue(heard.get(0).startsWith("success "));

        SpeechVoice.INSTANCE.loadRewardVoiceAd(host, "u2", REWARD, 0, 0, result);
        SpeechVoiceDetailDialog again = await(() -> ShadowDialog.getLatestDialog() instanceof SpeechVoiceDetailDialog
                ? (SpeechVoiceDetailDialog) ShadowDialog.getLatestDialog() : null);
        read(again, "天天读书天天向上");
        await(() -> heard.size() == 2);
    }

    @Test
    public void sponsorListShowsTheServersSponsors() {
        loadAd("u3");
        SpeechVoiceHomeActivity home = Robolectric.buildActivity(SpeechVoiceHomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.home_recycer_view);
        await(() -> list.getAdapter().getItemCount() == 6);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_title);
        assertEquals("好运来", first.getText().toString());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(SpeechVoiceDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    private static RecyclerView rows(Activity screen, int id, int count) {
        RecyclerView list = screen.findViewById(id);
        await(() -> list.getAdapter().getItemCount() == count);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    /** A new user reads the first slogan and takes the reward: the new-user list opens. */
    private SpeechNewUserRewardAdListActivity claimAsNewUser(String user) {
        SpeechVoiceDetailActivity screen = Robolectric.buildActivity(SpeechVoiceDetailActivity.class, loadAd(user)).setup().get();
        await(() -> ((TextView) screen.findViewById(R.id.detail_ad_content)).getText().length() > 0);
        read(screen, "好运来到你家");
        RewardDialog dialog = await(() -> (RewardDialog) screen.getSupportFragmentManager().findFragmentByTag("RewardDialog"));
        dialog.requireView().findViewById(R.id.dialog_confirm_btn).performClick();
        Intent next = await(() -> shadowOf(screen).getNextStartedActivity());
        return Robolectric.buildActivity(SpeechNewUserRewardAdListActivity.class, next).setup().get();
    }

    /** Runs the services the app started, as the system would. */
    @SuppressWarnings("unchecked")
    private static void runStartedServices() {
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                Class<? extends android.app.Service> type = (Class<? extends android.app.Service>) Class.forName(started.getComponent().getClassName());
                Robolectric.buildService(type, started).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void rewardPageHistoryAndNewUserList() {
        SpeechNewUserRewardAdListActivity newUser = claimAsNewUser("u4");
        RecyclerView offers = rows(newUser, R.id.recycler_view, 8);
        assertEquals("天天读书", text(offers, 1, R.id.item_ad_name));
        assertEquals("下载领取", text(offers, 1, R.id.item_next_action));

        SpeechRewardHistoryActivity history = Robolectric.buildActivity(SpeechRewardHistoryActivity.class).setup().get();
        RecyclerView claims = rows(history, R.id.reward_history_recycler_view, 1);
        assertEquals("好运来", text(claims, 0, R.id.item_title));
        assertEquals("查看赞助商", text(claims, 0, R.id.item_confirm_btn));

        checkStatus("u4");
        SpeechVoiceHomeActivity home = Robolectric.buildActivity(SpeechVoiceHomeActivity.class).setup().get();
        rows(home, R.id.home_recycer_view, 6).findViewHolderForAdapterPosition(1).itemView.performClick();
        SpeechVoiceDetailActivity second = Robolectric.buildActivity(SpeechVoiceDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        await(() -> ((TextView) second.findViewById(R.id.detail_ad_content)).getText().toString().contains("天天读书天天向上"));
        read(second, "天天读书天天向上");
        Intent transfer = await(() -> shadowOf(second).getNextStartedActivity());
        SpeechRedPackageTransferActivity page = Robolectric.buildActivity(SpeechRedPackageTransferActivity.class, transfer).setup().get();
        TextView content = page.findViewById(R.id.dialog_ad_content);
        await(() -> content.getText().toString().contains("天天读书"));
        assertEquals("获得" + REWARD, ((TextView) page.findViewById(R.id.dialog_title)).getText().toString());
    }

    @Test
    public void downloadAdIsDownloadedInstalledAndReportedOnce() {
        SpeechNewUserRewardAdListActivity newUser = claimAsNewUser("u5");
        RecyclerView offers = rows(newUser, R.id.recycler_view, 8);
        offers.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_next_action).performClick();
        Application app = RuntimeEnvironment.getApplication();
        Intent install = await(() -> {
            runStartedServices();
            return shadowOf(app).getNextStartedActivity();
        });
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(1, SpeechRoutes.reports("/v1/ad/click-up"));
        assertEquals(1, SpeechRoutes.reports("/v1/ad/notify-download-end"));

        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, android.net.Uri.parse("package:com.example.kuailegou")));
        await(() -> SpeechRoutes.reports("/v1/ad/notify-download-success") == 1);
    }

    /** A returning user's ad: the read-aloud dialog. */
    private SpeechVoiceDetailDialog dialogAd(String user) {
        SpeechVoice.INSTANCE.loadRewardVoiceAd(host, user, REWARD, 0, 0, result);
        return await(() -> ShadowDialog.getLatestDialog() instanceof SpeechVoiceDetailDialog
                ? (SpeechVoiceDetailDialog) ShadowDialog.getLatestDialog() : null);
    }

    @Test
    public void postReadPageBridgeReachesTheApp() throws Exception {
        claimAsNewUser("u6");
        heard.clear();
        read(dialogAd("u6"), "天天读书天天向上");
        Intent page = await(() -> shadowOf(host).getNextStartedActivity());
        assertEquals(SpeechWebLocationActivity.class.getName(), page.getComponent().getClassName());
        Activity web = Robolectric.buildActivity(SpeechWebLocationActivity.class, page).setup().get();
        android.webkit.WebView view = web.findViewById(R.id.web_view);
        assertEquals("https://voicefront.speech.example?sdk=1&versionCode=19#", shadowOf(view).getLastLoadedUrl());
        Object bridge = shadowOf(view).getJavascriptInterface("android");
        String logId = (String) bridge.getClass().getMethod("getLogId").invoke(bridge);
        bridge.getClass().getMethod("rewardSuccess", String.class).invoke(bridge, logId);
        bridge.getClass().getMethod("closeCurrentUI").invoke(bridge);
        assertEquals(List.of("success " + logId, "success " + logId, "close"), heard);
        assertTrue(web.isFinishing());
    }

    @Test
    public void dialogEventsReachTheLogServer() {
        claimAsNewUser("u7");
        dialogAd("u7");
        await(() -> SpeechRoutes.events().stream().anyMatch(e -> e.startsWith("reading_page_view track-")));
        assertTrue(SpeechVoice.INSTANCE.getMOaid().matches("[0-9a-f-]{36}"));
    }
}

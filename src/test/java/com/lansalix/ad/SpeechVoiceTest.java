package com.lansalix.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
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
import com.lansalix.ad.replacelib.support.HelpReadDialog;
import com.lansalix.ad.replacelib.support.HelpReadLoadingDialog;
import com.lansalix.ad.replacelib.support.RewardDialog;
import com.lansalix.ad.replacelib.support.SpeechSuccessDialog;
import com.lansalix.ad.replacelib.support.SpeechVoiceDetailDialog;
import com.lansalix.ad.ui.activity.SpeechNewUserRewardAdListActivity;
import com.lansalix.ad.ui.activity.SpeechRedPackageTransferActivity;
import com.lansalix.ad.ui.activity.SpeechRewardHistoryActivity;
import com.lansalix.ad.ui.activity.SpeechVoiceDetailActivity;
import com.lansalix.ad.ui.activity.SpeechVoiceHomeActivity;
import com.lansalix.ad.ui.activity.SpeechWebActivity;
import com.lansalix.ad.ui.activity.SpeechWebActivityDirect;
import com.lansalix.ad.ui.activity.SpeechWebLocationActivity;
import com.lansalix.ad.ui.custom.CustomVoiceImage;
import com.lansalix.ad.utils.download.Speech_MyDownloadService;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import harness.AppDriver;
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
        AppDriver.app(); // a new run of the app: FileProvider forgets the last test's data dir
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

    /** Runs the main looper until every request the SDK sent is answered and its answer handled. */
    static void settle() {
        okhttp3.Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        await(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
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

    /** A new user, after the first claim, opens the sponsor list (no new sign-in) and picks a sponsor: its slogan shows. */
    @Test
    public void afterTheFirstClaimTheListOpensThePickedSponsor() {
        claimAsNewUser("u12");
        SpeechVoiceHomeActivity home = Robolectric.buildActivity(SpeechVoiceHomeActivity.class).setup().get();
        rows(home, R.id.home_recycer_view, 6).findViewHolderForAdapterPosition(1).itemView.performClick();
        SpeechVoiceDetailActivity screen = Robolectric.buildActivity(SpeechVoiceDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        await(() -> ((TextView) screen.findViewById(R.id.detail_ad_content)).getText().length() > 0);
        assertTrue(((TextView) screen.findViewById(R.id.detail_ad_content)).getText().toString().contains("天天读书天天向上"));
    }

    /** The user presses the record button on the screen and the finger moves a pixel: recording goes on. */
    @Test
    public void aSmallFingerMoveKeepsRecording() {
        SpeechVoiceDetailActivity screen = Robolectric.buildActivity(SpeechVoiceDetailActivity.class, loadAd("u13")).setup().get();
        await(() -> ((TextView) screen.findViewById(R.id.detail_ad_content)).getText().length() > 0);
        CustomVoiceImage button = screen.findViewById(R.id.detail_record_btn);
        int[] at = new int[2];
        button.btnLayout.getLocationInWindow(at);
        float x = at[0] + button.btnLayout.getWidth() / 2f, y = at[1] + button.btnLayout.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        android.view.View root = screen.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + 1, y, 0));
        assertTrue(button.getRecording());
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
        ActivityController<SpeechVoiceDetailActivity> claimed = Robolectric.buildActivity(SpeechVoiceDetailActivity.class, loadAd(user)).setup();
        SpeechVoiceDetailActivity screen = claimed.get();
        await(() -> ((TextView) screen.findViewById(R.id.detail_ad_content)).getText().length() > 0);
        read(screen, "好运来到你家");
        RewardDialog dialog = await(() -> (RewardDialog) screen.getSupportFragmentManager().findFragmentByTag("RewardDialog"));
        dialog.requireView().findViewById(R.id.dialog_confirm_btn).performClick();
        Intent next = await(() -> shadowOf(screen).getNextStartedActivity());
        // The read screen finishes, and the system destroys it (its receivers go with it).
        assertTrue(screen.isFinishing());
        claimed.pause().stop().destroy();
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

    /** A returning user picks the sponsor at position in the list and reads its slogan. */
    private SpeechVoiceDetailActivity readFromList(String user, int position, String words) {
        checkStatus(user);
        SpeechVoiceHomeActivity home = Robolectric.buildActivity(SpeechVoiceHomeActivity.class).setup().get();
        rows(home, R.id.home_recycer_view, 6).findViewHolderForAdapterPosition(position).itemView.performClick();
        SpeechVoiceDetailActivity screen = Robolectric.buildActivity(SpeechVoiceDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        await(() -> ((TextView) screen.findViewById(R.id.detail_ad_content)).getText().toString().contains(words));
        read(screen, words);
        return screen;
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

        SpeechVoiceDetailActivity second = readFromList("u4", 1, "天天读书天天向上");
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
        assertEquals("content", install.getData().getScheme());
        settle();
        assertEquals(1, SpeechRoutes.reports("/v1/ad/click-up"));
        assertEquals(1, SpeechRoutes.reports("/v1/ad/notify-download-end"));

        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, android.net.Uri.parse("package:com.example.kuailegou")));
        settle();
        assertEquals(1, SpeechRoutes.reports("/v1/ad/notify-download-success"));
    }

    /** Two downloads at once: each one's end is reported with its own read. */
    @Test
    public void twoDownloadsAtOnceReportTheirOwnReads() {
        SpeechNewUserRewardAdListActivity newUser = claimAsNewUser("u9");
        RecyclerView offers = rows(newUser, R.id.recycler_view, 8);
        offers.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_next_action).performClick();
        offers.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.item_next_action).performClick();
        // both reach the one service the system keeps, before either download ends
        Intent first = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Intent second = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Speech_MyDownloadService service = Robolectric.buildService(Speech_MyDownloadService.class).create().get();
        service.onStartCommand(first, 0, 1);
        service.onStartCommand(second, 0, 2);
        await(() -> {
            runStartedServices();
            return SpeechRoutes.reports("/v1/ad/notify-download-end") == 2;
        });
        settle();
        List<Integer> reads = SpeechRoutes.downloads("u9");
        assertEquals(2, reads.size());
        assertNotEquals(reads.get(0), reads.get(1));
    }

    /** A sponsor whose app is on the phone: the app is launched and the install reported; nothing is downloaded. */
    @Test
    public void installedSponsorAppIsLaunchedInstead() {
        ComponentName sponsor = new ComponentName("com.example.kuailegou", "com.example.kuailegou.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(sponsor);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(sponsor, launcher);
        SpeechNewUserRewardAdListActivity newUser = claimAsNewUser("u8");
        rows(newUser, R.id.recycler_view, 8).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_next_action).performClick();
        assertEquals(sponsor, shadowOf(newUser).getNextStartedActivity().getComponent());
        settle();
        assertEquals(1, SpeechRoutes.reports("/v1/ad/notify-download-success"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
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

    /** A returning user who can't read takes the help-read offer: after the preparing dialog, the SDK reads the
     *  slogan once the volume is up. */
    @Test
    public void helpReadReadsTheSloganOnceTheVolumeIsUp() {
        claimAsNewUser("u9");
        heard.clear();
        SpeechVoiceDetailDialog ad = dialogAd("u9");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        ad.findViewById(R.id.icon_back).performClick();
        HelpReadDialog offer = (HelpReadDialog) ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.xzvoice_dialog_confirm_btn).performClick();
        HelpReadLoadingDialog preparing = await(() -> ShadowDialog.getLatestDialog() instanceof HelpReadLoadingDialog
                ? (HelpReadLoadingDialog) ShadowDialog.getLatestDialog() : null);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertFalse(preparing.isShowing());
        TextView tip = ad.findViewById(R.id.detail_ad_tip);
        await(() -> tip.getText().toString().equals("请调大音量后收听"));

        Application app = RuntimeEnvironment.getApplication();
        app.getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        app.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION").putExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", AudioManager.STREAM_MUSIC));
        await(() -> heard.size() == 1);
        assertEquals("帮读成功", tip.getText().toString());
    }

    private static Object call(Activity page, String method) throws Exception {
        Object bridge = shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getJavascriptInterface("android");
        return bridge.getClass().getMethod(method).invoke(bridge);
    }

    /** The sponsor's page after a reward, and a claim's page from the history, each with its bridge. */
    @Test
    public void sponsorPagesOpenWithTheirBridges() throws Exception {
        claimAsNewUser("u10");
        SpeechVoiceDetailActivity screen = readFromList("u10", 2, "快乐购物每一天");
        RewardDialog dialog = await(() -> (RewardDialog) screen.getSupportFragmentManager().findFragmentByTag("RewardDialog"));
        dialog.requireView().findViewById(R.id.dialog_confirm_btn).performClick();
        Activity page = Robolectric.buildActivity(SpeechWebActivityDirect.class, await(() -> shadowOf(screen).getNextStartedActivity())).setup().get();
        assertTrue(call(page, "getPageDatas").toString().contains("\"adId\":42"));
        call(page, "closeCurrentUI");
        assertTrue(screen.isFinishing());
        assertEquals("close", heard.get(heard.size() - 1));

        SpeechRewardHistoryActivity history = Robolectric.buildActivity(SpeechRewardHistoryActivity.class).setup().get();
        rows(history, R.id.reward_history_recycler_view, 2).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity claim = Robolectric.buildActivity(SpeechWebActivity.class, shadowOf(history).getNextStartedActivity()).setup().get();
        assertEquals("https://h5.example/", shadowOf((android.webkit.WebView) claim.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals(2, call(claim, "getSourcePage"));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        call(claim, "closeCurrentUI");
        assertTrue(claim.isFinishing());
        assertFalse(history.isFinishing());
    }

    /** A sponsor read again after its reward: the plain success dialog, whose confirm ends the ad for the host. */
    @Test
    public void readingAPaidSponsorAgainEndsWithTheSuccessDialog() {
        claimAsNewUser("u11");
        heard.clear();
        SpeechVoiceDetailActivity screen = readFromList("u11", 0, "好运来到你家");
        SpeechSuccessDialog done = await(() -> (SpeechSuccessDialog) screen.getSupportFragmentManager().findFragmentByTag("SpeechSuccessDialog"));
        assertEquals("您已领取过好运来的赞助奖励", ((TextView) done.requireView().findViewById(R.id.dialog_desc)).getText().toString());
        done.requireView().findViewById(R.id.dialog_confirm_btn).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(2, heard.size());
        assertEquals("close", heard.get(1));
    }
}

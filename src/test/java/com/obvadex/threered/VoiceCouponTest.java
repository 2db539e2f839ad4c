package com.obvadex.threered;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.lansalix.ad.R;
import com.lansalix.ad.SpeechVoiceTest;
import com.lansalix.ad.replacelib.support.SpeechVoiceDetailDialog;
import com.lansalix.ad.ui.activity.SpeechNewUserRewardAdListActivity;
import com.lansalix.ad.ui.activity.SpeechVoiceDetailActivity;
import com.lansalix.ad.ui.activity.SpeechWebLocationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import harness.AppDriver;
import harness.OnScreen;
import standin.StandInRule;
import standin.StandInServer;

/** The coupon centre's voice task (/voiceRed/signShowDialog) runs the voice ad and, when it closes, draws the coupon. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VoiceCouponTest {
    @Rule
    public StandInRule backend = new StandInRule();

    @Test
    public void voiceAdGrantsAWithdrawCoupon() {
        AppDriver app = AppDriver.app();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        // A new user's first ad: read, take the reward, leave the sponsor list: the ad is over, the coupon is drawn and shown.
        app.open("/voiceRed/signShowDialog");
        assertTrue(app.idleUntil(() -> app.top() instanceof SpeechVoiceDetailActivity, 5000));
        SpeechVoiceTest.read(app.top(), "好运来到你家");
        assertTrue(app.idleUntil(() -> AppDriver.texts().contains("领取奖励"), 5000));
        OnScreen.click("领取奖励");
        assertTrue(app.idleUntil(() -> app.top() instanceof SpeechNewUserRewardAdListActivity, 5000));
        app.top().findViewById(R.id.icon_back).performClick();
        assertTrue(app.idleUntil(() -> AppDriver.texts().contains("恭喜获得提现券！"), 5000));
        assertEquals(1, StandInServer.account().tickets);
        assertTrue(app.idleUntil(() -> !AppDriver.texts().contains("恭喜获得提现券！"), 3000));

        // The next ad is the read-aloud dialog; its page's back closes the ad, one coupon more is drawn and shown.
        app.open("/voiceRed/signShowDialog");
        assertTrue(app.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof SpeechVoiceDetailDialog, 5000));
        SpeechVoiceTest.read(ShadowDialog.getLatestDialog(), "天天读书天天向上");
        assertTrue(app.idleUntil(() -> app.top() instanceof SpeechWebLocationActivity, 5000));
        app.top().findViewById(R.id.icon_back).performClick();
        assertTrue(app.idleUntil(() -> AppDriver.texts().contains("恭喜获得提现券！"), 5000));
        app.idle(2000);
        assertEquals(2, StandInServer.account().tickets);
    }
}

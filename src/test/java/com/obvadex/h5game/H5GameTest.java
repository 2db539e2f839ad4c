package com.obvadex.h5game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.obvadex.h5game.h5.AndroidJs;
import com.obvadex.h5game.h5.XiJiuAndroidJs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import harness.AppDriver;
import harness.OnScreen;
import standin.StandInRule;

/** The game hub's route opens the XiJiu game page; the page's calls of the two bridges load games and play ads. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class H5GameTest {
    private static final String PLAYED = "javascript:window.dk.playAdAppCallBack('{\"status\":%s,\"message\":\"%s\",\"type\":%d,\"platform\":0}')";
    @Rule
    public StandInRule backend = new StandInRule();

    @Test
    public void gamePageBridgesLoadGamesAndPlayAds() {
        AppDriver app = AppDriver.app().open("/h5game/h5GameActivity");
        ShadowWebView page = shadowOf((WebView) app.top().findViewById(R.id.web_view));
        assertTrue(page.getLastLoadedUrl().startsWith("https://smart.xijiuyou.com/#/?ptype=2&channelId=1100&channelUid="));

        ((AndroidJs) page.getJavascriptInterface("AndroidJs")).openH5Game("https://smart.xijiuyou.com/game/7", true);
        app.idle(100);
        assertEquals("https://smart.xijiuyou.com/game/7", page.getLastLoadedUrl());

        XiJiuAndroidJs ads = (XiJiuAndroidJs) page.getJavascriptInterface("XiJiuAndroidJs");
        ads.checkAd("{\"type\":0}");
        app.idle(100);
        assertEquals("javascript:window.dk.checkAdAppCallBack('{\"canClick\":true,\"hasAd\":true,\"platform\":0}')", page.getLastLoadedUrl());

        // The reward video goes to the ad place of the stand-in's H5 config.
        ads.playAd("{\"type\":0}");
        assertTrue(app.idleUntil(() -> String.format(PLAYED, "10000", "激励视频播放", 0).equals(page.getLastLoadedUrl()), 10000));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("event: h5adShow") && l.msg.contains(" id=88160 ")));
        OnScreen.click("Ad");
        assertTrue(app.idleUntil(() -> String.format(PLAYED, "10001", "激励视频播放成功", 0).equals(page.getLastLoadedUrl()), 5000));

        ads.playAd("{\"type\":2}");
        assertTrue(app.idleUntil(() -> String.format(PLAYED, "10001", "激励视频加载失败", 2).equals(page.getLastLoadedUrl()), 10000));
    }
}

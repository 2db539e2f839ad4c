package com.obvadex.mine;

import static harness.OnScreen.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.obvadex.common.updatedialog.UpdateActivityDialog;
import com.obvadex.login.LoginTest;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import harness.AppDriver;
import harness.OnScreen;
import standin.Account;
import standin.StandInRule;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MineTest {
    @Rule
    public StandInRule backend = new StandInRule();

    /** After the login the mine tab shows the user and the balance; about opens the agreement page. */
    @Test
    public void mineTabShowsTheUserAndBalanceAndAboutOpensTheAgreement() {
        Account account = StandInServer.account();
        account.gold = 2500;
        AppDriver app = AppDriver.app();
        LoginTest.logIn(app);
        app.open("/user/User");
        assertTrue(app.idleUntil(() -> AppDriver.texts().containsAll(List.of(account.nickname, "2500", "2.5")), 5000));
        click("关于我们");
        app.idle(500);
        click("用户协议");
        app.idle(500);
        WebView page = OnScreen.find(app.top().getWindow().getDecorView(), v -> v instanceof WebView);
        assertEquals("https://recharge-privacy.example/#/slas?authorization=hlmyt", shadowOf(page).getLastLoadedUrl());
    }

    /** Settings: clears the cache, keeps the sign reminder on the server and in the calendar, checks for an update. */
    @Test
    public void settingsClearTheCacheToggleTheReminderAndCheckForAnUpdate() throws IOException {
        Calendar calendar = Robolectric.setupContentProvider(Calendar.class, CalendarContract.AUTHORITY);
        AppDriver app = AppDriver.app();
        File cached = new File(app.host().getCacheDir(), "page.cache");
        Files.write(cached.toPath(), new byte[2048]);
        app.open("/set/Set");
        assertTrue(app.idleUntil(() -> AppDriver.texts().contains("已关闭"), 5000));
        TextView cacheSize = app.top().findViewById(R.id.tv_cache_value);
        assertNotEquals("0K", cacheSize.getText().toString());
        click("清除缓存");
        assertFalse(cached.exists());
        assertEquals("0K", cacheSize.getText().toString());
        click("签到提醒");
        app.idle(1000);
        assertEquals(14, calendar.events.size());
        app.top().finish();
        app.open("/set/Set");
        assertTrue(app.idleUntil(() -> AppDriver.texts().contains("已开启"), 5000));
        click("签到提醒");
        app.idle(1000);
        assertTrue(calendar.events.isEmpty());
        click("检查更新");
        assertTrue(app.idleUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()), 5000));
        StandInServer.release(10001);
        click("检查更新");
        assertTrue(app.idleUntil(() -> app.top() instanceof UpdateActivityDialog, 5000));
    }

    /** The phone's calendar: one calendar, the titles of its events. */
    public static class Calendar extends ContentProvider {
        final List<String> events = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor c = new MatrixCursor(new String[]{CalendarContract.Calendars._ID});
            c.addRow(new Object[]{1L});
            return c;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            if (values.containsKey(CalendarContract.Events.TITLE)) {
                events.add(values.getAsString(CalendarContract.Events.TITLE));
            }
            return Uri.withAppendedPath(uri, String.valueOf(events.size()));
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            int n = events.size();
            events.removeIf(title -> title.equals(args[0]));
            return n - events.size();
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }
}

package com.obvadex.game;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.belvalix.packet.ui.WifiRedPacketActivity;
import com.obvadex.main.ui.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import harness.AppDriver;
import pl.droidsonroids.gif.GifDrawable;
import standin.StandInRule;

@RunWith(RobolectricTestRunner.class)
public class GameFragmentTest {
    @Rule
    public StandInRule backend = new StandInRule();

    /** MainActivity's page is the game home (/game/gameHomeFragment): its GIFs, play in Unity, the hub. */
    @Test
    public void mainShowsTheGameHomePage() {
        AppDriver driver = AppDriver.app().open("/main/Main");
        Activity main = driver.top();
        assertTrue(main instanceof MainActivity);
        assertTrue(driver.idleUntil(() -> ((ImageView) main.findViewById(R.id.iv_gif_withdraw)).getDrawable() instanceof GifDrawable, 3000));

        main.findViewById(R.id.st_play).performClick();
        assertTrue(driver.idleUntil(() -> main.findViewById(R.id.fl_unity_3d).getVisibility() == View.VISIBLE, 3000));

        main.findViewById(R.id.fl_gif_red_packet).performClick();
        assertTrue(driver.idleUntil(() -> driver.top() instanceof WifiRedPacketActivity, 5000));
    }
}

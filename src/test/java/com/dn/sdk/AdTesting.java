package com.dn.sdk;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dn.sdk.listener.AdVideoListener;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import harness.OnScreen;

/** Shared by the ad tests: waiting for the SDK's background work, and finding the placeholder ad on screen. */
final class AdTesting {
    private AdTesting() {
    }

    /** Runs the main looper until the condition holds (the SDK's HTTP calls run on its own threads). */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The stand-in ad ("Ad") that is on the activity's screen. */
    static View adOnScreen(Activity activity) {
        View ad = OnScreen.find(activity.getWindow().getDecorView(), v -> v instanceof TextView && "Ad".contentEquals(((TextView) v).getText()) && v.isShown());
        assertNotNull("an ad on screen", ad);
        return ad;
    }

    /** Records what a reward video tells the app: "show", "reward true", "close", "error <msg>". */
    static final class VideoEvents implements AdVideoListener {
        final List<String> seen = new ArrayList<>();

        @Override
        public void onAdShow() {
            seen.add("show");
        }

        @Override
        public void onAdClose() {
            seen.add("close");
        }

        @Override
        public void onError(int code, String errMsg) {
            seen.add("error " + errMsg);
        }

        @Override
        public void onRewardVerify(boolean rewardVerify) {
            seen.add("reward " + rewardVerify);
        }
    }
}

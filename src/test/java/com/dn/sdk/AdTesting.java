package com.dn.sdk;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dn.sdk.listener.AdVideoListener;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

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
        View ad = find(activity.getWindow().getDecorView());
        assertNotNull("an ad on screen", ad);
        return ad;
    }

    static View find(View view) {
        if (view instanceof TextView && "Ad".contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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

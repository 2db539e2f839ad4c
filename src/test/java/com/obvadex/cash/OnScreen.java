package com.obvadex.cash;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import harness.AppDriver;

/** Finds a shown view by its text or description, topmost window first (dialogs over their page), and taps it. */
public final class OnScreen {
    private OnScreen() {
    }

    public static View view(String text) {
        List<View> windows = AppDriver.windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = find(windows.get(i), text);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no \"" + text + "\" on screen: " + AppDriver.texts());
    }

    /** Taps the view with the text, or the nearest clickable view holding it. */
    public static void click(String text) {
        View v = view(text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static View find(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) || text.contentEquals(v.getContentDescription() == null ? "" : v.getContentDescription())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

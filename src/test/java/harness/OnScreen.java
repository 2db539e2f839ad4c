package harness;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;
import java.util.function.Predicate;

/** Finds what a person would tap: the shown view with a given text or description, in the topmost window that has one. */
public final class OnScreen {
    private OnScreen() {
    }

    /** The view showing exactly this text, or null. */
    public static View text(String text) {
        List<View> windows = AppDriver.windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = find(windows.get(i), v -> v.isShown() && (v instanceof TextView && text.contentEquals(((TextView) v).getText())
                    || v.getContentDescription() != null && text.contentEquals(v.getContentDescription())));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the view with the text, or the nearest view holding it that listens for taps. */
    public static void click(String text) {
        View v = text(text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" on screen: " + AppDriver.texts());
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The first view under root, in tree order, that matches. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View root, Predicate<View> match) {
        if (match.test(root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

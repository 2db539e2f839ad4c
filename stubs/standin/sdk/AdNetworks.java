// Stand-in support for the closed ad SDKs (CSJ, GDT, Kuaishou, JD, Baidu, Sigmob, Mintegral, iFly)
// and the in-house ones (zkad, the Opt ADSDK): the ad networks' fill and the placeholder ad they show.
// Not a rebuild of any SDK: a load answers from the network's inventory, a show puts a plain view
// with the word "Ad" on screen, and closing it is the user's tap.
package standin.sdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Each network has an inventory of ads: unlimited until a test sets it; each ad served takes one,
 * and a network with none left answers "no fill" to every load. Callbacks arrive on the main
 * looper, after the call that asked for them, as the SDKs' do.
 */
public final class AdNetworks {
    public static final int NO_FILL = 20001;
    /** How long a splash placeholder stays before it times over, as the SDKs' countdowns do. */
    public static final long SPLASH_MILLIS = 5000;

    private static final Map<String, Integer> inventory = new HashMap<>();
    private static final Map<String, Integer> served = new HashMap<>();
    private static final Handler main = new Handler(Looper.getMainLooper());

    private AdNetworks() {
    }

    /** The network gives this many more ads, then no fill. */
    public static synchronized void setInventory(String network, int ads) {
        inventory.put(network, ads);
    }

    /** Ads the network has served since the last reset. */
    public static synchronized int served(String network) {
        Integer n = served.get(network);
        return n == null ? 0 : n;
    }

    public static synchronized void reset() {
        inventory.clear();
        served.clear();
    }

    /** Takes one ad from the network's inventory; false when it has none left. */
    public static synchronized boolean fill(String network) {
        Integer left = inventory.get(network);
        if (left != null) {
            if (left <= 0) {
                return false;
            }
            inventory.put(network, left - 1);
        }
        served.put(network, served(network) + 1);
        return true;
    }

    /** A load: on the main looper, filled runs when the network fills, else noFill. */
    public static void load(String network, Runnable filled, Runnable noFill) {
        post(() -> {
            if (fill(network)) {
                filled.run();
            } else {
                noFill.run();
            }
        });
    }

    public static void post(Runnable runnable) {
        main.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long millis) {
        main.postDelayed(runnable, millis);
    }

    public static void cancel(Runnable runnable) {
        main.removeCallbacks(runnable);
    }

    /** The plain placeholder ad: the word "Ad" on a coloured ground. */
    public static TextView placeholder(android.content.Context context, String network) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTag("ad:" + network);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(28);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x33, 0x55, 0x99));
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    /** Puts the placeholder into the container; a tap on it runs onTap. */
    public static TextView showIn(ViewGroup container, String network, Runnable onTap) {
        TextView view = inPlace(container.getContext(), network, onTap, null);
        container.removeAllViews();
        container.addView(view);
        return view;
    }

    /**
     * A full-screen ad (reward video, interstitial, full-screen video): the placeholder over the
     * activity. onShown runs as it appears; a tap takes it off the screen and runs onClosed.
     */
    public static TextView showFullScreen(Activity activity, String network, Runnable onShown, Runnable onClosed) {
        TextView view = placeholder(activity, network);
        view.setOnClickListener(v -> {
            ViewGroup parent = (ViewGroup) v.getParent();
            if (parent != null) {
                parent.removeView(v);
                if (onClosed != null) {
                    onClosed.run();
                }
            }
        });
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (onShown != null) {
            onShown.run();
        }
        return view;
    }

    /** A placeholder for the app to place: a tap runs onTap; onShown runs once it is on screen. */
    public static TextView inPlace(android.content.Context context, String network, Runnable onTap, Runnable onShown) {
        TextView view = placeholder(context, network);
        if (onTap != null) {
            view.setOnClickListener(v -> onTap.run());
        }
        if (onShown != null) {
            whenShown(view, onShown);
        }
        return view;
    }

    /**
     * A splash placeholder: onShown once it is on screen; then it ends once, skipped by a tap
     * (onEnd(true)) or timed over after SPLASH_MILLIS (onEnd(false)).
     */
    public static TextView splash(android.content.Context context, String network, Runnable onShown, java.util.function.Consumer<Boolean> onEnd) {
        boolean[] ended = {false};
        java.util.function.Consumer<Boolean> end = skipped -> {
            if (!ended[0]) {
                ended[0] = true;
                onEnd.accept(skipped);
            }
        };
        return inPlace(context, network, () -> end.accept(true), () -> {
            onShown.run();
            postDelayed(() -> end.accept(false), SPLASH_MILLIS);
        });
    }

    /** The splash placeholder put into the container. */
    public static TextView showSplash(ViewGroup container, String network, Runnable onShown, java.util.function.Consumer<Boolean> onEnd) {
        TextView view = splash(container.getContext(), network, onShown, onEnd);
        container.removeAllViews();
        container.addView(view);
        return view;
    }

    /** Runs onShown on the main looper once the view is on screen (attached to a window). */
    public static void whenShown(View view, Runnable onShown) {
        if (view.isAttachedToWindow()) {
            post(onShown);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                post(onShown);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}

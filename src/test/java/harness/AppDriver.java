package harness;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dn.drouter.ARouteHelper;
import com.obvadex.common.contract.LoginHelp;
import com.obvadex.login.model.UserInfoManage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric as Android would: the Application (made by Robolectric from the
 * manifest) is up; launch() starts the manifest's launcher activity; every activity the app starts
 * is started in turn and finished ones are closed; idle(ms) lets time pass on the main looper
 * while background work (the network) runs. Then: the top activity, the texts on screen, a PNG.
 */
public final class AppDriver {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> unhandled = new ArrayList<>();

    private AppDriver() {
        forgetLastRun();
    }

    /**
     * Each test is a new run of the app, but the Robolectric sandbox keeps the classes' static state from one test to
     * the next: caches that hold the last run's files are emptied (FileProvider's paths, under the last data dir),
     * and ARouter, initialised once, is pointed at this run's Application (it starts pages from it when a route
     * gives no context; the last run's is not this run's, so those pages were not seen). The signed-in user in memory
     * is gone, and the app's start gives back the one the login kept (UserInfoManage.restoreUserInfo, as
     * MainApplication does).
     */
    private static void forgetLastRun() {
        LoginHelp.getInstance().setUserInfoBean(null);
        LoginHelp.getInstance().setNewsUser(false);
        UserInfoManage.restoreUserInfo();
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            Map<?, ?> paths = (Map<?, ?>) cache.get(null);
            synchronized (paths) {
                paths.clear();
            }
            Field router = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            router.setAccessible(true);
            router.set(null, RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app with nothing open yet. */
    public static AppDriver app() {
        return new AppDriver();
    }

    /** Starts the manifest's launcher activity and lets its first second pass. */
    public static AppDriver launch() {
        AppDriver d = new AppDriver();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(d.app.getPackageName());
        List<ResolveInfo> found = d.app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        d.start(main.setComponent(new ComponentName(d.app, found.get(0).activityInfo.name)));
        d.idle(1000);
        return d;
    }

    /**
     * Opens an ARouter path (activity, fragment or provider), a @DNMethodRoute name (invoked with
     * the top activity, every route provider bound first) or an activity class name.
     */
    public AppDriver open(String target) {
        RouteType type = routeTypeOf(target);
        if (type == RouteType.ACTIVITY) {
            ARouter.getInstance().build(target).navigation(top() != null ? top() : app);
        } else if (type == RouteType.FRAGMENT) {
            Fragment fragment = (Fragment) ARouter.getInstance().build(target).navigation();
            FragmentActivity host = host();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        } else if (type != null) {
            ARouter.getInstance().build(target).navigation();
        } else if (target.startsWith("/") || !isClass(target)) {
            for (Map.Entry<String, RouteMeta> e : generatedRoutes().entrySet()) {
                if (e.getValue().getType() == RouteType.PROVIDER) {
                    ARouteHelper.bindRouteProvider(e.getKey());
                }
            }
            ARouteHelper.build(target).invoke(host());
        } else {
            start(new Intent().setClassName(app, target));
        }
        idle(1000);
        return this;
    }

    private static boolean isClass(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private static RouteType routeTypeOf(String path) {
        if (!path.startsWith("/")) {
            return null;
        }
        try {
            Postcard postcard = ARouter.getInstance().build(path);
            LogisticsCenter.completion(postcard);
            return postcard.getType();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Every route arouter-compiler generated (roots of the javac and kapt module names), by path. */
    private static Map<String, RouteMeta> generatedRoutes() {
        Map<String, RouteMeta> routes = new HashMap<>();
        for (String module : new String[]{"app", "appkt"}) {
            try {
                Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
                ((IRouteRoot) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Root$$" + module).newInstance()).loadInto(groups);
                for (Class<? extends IRouteGroup> g : groups.values()) {
                    g.newInstance().loadInto(routes);
                }
            } catch (ClassNotFoundException e) {
                // nothing generated under that module name
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return routes;
    }

    /** What the app started that none of its activities handles (the installer, a browser, a share…). */
    public List<Intent> unhandled() {
        return unhandled;
    }

    /** The top activity if it can host fragments, else a blank page for them. */
    public FragmentActivity host() {
        if (top() instanceof FragmentActivity) {
            return (FragmentActivity) top();
        }
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        stack.add(host);
        return host.get();
    }

    private void start(Intent intent) {
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("AppDriver: no activity class " + intent.getComponent().getClassName());
            return;
        }
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null && !below.get().isFinishing()) {
            below.pause();
        }
        stack.add(Robolectric.buildActivity(cls, intent).setup());
        if (below != null && !below.get().isFinishing()) {
            below.stop();
        }
    }

    /** Starts what the app asked to start and closes what finished; the new top is resumed. */
    private void follow() {
        boolean changed = true;
        while (changed) {
            changed = false;
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() == null) {
                    ResolveInfo ri = app.getPackageManager().resolveActivity(next, 0);
                    if (ri == null) {
                        System.out.println("AppDriver: nothing in the app handles " + next);
                        unhandled.add(next);
                        continue;
                    }
                    next.setComponent(new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name));
                }
                start(next);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing()) {
                    boolean wasTop = i == stack.size() - 1;
                    stack.remove(i);
                    if (!c.get().isDestroyed()) {
                        c.pause().stop().destroy();
                    }
                    if (wasTop && !stack.isEmpty()) {
                        stack.get(stack.size() - 1).restart().resume();
                    }
                    changed = true;
                }
            }
            ShadowLooper.idleMainLooper();
        }
    }

    /** Lets ms of app time pass (in 100 ms steps, each with a little real time for background threads). */
    public AppDriver idle(long ms) {
        long end = SystemClock.uptimeMillis() + ms;
        do {
            follow();
            sleep(15);
            long step = Math.min(100, Math.max(0, end - SystemClock.uptimeMillis()));
            ShadowLooper.idleMainLooper(step, java.util.concurrent.TimeUnit.MILLISECONDS);
            follow();
        } while (SystemClock.uptimeMillis() < end);
        return this;
    }

    /** Lets time pass until cond holds (at most maxMs of app time); true if it does. */
    public boolean idleUntil(BooleanSupplier cond, long maxMs) {
        long end = SystemClock.uptimeMillis() + maxMs;
        while (!cond.getAsBoolean()) {
            if (SystemClock.uptimeMillis() >= end) {
                return false;
            }
            idle(100);
        }
        return true;
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The windows on screen, bottom first (the activity, then dialogs and popups over it). */
    @SuppressWarnings("unchecked")
    public static List<View> windows() {
        try {
            Class<?> wmg = Class.forName("android.view.WindowManagerGlobal");
            Object global = wmg.getMethod("getInstance").invoke(null);
            Field views = wmg.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> shown = new ArrayList<>();
            for (View v : new ArrayList<>((List<View>) views.get(global))) {
                if (v.isShown() && v.getWidth() > 0 && v.getHeight() > 0) {
                    shown.add(v);
                }
            }
            // a dialog shown in onCreate is added before its activity's window: each activity's window goes under its own
            List<View> ordered = new ArrayList<>();
            for (View v : shown) {
                View base = activityWindowOf(v, shown);
                if (ordered.contains(v) || base != null && base != v && !ordered.contains(base)) {
                    continue;
                }
                ordered.add(v);
                for (View o : shown) {
                    if (base == v && o != v && activityWindowOf(o, shown) == v && !ordered.contains(o)) {
                        ordered.add(o);
                    }
                }
            }
            return ordered;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static View activityWindowOf(View window, List<View> windows) {
        Object token = ((WindowManager.LayoutParams) window.getLayoutParams()).token;
        for (View w : windows) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) w.getLayoutParams();
            if (token != null && lp.token == token && lp.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
                return w;
            }
        }
        return null;
    }

    /** The texts of the visible views, window by window, in drawing order. */
    public static List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View w : windows()) {
            collect(w, out);
        }
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Clicks the top-most visible view showing text (or a view holding it), then lets a second pass. */
    public AppDriver click(String text) {
        OnScreen.click(text);
        idle(1000);
        return this;
    }

    /** What a person sees: the top activity, the texts on screen, the last toast. */
    public String describe() {
        StringBuilder sb = new StringBuilder();
        sb.append("top activity: ").append(top() == null ? "(none)" : top().getClass().getName()).append('\n');
        for (String t : texts()) {
            sb.append("  text: ").append(t.replace('\n', ' ')).append('\n');
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            sb.append("  last toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        return sb.toString();
    }

    /** Draws the windows, dimming below those that ask for it, into a PNG (needs @GraphicsMode(NATIVE)). */
    public File screenshot(File png) throws IOException {
        int w = app.getResources().getDisplayMetrics().widthPixels;
        int h = app.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View v : windows()) {
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            int x = 0;
            int y = 0;
            if (lp instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams wlp = (WindowManager.LayoutParams) lp;
                if ((wlp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    canvas.drawColor(Color.argb((int) (wlp.dimAmount * 255), 0, 0, 0));
                }
                int g = wlp.gravity;
                x = (g & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL || g == 0 && v.getWidth() < w
                        ? (w - v.getWidth()) / 2 : wlp.x;
                y = (g & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL || g == 0 && v.getHeight() < h
                        ? (h - v.getHeight()) / 2 : (g & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? h - v.getHeight() - wlp.y : wlp.y;
            }
            canvas.save();
            canvas.translate(x, y);
            v.draw(canvas);
            canvas.restore();
        }
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }
}

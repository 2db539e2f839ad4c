package com.obvadex.main.application;

import android.util.Log;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dn.sdk.AdLoadManager;
import com.obvadex.base.base.BaseApplication;
import com.obvadex.common.IModuleInit;

import java.util.HashMap;
import java.util.Map;

/**
 * The main module's start: the router with every route the build generated, then the ad SDK.
 */
public class MainModuleInit implements IModuleInit {
    private static final String TAG = "MainModuleInit";
    /** The route roots arouter-compiler writes: one per module name (javac "app", kapt "appkt"), and
     *  arouter-api's own (its interceptor service, which ARouter.init looks up). */
    static final String[] ROUTE_ROOTS = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$appkt",
    };

    @Override
    public boolean onInitAhead(BaseApplication application) {
        registerRoutes();
        ARouter.init(application);
        return false;
    }

    /**
     * ARouter finds its route groups by scanning the app's dex, which a JVM host has not got: the
     * groups named by each generated root are handed to it instead.
     */
    private void registerRoutes() {
        for (String rootName : ROUTE_ROOTS) {
            try {
                IRouteRoot root = (IRouteRoot) Class.forName(rootName).newInstance();
                Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
                root.loadInto(groups);
                for (Map.Entry<String, Class<? extends IRouteGroup>> group : groups.entrySet()) {
                    // under the root's group name: addRouteGroup refuses a group whose paths have capitals
                    // ("/Rank/..."), since arouter-compiler writes the RouteMeta's group in lower case
                    LogisticsCenter.addRouteGroupDynamic(group.getKey(), group.getValue().newInstance());
                }
            } catch (ClassNotFoundException e) {
                Log.i(TAG, "no routes generated as " + rootName);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public boolean onInitLow(BaseApplication application) {
        // the ad SDK (com.dn.sdk, com.obvadex.ad): its init and the ad config
        AdLoadManager.getInstance().init(application);
        return false;
    }
}

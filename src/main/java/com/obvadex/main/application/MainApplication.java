package com.obvadex.main.application;

import android.util.Log;

import com.obvadex.base.base.BaseApplication;
import com.obvadex.common.IModuleInit;
import com.obvadex.common.config.ModuleLifecycleReflexs;
import com.obvadex.integral.IntegralManager;
import com.obvadex.login.model.UserInfoManage;
import com.obvadex.network.EasyHttp;
import com.obvadex.threered.ThreeRedCommInit;

import java.util.ArrayList;
import java.util.List;

/**
 * The app: after the base setup (utils, MMKV) and the HTTP client, runs each module init named in
 * ModuleLifecycleReflexs, all onInitAhead first, then all onInitLow.
 */
public class MainApplication extends BaseApplication {
    private static final String TAG = "MainApplication";

    @Override
    public void onCreate() {
        super.onCreate();
        EasyHttp.init(this);
        UserInfoManage.restoreUserInfo();
        List<IModuleInit> inits = new ArrayList<>();
        for (String name : ModuleLifecycleReflexs.initModuleNames) {
            try {
                inits.add((IModuleInit) Class.forName(name).newInstance());
            } catch (ReflectiveOperationException e) {
                Log.e(TAG, "module init " + name + " not found", e);
            }
        }
        for (IModuleInit init : inits) {
            init.onInitAhead(this);
        }
        for (IModuleInit init : inits) {
            init.onInitLow(this);
        }
        IntegralManager.getInstance().init(this);
        ThreeRedCommInit.Companion.init(this);
    }
}

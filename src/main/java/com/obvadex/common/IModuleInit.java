package com.obvadex.common;

import com.obvadex.base.base.BaseApplication;

/**
 * A module's start-up, run by the Application for each class named in config.ModuleLifecycleReflexs:
 * onInitAhead first for every module, then onInitLow.
 */
public interface IModuleInit {
    boolean onInitAhead(BaseApplication application);

    boolean onInitLow(BaseApplication application);
}

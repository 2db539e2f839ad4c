/*
 * Lists the fully qualified class names of the module initializers to run. The array holds the
 * main module's initializer first and the common one second.
 */
package com.obvadex.common.config;

/**
 *  所有的组件初始化 在这里增加
 */
public class ModuleLifecycleReflexs {

    private static final String UserInit = "com.obvadex.user.UserModuleInit";
    private static final String BaseInit = "com.obvadex.common.CommonModuleInit";
    private static final String MainInit = "com.obvadex.main.application.MainModuleInit";
    /**
     * 组件生命周期代码存放的路径，  进行组件初始化
     */
    public static String[] initModuleNames = {
            MainInit,
            BaseInit,
    };
}

/*
 * Callbacks keyed by package name, for when an app installs and activates.
 */
package com.obvadex.integral.listener;

public interface InstallListener {

    /**
     * 安装完成
     */
    void installComplete(String pkName);

    /**
     * 激活完成
     */
    void activateComplete(String pkName);
}

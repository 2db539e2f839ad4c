/*
 * Registers an ARouter provider at /share/shareImage. shareImage wraps a path and a command in a
 * ShareItem and hands it to a new WXShareExecutor built for the given activity.
 */
package com.obvadex.share.provider;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.obvadex.share.ShareItem;
import com.obvadex.share.WXShareExecutor;

@Route(path = "/share/shareImage")
public class ShareProvider implements IProvider {
    /**
     * init is empty, so the provider keeps no state and each share builds its own executor.
     */
    @Override
    public void init(Context context) {
    }

    public void shareImage(Activity activity, String path, int cmd) {
        WXShareExecutor wxShareExecutor = new WXShareExecutor(activity);
        ShareItem shareItem = new ShareItem();
        shareItem.setCmd(cmd);
        shareItem.setImageUrl(path);
        wxShareExecutor.onShareImage(cmd, shareItem);
    }
}

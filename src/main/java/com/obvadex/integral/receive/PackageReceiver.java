package com.obvadex.integral.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.obvadex.integral.api.IntegralHttp;
import com.obvadex.integral.bean.IntegralBean;
import com.obvadex.integral.listener.InstallListener;
import com.obvadex.integral.manager.AppMonitor;
import com.obvadex.integral.manager.IntegralDataSupply;
import com.obvadex.integral.util.IntegralLogUtils;

import java.io.File;

/**
 * An app installed or replaced: whoever waits for it hears of it (else the install of an app the
 * user was given is reported), and its downloaded APK is deleted.
 */
public class PackageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        String action = intent.getAction();
        if (data == null || Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
            return;
        }
        String pkg = data.getSchemeSpecificPart();
        IntegralLogUtils.i("integralLog", action + " " + pkg);
        InstallListener listener = AppMonitor.getInstance().getInstallListener(pkg);
        IntegralBean.DataBean bean = IntegralDataSupply.getInstance().takeActivateBean(pkg);
        if (listener != null) {
            listener.installComplete(pkg);
        } else if (bean != null) {
            IntegralHttp.intervalReport(bean.pkg, bean.name, bean.downloadUrl, bean.deepLink,
                    bean.appIcon, 4, bean.type, bean.text, bean.desc);
        }
        String path = AppMonitor.getInstance().getInstallPath(pkg);
        if (path != null) {
            new File(path).delete();
        }
    }
}

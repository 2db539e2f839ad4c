package com.obvadex.common.updatedialog;

import android.app.Activity;
import android.text.TextUtils;

import com.obvadex.base.utils.ToastUtil;
import com.obvadex.common.BuildConfig;
import com.obvadex.common.contract.ApplyUpdataBean;
import com.obvadex.network.EasyHttp;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.callback.SimpleCallBack;
import com.obvadex.network.exception.ApiException;
import com.obvadex.utilslibrary.utils.DeviceUtils;

import java.lang.ref.WeakReference;

/**
 * The update check: asks the task server for the newest version of this package and channel,
 * and shows UpdateActivityDialog when its version_code is above the installed one. The check
 * repeats (see UpdateReceiver) once an hour has passed, from the page it last ran on.
 */
public class UpdateManager {
    static final long RECHECK_INTERVAL = 60 * 60 * 1000L;
    private WeakReference<Activity> lastActivity = new WeakReference<>(null);
    private long lastCheckTime;

    private static final class Holder {
        private static final UpdateManager instance = new UpdateManager();
    }

    public static UpdateManager getInstance() {
        return Holder.instance;
    }

    /**
     * @param isShowToast also tell the user when the check fails or finds no newer version
     */
    public void checkUpdate(Activity activity, boolean isShowToast) {
        lastActivity = new WeakReference<>(activity);
        lastCheckTime = System.currentTimeMillis();
        EasyHttp.get(BuildConfig.TASK_URL + "apk/info")
                .params("package_name", DeviceUtils.getPackage())
                .params("channel", DeviceUtils.getChannelName())
                .cacheMode(CacheMode.NO_CACHE)
                .isShowToast(isShowToast)
                .execute(new SimpleCallBack<ApplyUpdataBean>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(ApplyUpdataBean bean) {
                        if (activity.isFinishing() || activity.isDestroyed()) {
                            return;
                        }
                        if (bean.getVersion_code() > DeviceUtils.getAppVersionCode() && !TextUtils.isEmpty(bean.getApk_url())) {
                            UpdateActivityDialog.start(activity, bean);
                        } else if (isShowToast) {
                            ToastUtil.show(activity, "已是最新版本");
                        }
                    }
                });
    }

    /**
     * A minute has passed: check again when the last check is an hour old and its page is still open.
     */
    void onTimeTick() {
        Activity activity = lastActivity.get();
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()
                && System.currentTimeMillis() - lastCheckTime >= RECHECK_INTERVAL) {
            checkUpdate(activity, false);
        }
    }
}

/*
 * Backs the settings screen: it reports and clears the app cache size, reads and toggles the
 * sign-in reminder, and offers static helpers that check for and download an app update. Results
 * go out through the BaseModel loadSuccess, loadFail and loadComplete hooks. querySign must
 * succeed before switchSign, because switchSign works on the SignBean that querySign stores and
 * fails without it. Toggling the reminder also writes or removes device calendar events, and
 * cancel releases both request Disposables.
 */
package com.obvadex.mine.model;

import android.content.Context;

import com.dn.drouter.ARouteHelper;
import com.obvadex.base.model.BaseModel;
import com.obvadex.common.contract.ApplyUpdataBean;
import com.obvadex.common.download.DownloadListener;
import com.obvadex.common.download.DownloadManager;
import com.obvadex.mine.bean.CacheBean;
import com.obvadex.mine.bean.SignBean;
import com.obvadex.network.EasyHttp;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.callback.SimpleCallBack;
import com.obvadex.network.exception.ApiException;
import com.obvadex.utilslibrary.utils.AppCacheUtils;
import com.obvadex.utilslibrary.utils.CalendarReminderUtils;
import com.obvadex.utilslibrary.utils.DeviceUtils;
import com.obvadex.utilslibrary.utils.LogUtil;

import io.reactivex.disposables.Disposable;

public class SettingModel extends BaseModel {
    private Context context;
    /**
     * Holds the last sign state from querySign. It stays null until that request succeeds, and
     * switchSign edits it in place.
     */
    private SignBean signBean;
    /**
     * One instance is reused for every cache report, so each getCacheData call refreshes and
     * re-sends the same object.
     */
    private final CacheBean cacheBean = new CacheBean();
    /**
     * Local copy of the reminder flag. It is set from the server value on each query and flipped
     * on every switch, and it decides whether calendar events are added or removed.
     */
    private boolean isremind = false;
    private Disposable disposable;
    private Disposable queryDisposable;

    @Override
    protected void load() {

    }

    /**
     * 清理缓存
     */
    public void clearCache(Context context) {
        AppCacheUtils.clearAllCache(context);
        // Recomputes the size after clearing but does not call loadSuccess, so callers need
        // getCacheData to push the new value.
        cacheBean.setCacheValue(cacheData(context));
    }

    /**
     * 获取缓存信息
     */
    public void getCacheData(Context context) {
        cacheBean.setCacheValue(cacheData(context));
        cacheBean.setVersionName(DeviceUtils.getVersionName());
        loadSuccess(cacheBean);
    }

    /**
     * Returns the formatted total cache size, or a fixed failure text if reading it throws, so the
     * view always gets a string.
     */
    public String cacheData(Context context) {
        try {
            return AppCacheUtils.getTotalCacheSize(context);
        } catch (Exception e) {
            e.printStackTrace();
            return "获取失败";
        }
    }

    /**
     * 查询签到状态
     */
    public void querySign() {
        queryDisposable = SignManage.querySign(this, new ISSignCallBack() {
            @Override
            public void setSignInfo(SignBean signInfo) {
                signBean = signInfo;
                // A remind value of 1 means the reminder is on; any other value is treated as off.
                isremind = signBean.getSign_title().getRemind() == 1;
                loadSuccess(signBean);
            }
        });
    }

    /**
     * 切换签到提醒
     */
    public void switchSign(Context context) {
        this.context = context;
        if (signBean != null) {
            // Builds the request body from the opposite of isSwitchs(): true sends remind 0 and
            // false sends remind 1.
            String sign = SignManage.getSignStr(signBean.isSwitchs() ? 0 : 1);
            disposable = SignManage.switchSign(sign, this);
            // Updates the local bean before the network call reports back, so the view changes at
            // once; a server error arrives later through loadFail.
            signBean.getSign_title().setRemind(signBean.isSwitchs() ? 0 : 1);
            loadSuccess(signBean);
            // The flag is flipped rather than reread from the bean, then onSignView uses it to
            // choose between adding and removing calendar events.
            isremind = !isremind;
            onSignView(context);
        } else {
            loadFail("签到提醒，数据初始化失败！");
        }
    }

    private void onSignView(Context context) {
        if (isremind) {
            onAddCalendar(context);
        } else {
            onDelectValendar(context);
        }
    }

    /**
     * Clears existing events first so that repeated enabling does not stack copies. It then loops
     * i from 0 to 6 and adds two events per day, built from getMillisNextEarlyMorning with day
     * offset i and hours 8 and 10, then 20 and 21. That gives 14 events in total.
     */
    private void onAddCalendar(Context mContext) {
        onDelectValendar(mContext);
        for (int i = 0; i < 7; i++) {
            CalendarReminderUtils.addCalendarEvent(mContext, "充电游戏领福利啦", "领福利啦"
                    , CalendarReminderUtils.getMillisNextEarlyMorning(i, 8),
                    CalendarReminderUtils.getMillisNextEarlyMorning(i, 10));
            CalendarReminderUtils.addCalendarEvent(mContext, "充电游戏领福利啦", "领福利啦"
                    , CalendarReminderUtils.getMillisNextEarlyMorning(i, 20),
                    CalendarReminderUtils.getMillisNextEarlyMorning(i, 21));
        }
    }

    /**
     * Removes events by title, the same title that onAddCalendar writes.
     */
    private void onDelectValendar(Context context) {
        CalendarReminderUtils.deleteCalendarEvent(context, "充电游戏领福利啦");
        CalendarReminderUtils.deleteCalendarEvent(context, "充电游戏领福利啦");
    }

    /**
     * 检测新版本
     */
    public static Disposable applyUpdata(BaseModel baseModel) {
        // Sends the package name and channel as query parameters. With a null baseModel, errors
        // are only logged and a successful result is routed through ARouteHelper to
        // HomeViewModel's updateLogic.
        return EasyHttp.get("https://xtasks.example/xtasks/apk/info").params("package_name", DeviceUtils.getPackage())
                .params("channel", DeviceUtils.getChannelName()).cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<ApplyUpdataBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtil.i(e.getCode() + e.getMessage());
                        if (baseModel != null) {
                            baseModel.loadFail(e.getMessage() + "");
                        }
                    }

                    @Override
                    public void onSuccess(ApplyUpdataBean updataBean) {
                        if (baseModel != null) {
                            baseModel.loadSuccess(updataBean);
                        } else {
                            ARouteHelper.invoke("com.obvadex.home.viewModel.HomeViewModel","updateLogic",updataBean);
                        }
                    }
                });
    }

    /**
     * 下载更新
     */
    public static void downLoadApk(Context context, ApplyUpdataBean applyUpdataBean, BaseModel model) {
        // Progress is written into the ApplyUpdataBean the caller passed, so the caller reads it
        // from its own bean. With a null model, completion and failure go to HomeViewModel's
        // downLoadEnd through ARouteHelper.
        DownloadManager downloadManager = new DownloadManager(context,
                context.getPackageName(), applyUpdataBean.getApk_url(), new DownloadListener() {
            @Override
            public void updateProgress(int progress) {
                applyUpdataBean.setProgress(progress);

            }

            @Override
            public void downloadComplete(String pkName, String path) {
                // Sets progress to 100 on completion, whatever value was last reported.
                applyUpdataBean.setProgress(100);
                if (model != null) {
                    model.loadComplete();
                } else {
                    ARouteHelper.invoke("com.obvadex.home.viewModel.HomeViewModel","downLoadEnd","下载完成");
                }
            }

            @Override
            public void downloadError(String error) {
                if (model != null) {
                    model.loadFail("下载失败");
                } else {
                    ARouteHelper.invoke("com.obvadex.home.viewModel.HomeViewModel","downLoadEnd","下载失败");
                }
            }
        });
        downloadManager.setImmInstall(true);
        downloadManager.start();
    }

    @Override
    public void cancel() {
        // Releases both the reminder switch and sign query subscriptions along with the base
        // cleanup.
        super.cancel();
        EasyHttp.cancelSubscription(disposable);
        EasyHttp.cancelSubscription(queryDisposable);
    }
}

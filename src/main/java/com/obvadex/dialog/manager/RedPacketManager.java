/*
 * Runs a one-second ticker on the activity given to init, using timing rules fetched from the
 * server, to show either an interstitial ad or one of two red-packet dialogs. getNetTimeData
 * stores the fetched RedPacketBean, builds the dialog pattern and starts the ticker. Each tick,
 * mUpdateMicStatusTimer advances two counters; when one reaches its configured value, it shows the
 * matching screen and stops itself, so onRedPacketResume, update or a completed onHeartDraw must
 * restart it. onHeartList queries award data and hands control back through ISRedPacketCallBack.
 */
package com.obvadex.dialog.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import androidx.fragment.app.FragmentActivity;

import com.obvadex.dialog.AdStartActivity;
import com.obvadex.dialog.RedPacketDialog;
import com.obvadex.dialog.RedPacketShieldDialog;
import com.obvadex.dialog.bean.ActionBean;
import com.obvadex.dialog.bean.ActionOneModel;
import com.obvadex.dialog.bean.RedPacketBean;
import com.obvadex.network.EasyHttp;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.callback.SimpleCallBack;
import com.obvadex.network.exception.ApiException;
import com.obvadex.utilslibrary.utils.BaseToast;
import com.obvadex.utilslibrary.utils.JsonUtils;
import com.obvadex.utilslibrary.utils.LogUtil;
import com.obvadex.utilslibrary.utils.SPUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Random;
import java.util.Vector;

import org.json.JSONObject;

/**
 * 功能描述:红包dialog管理类
 */
public class RedPacketManager {
    /**
     * Random 总长度
     */
    private static final int ARRAY_SIZE = 10;

    /**
     * 终止计时器
     */
    public static final int STOP_TIME = 1001;
    /**
     * 插屏
     */
    private static final int INSERT_TIME = 1002;
    /**
     * POPUP
     */
    private static final int POPUP_TIME = 1005;
    /**
     * Marks a slot of array for the shield dialog; slots left at 0 give the plain RedPacketDialog.
     */
    private static final int SHIELD_TYPE = 1;
    private Activity baseActivity;
    /**
     * Created with the no-argument Handler constructor while the singleton is built, so it uses
     * the Looper of the thread that first calls getInstance, and ticks run on that thread.
     */
    private Handler mHandler = new RedPacketManager.MyHandler(this);
    private RedPacketBean redPacketBean;
    /**
     * Seconds counted toward the red-packet dialog; showDialog resets it to 0, and
     * showInterstitial does not.
     */
    private int time = 0;
    /**
     * Seconds since the last interstitial; showInterstitial resets it.
     */
    private int interstitialTime = 0;
    private int[] array = new int[ARRAY_SIZE];
    /**
     * Index of the next slot of array to use, cycling from 0 to ARRAY_SIZE - 1.
     */
    private int showCount = 0;
    /**
     * 计时器开始标志
     */
    private boolean isStart = false;

    /**
     * Holder's field is set when Holder is first loaded, which happens on the first getInstance
     * call.
     */
    private static final class Holder {
        private static RedPacketManager instance = new RedPacketManager();
    }

    public static RedPacketManager getInstance() {
        return RedPacketManager.Holder.instance;
    }

    /**
     * Sets isStart before any data arrives, so onRedPacketResume does nothing until a pause clears
     * the flag. The ticker itself first starts from getNetTimeData's success.
     */
    public void init(Activity activity) {
        this.baseActivity = activity;
        isStart = true;
        getNetTimeData();
    }

    /**
     * 停止计时器
     */
    public void onRedPacketPause() {
        if (isStart) {
            stopTime();
        }
    }

    /**
     * 开始计时器
     */
    public void onRedPacketResume() {
        if (!isStart) {
            update();
        }
    }

    /**
     * 展示插屏
     */
    private void showInterstitial() {
        AdStartActivity.onRequestInterstitial(baseActivity);
        interstitialTime = 0;
    }

    /**
     * 展示dialog
     */
    private void showDialog() {
        // Casting baseActivity requires init to have received a FragmentActivity.
        if (array[showCount] == SHIELD_TYPE) {
            RedPacketShieldDialog.showRedPacketDialog((FragmentActivity) baseActivity);
        } else {
            RedPacketDialog.showRedPacketDialog((FragmentActivity) baseActivity);
        }
        showCount++;
        // After ARRAY_SIZE dialogs, the cycle wraps and a fresh random pattern is drawn.
        if (showCount == ARRAY_SIZE) {
            showCount = 0;
            onRestartDataArray();
        }
        time = 0;
    }

    public void onDataMessage(Message msg) {
        int what = msg.what;
    }

    /**
     * 从网络获取数据
     */
    private void getNetTimeData() {
        EasyHttp.get("https://monetization.example/rule/v1/calculate/hlmyt-redPacketTime-prod" + JsonUtils.getCommonJson(false))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<RedPacketBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtil.d(e.getCode() + e.getMessage());
                    }

                    @Override
                    public void onSuccess(RedPacketBean mRedPacketBean) {
                        LogUtil.d(mRedPacketBean.toString());
                        redPacketBean = mRedPacketBean;
                        // Only the splash interval is persisted; the other values used here stay
                        // in memory on redPacketBean.
                        SPUtils.setInformain("splash_bg_interval",mRedPacketBean.getSplashBackgroundIntervalTime());
                        onRestartDataArray();
                        update();
                    }
                });
    }

    /**
     * 从网络获取数据后，每次计数为0时重新生产排序数据
     */
    private void onRestartDataArray() {
        // A new array is allocated so that slots marked in the previous cycle start again at 0.
        array = new int[ARRAY_SIZE];
        Random r = new Random();
        Vector<Integer> v = new Vector<Integer>();
        int count = 0;
        // size caps getPercent at ARRAY_SIZE, and the loop marks size - 1 distinct slots drawn
        // from 1 to 9, so slot 0 is never a shield. Example: percent 4 gives size 4, so three
        // random slots among 1..9 become SHIELD_TYPE; a percent of 1 or below marks none.
        int size = Math.min(redPacketBean.getPercent(), ARRAY_SIZE);
        int sizeIndex = ARRAY_SIZE - 1;
        while (count < size - 1) {
            int number = r.nextInt(sizeIndex) + 1;
            // Repeated draws are discarded, so the loop keeps drawing until enough distinct slots
            // are filled.
            if (!v.contains(number)) {
                v.add(number);
                array[number] = SHIELD_TYPE;
                count++;
            }
        }
    }

    /**
     * 独立计时器，计时器开启
     */
    public void update() {
        // Posts one tick, and the runnable calls this again while no threshold is reached. Calling
        // it while a tick is already pending queues a second one; stopTime's removeCallbacks
        // clears all of them.
        isStart = true;
        mHandler.postDelayed(mUpdateMicStatusTimer, 1000);
    }

    /**
     * 计时器停止
     */
    private void stopTime() {
        isStart = false;
        mHandler.removeCallbacks(mUpdateMicStatusTimer);
    }

    /**
     * 计时任务，每秒执行一次
     */
    private Runnable mUpdateMicStatusTimer = new Runnable() {
        @Override
        public void run() {
            time++;
            interstitialTime++;
            // Without data, the ticker stops and refetches. On success, getNetTimeData restarts
            // it; on error it stays stopped until something calls update.
            if (redPacketBean == null) {
                stopTime();
                getNetTimeData();
                return;
            }
            // The counters grow by one per tick and are compared with ==, so each threshold fires
            // on exactly one tick. If both thresholds are reached on the same tick, the
            // interstitial wins and time goes back to 0, so no dialog shows. Example: interstitial
            // 30 and red packet 60 with an immediate resume: the ad shows at 30 s, then at 60 s
            // interstitialTime is 30 again, so the ad shows and time resets.
            if (interstitialTime == redPacketBean.getInterstitialTime()) {
                showInterstitial();
                stopTime();
                if (time == redPacketBean.getRedPacketTime()) {
                    time = 0;
                }
            } else if (time == redPacketBean.getRedPacketTime()) {
                LogUtil.d( "time=" + "Thread" + Thread.currentThread().getName());
                showDialog();
                stopTime();
            } else {
                update();
            }
        }
    };

    /**
     * 心动action
     */
    public void onHeartDraw() {
        LogUtil.d("TAG-onHeartDraw");
        String data = "";
        // The try keeps a JSON error from aborting the request that follows.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("act_id", String.format("%s", ""));
            data = jsonObject.toString();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        EasyHttp.post("https://award.example/award/v1/draw")
                .upJson(data)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtil.d(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object o) {
                    }

                    // The ticker restarts only from onCompleteOk; onError here just logs.
                    @Override
                    public void onCompleteOk() {
                        LogUtil.e( "==onCompleteOk=");
                        update();
                    }
                });
    }

    /**
     * 心动：领取页面
     */
    public void onHeartList(ISRedPacketCallBack callBack) {
        EasyHttp.get("https://award.example/award/v1/list")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<ActionOneModel>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtil.d(e.getMessage());
                    }

                    @Override
                    public void onSuccess(ActionOneModel actionOneModel) {
                        // A video is requested only if at least one heart entry has status 2;
                        // otherwise a long toast is shown on baseActivity. Errors only log, so
                        // callBack is not called on failure.
                        ArrayList<ActionBean> arrayList = actionOneModel.getHeart();
                        boolean flag = false;
                        for (ActionBean a : arrayList) {
                            if (a.getStatus() == 2) {
                                flag = true;
                                break;
                            }
                        }
                        if (!flag) {
                            BaseToast.makeToast(baseActivity)
                                    .setToastLongText("今日可领取提现福利已达上限，请明日再来")
                                    .showToast();
                        } else {
                            if (callBack != null) {
                                callBack.onRequestVideo();
                            }
                        }
                    }
                });
    }

    /**
     * 内部类，防止被泄露
     */
    private static class MyHandler extends Handler {

        /** 注意内存泄露 */
        private final WeakReference<RedPacketManager> mHanderRedPacket;

        public MyHandler(RedPacketManager redPacketManager) {
            mHanderRedPacket = new WeakReference<>(redPacketManager);
        }

        @Override
        public void handleMessage(Message msg) {
            // Returns early when the manager has been collected; otherwise the message goes to
            // onDataMessage.
            if (mHanderRedPacket.get() == null) {
                return;
            }
            mHanderRedPacket.get().onDataMessage(msg);
        }
    }
}

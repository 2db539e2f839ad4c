/*
 * Static helpers that open the double-reward dialog and load banner, interstitial and
 * rewarded-video ads through AdLoadManager. When a video closes, they report the view to the task
 * server and start a reward step by calling view-model methods through ARouteHelper, passing the
 * class and method names as strings. No state is kept between calls; each call builds its own
 * callbacks. The status-based video overload rewards on every close. The type-based one rewards
 * only if the SDK reported reward verification before the close.
 */
package com.obvadex.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.dn.drouter.ARouteHelper;
import com.dn.sdk.AdLoadManager;
import com.dn.sdk.bean.RequestInfo;
import com.dn.sdk.listener.AdVideoListener;
import com.dn.sdk.listener.IAdCallBack;
import com.obvadex.common.contract.SignInHelp;
import com.obvadex.common.utils.DensityUtils;
import com.obvadex.dialog.manager.RedPacketManager;
import com.obvadex.network.EasyHttp;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.callback.SimpleCallBack;
import com.obvadex.network.exception.ApiException;
import com.obvadex.network.request.PostRequest;
import com.obvadex.utilslibrary.analysis.AnalysisHelp;
import com.obvadex.utilslibrary.utils.DeviceUtils;
import com.obvadex.utilslibrary.utils.LogUtil;
import com.obvadex.utilslibrary.utils.RandomUtils;

import org.json.JSONObject;

public class AdStartActivity{

    public static final int START_ONE_RESULT = 1000;
    public static final int START_TWO_RESULT = 1001;
    public static final int START_OK_RESULT = 1003;
    public static final int START_CANCEL_RESULT = 1004;

    public static void onStartActivity(Activity baseActivity, String money, int couponNum
            , int taskId, int type, String multiple, String onEventData){
        // The cast throws ClassCastException when the activity is not a FragmentActivity.
        DoubleDialog.showDialog((FragmentActivity)baseActivity, money, couponNum, taskId, type, multiple, onEventData);
    }

    public static void onStartTwoActivity(Activity baseActivity, String money, int couponNum
            , int taskId, int type, String multiple,String onEventData) {
        // Passes exactly the same arguments to DoubleDialog as onStartActivity, so the two entry
        // points behave alike.
        DoubleDialog.showDialog((FragmentActivity)baseActivity, money, couponNum, taskId, type, multiple, onEventData);
    }



    /**
     * 上报广告观看
     */
    private static void onAdReport() {
        // data starts as the empty string, so if building the JSON fails, the request is still
        // sent with that body.
        String data = "";
        try {
            JSONObject jsonObject = new JSONObject();
            //随机数生成
            jsonObject.put("unique_id", RandomUtils.generateString(8));
            jsonObject.put("event_name", "");
            data = jsonObject.toString();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // The address equals BuildConfig.TASK_URL followed by report/add_ad. It is written out
        // here, so changing TASK_URL does not move it. NO_CACHE makes every call reach the
        // network.
        PostRequest request = EasyHttp.post("https://tasks.example/xtasks/report/add_ad")
                .upJson(data).cacheMode(CacheMode.NO_CACHE);
        request.execute(new SimpleCallBack<Object>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(Object bean) {
                //签到上报
                SignInHelp.getInstance().setSignVideoNumb(SignInHelp.getInstance().getSignVideoNumb() - 1);
            }
        });
    }
    /**
     * 请求banner广告
     *
     * @param activity
     * @param adContainer
     */
    public static void onRequestBanner(Activity activity, ViewGroup adContainer) {
        float screenWidthPixels = DeviceUtils.getWidthPixels(activity);
        // The screen width is converted from pixels to dp before it goes into RequestInfo.
        float dp = DensityUtils.px2dp(activity, screenWidthPixels);
        AdLoadManager.getInstance().loadBanner(activity, new RequestInfo("1", dp, 300, adContainer), new IAdCallBack() {
            @Override
            public void onError(String errMsg) {
                LogUtil.d("banner出错了" + errMsg);
            }

            @Override
            public void onShow() {
                LogUtil.d("banner展示了");
            }

            @Override
            public void onClose() {
                LogUtil.d("banner关闭了");
            }
        });
    }

    /**
     * 插屏广告
     *
     * @param activity
     */
    public static void onRequestInterstitial(Activity activity) {
        float screenWidthPixels = DeviceUtils.getWidthPixels(activity);
        float dp = DensityUtils.px2dp(activity, screenWidthPixels);
        AdLoadManager.getInstance().loadInterstitial(activity, new RequestInfo("88135", dp, 300),
                new IAdCallBack() {
                    @Override
                    public void onError(String errMsg) {
                        LogUtil.d("插屏出错了" + errMsg);
                    }

                    @Override
                    public void onShow() {
                        LogUtil.d("插屏展示了");
                    }

                    @Override
                    public void onClose() {
                        LogUtil.d("插屏关闭了");
                        // The red-packet manager is updated only when the interstitial closes, not
                        // when it fails.
                        RedPacketManager.getInstance().update();
                    }
                });
    }


    /**
     * 请求广告
     */
    public static void onRequestVideo(Activity baseActivity, int status ,int reward,int taskId, String onEventData) {
       // The cast fails with ClassCastException unless the activity is a FragmentActivity.
       AdLoadManager.getInstance().loadRewardVideo((FragmentActivity)baseActivity, new RequestInfo("88130"), new AdVideoListener() {
           @Override
           public void onAdShow() {
               LogUtil.d("广告展示了");
               // TextUtils.isEmpty is true for both null and "", so the event is skipped in both
               // cases. With onEventData "sign" the event is "sign_video".
               if (!TextUtils.isEmpty(onEventData)){
                   AnalysisHelp.onEvent(baseActivity, String.format("%s_video", onEventData));
               }
           }

           @Override
           public void onAdClose() {
               LogUtil.d("广告关闭了");
               // The view is reported and the reward dispatched on every close. Unlike the other
               // overload, this one checks no reward verification.
               onAdReport();
                onVideoFinish(baseActivity,status,taskId,reward,onEventData);
               if (!TextUtils.isEmpty(onEventData)){
                   AnalysisHelp.onEvent(baseActivity, String.format("%s_video_finish", onEventData));
               }
           }

           @Override
           public void onError(int code, String errMsg) {
               // An error sends neither a report nor a reward.
               LogUtil.d("广告出错啦" + errMsg);
           }
       });
    }

    /**
     * 视频播放结束后按广告类型发放奖励
     *
     * @param status 广告类型
     * @param taskId
     * @param reward
     */
    private static void onVideoFinish(Activity baseActivity,int status ,int taskId,int reward,String onEventData){
        LogUtil.d("adType="+status);
        // status selects the reward action. Values not listed here do nothing after the report.
        switch (status){
            case 14:
                ARouteHelper.invoke("com.walk.module.viewModel.WalkViewModel","getDrawStepGold");
                // Only status 14 closes the calling activity.
                baseActivity.finish();
                break;
            case 15:
                RedPacketManager.getInstance().onHeartDraw();
                break;
            case 17:
            // 16 and 17 share this branch and pass status on, so the view model gets the actual
            // value.
            case 16:ARouteHelper.invoke("com.walk.module.viewModel.WalkViewModel","getStepExchangeAward",status);
                break;
            case 18:
                // Argument order here is (taskId, reward), while case 13 passes (reward, taskId).
                ARouteHelper.invoke("com.obvadex.lottery.viewModel.LotteryViewModel","videoFuFinished",taskId,reward);
                break;
            case 19:
                ARouteHelper.invoke("com.belvalix.packet.com.obvadex.gamehome.viewmodel.WifiRedPacketViewModel","goldDouble", taskId);
                break;
            case 13:
                //积分墙转盘抽奖
                ARouteHelper.invoke("com.obvadex.lottery.viewModel.LotteryViewModel","videoFinished",reward,taskId);
                break;
        }
    }

    /**
     * 请求广告
     */
    public static void onRequestVideo(FragmentActivity baseActivity, String money,int couponNum, int taskId, int type, String onEventData) {

        AdLoadManager.getInstance().loadRewardVideo(baseActivity,false,false, new RequestInfo("88130"), new AdVideoListener() {
            // rewardVerify belongs to this listener instance and starts false. onRewardVerify sets
            // it, and onAdClose reads it. If the close comes before verification, no reward is
            // given.
            boolean rewardVerify=false;
            @Override
            public void onAdShow() {
                if (!TextUtils.isEmpty(onEventData)){
                    AnalysisHelp.onEvent(baseActivity, String.format("%s_video", onEventData));
                }
            }

            @Override
            public void onAdClose() {
                LogUtil.d("广告关闭了");
                onAdReport();
                if (!TextUtils.isEmpty(onEventData)){
                    AnalysisHelp.onEvent(baseActivity, String.format("%s_video_finish", onEventData));
                }
                Log.i("AdStartActivity", "onAdClose: "+rewardVerify);
                // The report and analytics above run even when verification failed; only the
                // reward depends on it.
                if(rewardVerify){
                    // Only types 19 and 11 lead to a reward call.
                    switch (type){
                        case 19:
                            ARouteHelper.invoke("com.belvalix.packet.com.obvadex.gamehome.viewmodel.WifiRedPacketViewModel","goldDouble",taskId);
                            break;
                        case 11:
                            ARouteHelper.invoke("com.walk.module.viewModel.WalkViewModel","goldDouble", taskId);
                            break;
                    }
                }
            }

            @Override
            public void onError(int code, String errMsg) {
                LogUtil.d("广告出错啦" + errMsg);
            }

            @Override
            public void onRewardVerify(boolean rewardVerify) {
                this.rewardVerify=rewardVerify;
            }
        });
    }
    public static void giveUpDouble(FragmentActivity baseActivity, String money,int couponNum, int taskId, int type, String onEventData) {
        // Only type 11 acts. Because it is the last case, the missing break lets nothing fall
        // through.
        switch (type){
            case 11:
            ARouteHelper.invoke("com.walk.module.viewModel.WalkViewModel","giveUpRefresh");
        }
    }
}

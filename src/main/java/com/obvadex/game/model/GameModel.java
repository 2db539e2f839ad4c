/*
 * Sends the game's HTTP requests to the award, stage and rules services and returns each result
 * through a LiveData. Each public method builds a new MutableLiveData and sends a GET or a POST
 * with a JSON body and caching off. It registers the request through the base class's
 * addDisposable, then returns the LiveData at once. Callbacks fill it later with postValue, so
 * each caller must observe the instance returned by that call. Calls never share an instance.
 * Coupon flags and the red packet result are also written to the DataSupply singleton, where other
 * code reads them without going through the returned LiveData.
 */
package com.obvadex.game.model;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.obvadex.base.model.BaseLiveDataModel;
import com.obvadex.base.utils.ToastUtil;
import com.obvadex.game.BuildConfig;
import com.obvadex.game.bean.ActionBean;
import com.obvadex.game.bean.CouponEnum;
import com.obvadex.game.bean.GameGetCouponBean;
import com.obvadex.game.bean.GameHasCouponBean;
import com.obvadex.game.bean.LevelBean;
import com.obvadex.game.bean.PassRewardBean;
import com.obvadex.game.bean.UnityRedPacketBean;
import com.obvadex.game.bean.UserAccountBean;
import com.obvadex.game.manager.DataSupply;
import com.obvadex.network.EasyHttp;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.callback.SimpleCallBack;
import com.obvadex.network.exception.ApiException;
import com.obvadex.utilslibrary.base.UtilsConfig;
import com.obvadex.utilslibrary.utils.AppInfo;
import com.obvadex.utilslibrary.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GameModel extends BaseLiveDataModel {

    /**
     * 获取用户账户信息
     */
    public MutableLiveData<UserAccountBean> getUserAccount() {
        // Created per call and returned before the response arrives. Because onError is empty, a
        // failed request leaves it without a value.
        MutableLiveData<UserAccountBean> mutableLiveData = new MutableLiveData<>();
        addDisposable(EasyHttp.get("https://award.service.example/wall/v2/getUserAttach")
                              .cacheMode(CacheMode.NO_CACHE)
                              .execute(new SimpleCallBack<UserAccountBean>() {
                                  @Override
                                  public void onError(ApiException e) {

                                  }

                                  @Override
                                  public void onSuccess(UserAccountBean levelBean) {
                                      // postValue delivers on the main thread, so this is safe to
                                      // call from the network callback thread.
                                      mutableLiveData.postValue(levelBean);
                                  }
                              })
        );
        return mutableLiveData;
    }

    /**
     * 获取关卡
     */
    public MutableLiveData<LevelBean> getLevelData() {
        MutableLiveData<LevelBean> mutableLiveData = new MutableLiveData<>();
        addDisposable(EasyHttp.get("https://stage.service.example/spin/get_stage")
                              .cacheMode(CacheMode.NO_CACHE)
                              .execute(new SimpleCallBack<LevelBean>() {
                                  @Override
                                  public void onError(ApiException e) {

                                  }

                                  @Override
                                  public void onSuccess(LevelBean levelBean) {
                                      mutableLiveData.postValue(levelBean);
                                  }
                              })
        );
        return mutableLiveData;
    }


    /**
     * 更新关卡
     */
    public MutableLiveData<Integer> updateLevel(int level) {
        // The Integer carries no data. The 0 posted below only signals that the update request
        // completed.
        MutableLiveData<Integer> mutableLiveData = new MutableLiveData<>();
        JSONObject jsonObject = new JSONObject();
        try {
            // The level is sent under the key gold_cron_id. If put throws, the exception is
            // swallowed and the body becomes "{}".
            jsonObject.put("gold_cron_id", level);
        } catch (Exception e) { }
        addDisposable(EasyHttp.post("https://stage.service.example/spin/update_user_stage")
                              .cacheMode(CacheMode.NO_CACHE)
                              .upJson(jsonObject.toString())
                              .execute(new SimpleCallBack<Object>() {
                                  @Override
                                  public void onError(ApiException e) {

                                  }

                                  @Override
                                  public void onSuccess(Object levelBean) {
                                  }

                                  @Override
                                  public void onCompleteOk() {
                                      super.onCompleteOk();
                                      // Posted from onCompleteOk rather than onSuccess, so
                                      // observers are told of completion whatever the response
                                      // body holds.
                                      mutableLiveData.postValue(0);
                                  }
                              })
        );
        return mutableLiveData;
    }


    /**
     * 获取过关奖励
     */
    public MutableLiveData<PassRewardBean> getPassReward(int taskIdStr) {
        // The parameter is an int id, sent under gold_cron_id just as in updateLevel.
        MutableLiveData<PassRewardBean> mutableLiveData = new MutableLiveData<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("gold_cron_id", taskIdStr);
        } catch (Exception e) { }
        addDisposable(EasyHttp.post("https://stage.service.example/spin/double_gold_coins")
                              .cacheMode(CacheMode.NO_CACHE)
                              .upJson(jsonObject.toString())
                              .execute(new SimpleCallBack<PassRewardBean>() {
                                  @Override
                                  public void onError(ApiException e) {

                                  }

                                  @Override
                                  public void onSuccess(PassRewardBean levelBean) {
                                      // A null response body posts nothing, so observers only ever
                                      // receive a non-null reward.
                                      if (levelBean != null) {
                                          mutableLiveData.postValue(levelBean);
                                      }

                                  }
                              })
        );
        return mutableLiveData;
    }


    /**
     * 开启宝箱
     */
    public MutableLiveData<Integer> openTreasure(int taskIdStr) {
        // Observers get 0 as a completion signal. Errors are instead shown to the user as a toast
        // from the exception message.
        MutableLiveData<Integer> mutableLiveData = new MutableLiveData<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("gold_cron_id", taskIdStr);
        } catch (Exception e) { }
        addDisposable(EasyHttp.post("https://stage.service.example/spin/open_box")
                              .cacheMode(CacheMode.NO_CACHE)
                              .upJson(jsonObject.toString())
                              .execute(new SimpleCallBack<Object>() {
                                                          @Override
                                                          public void onError(ApiException e) {
                                                              if (e != null) {
                                                                  // Uses the application context from UtilsConfig
                                                                  // because this model holds no Activity.
                                                                  ToastUtil.show(UtilsConfig.getApplication(), e.getMessage());
                                                              }
                                                          }

                                                          @Override
                                                          public void onSuccess(Object levelBean) { }

                                                          @Override
                                                          public void onCompleteOk() {
                                                              super.onCompleteOk();
                                                              mutableLiveData.postValue(0);
                                                          }
                                                      }
                              )
        );
        return mutableLiveData;
    }


    /**
     * 查询是否有券
     */
    public synchronized MutableLiveData<GameHasCouponBean> hasTicket(int type) {
        MutableLiveData<GameHasCouponBean> mutableLiveData = new MutableLiveData<>();
        // With no login token, no request is sent and the returned LiveData never gets a value.
        if (TextUtils.isEmpty(AppInfo.getToken())) {
            return mutableLiveData;
        }

        addDisposable(EasyHttp.get("https://award.service.example/wall/v2/hasTicket")
                              .params("type", type)
                              .cacheMode(CacheMode.NO_CACHE)
                              .execute(new SimpleCallBack<GameHasCouponBean>() {
                                           @Override
                                           public void onError(ApiException e) {
                                               // Unlike most methods here, errors post null, so
                                               // observers of this LiveData must handle a null
                                               // bean.
                                               mutableLiveData.postValue(null);
                                           }

                                           @Override
                                           public void onSuccess(GameHasCouponBean bean) {
                                               // Only the PASS_LEVEL and TREASURE types update the
                                               // matching DataSupply flag. Any other type is just
                                               // posted to the observer.
                                               if (type == CouponEnum.PASS_LEVEL.VALUE) {
                                                   DataSupply.getInstance().setHasPassLevelCoupon(bean.hasTicket);
                                               }

                                               if (type == CouponEnum.TREASURE.VALUE) {
                                                   DataSupply.getInstance().setHasTreasureCoupon(bean.hasTicket);
                                               }
                                               mutableLiveData.postValue(bean);
                                           }
                                       }
                              )
        );
        return mutableLiveData;
    }


    /**
     * 领取优惠券
     */
    public synchronized MutableLiveData<GameGetCouponBean> getRewardCoupon(int type) {
        MutableLiveData<GameGetCouponBean> mutableLiveData = new MutableLiveData<>();

        // Stays empty if building the JSON throws, so the request would then go out with an empty
        // body.
        String params = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", type);
            params = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        addDisposable(EasyHttp.post("https://award.service.example/wall/v2/drawTicket")
                              .upJson(params)
                              .cacheMode(CacheMode.NO_CACHE)
                              .isShowToast(false)
                              .execute(new SimpleCallBack<GameGetCouponBean>() {
                                           @Override
                                           public void onError(ApiException e) {
                                               // Only treasure coupon failures are shown to the
                                               // user. Failures for other types are silent, and the
                                               // LiveData gets no value.
                                               if (type == CouponEnum.TREASURE.VALUE) {
                                                   ToastUtil.show(UtilsConfig.getApplication(), e.getMessage());
                                               }
                                           }

                                           @Override
                                           public void onSuccess(GameGetCouponBean bean) {
                                               mutableLiveData.postValue(bean);
                                           }

                                           @Override
                                           public void onCompleteOk() {
                                               // Only calls the parent. Nothing is posted on
                                               // completion, unlike updateLevel and openTreasure.
                                               super.onCompleteOk();
                                           }
                                       }
                              )
        );
        return mutableLiveData;
    }


    /**
     * 获取活动列表
     */
    public synchronized MutableLiveData<ActionBean> getActionList() {
        MutableLiveData<ActionBean> mutableLiveData = new MutableLiveData<>();
        // As in hasTicket, a missing token skips the request and leaves the LiveData empty.
        if (TextUtils.isEmpty(AppInfo.getToken())) {
            return mutableLiveData;
        }
        // The string from JsonUtils.getCommonJson(false) is appended directly to the URL path, not
        // added as a query parameter.
        addDisposable(EasyHttp.get("https://rules.service.example/rule/v1/calculate/hlmyt-actListConfig-prod"
                                       + JsonUtils.getCommonJson(false))
                              .cacheMode(CacheMode.NO_CACHE)
                              .execute(new SimpleCallBack<ActionBean>() {
                                           @Override
                                           public void onError(ApiException e) {

                                           }

                                           @Override
                                           public void onSuccess(ActionBean bean) {
                                               mutableLiveData.postValue(bean);
                                           }
                                       }
                              )
        );
        return mutableLiveData;
    }


    /**
     * 获取 Unity RedPacket Value
     */
    public void getUnityRedPacketValue() {
        // Automatic error toasts are shown only in debug builds, through BuildConfig.DEBUG.
        addDisposable(EasyHttp.get("https://award.service.example/wall/v1/getGold")
                              .isShowToast(BuildConfig.DEBUG)
                              .cacheMode(CacheMode.NO_CACHE)
                              .execute(new SimpleCallBack<UnityRedPacketBean>() {
                                           @Override
                                           public void onError(ApiException e) {

                                           }

                                           @Override
                                           public void onSuccess(UnityRedPacketBean unityRedPacketBean) {
                                               DataSupply.getInstance().setUnityRedPacketBean(unityRedPacketBean);
                                           }
                                       }
                              )
        );
    }

}

/*
 * Wraps the SigMob rewarded-video SDK in the mediation layer's cache flow. loadRewardVideo starts
 * the SDK, sets a listener, stores a RewardAdCache entry under dnAdNative and begins the load;
 * showRewardVideo later plays what that entry holds. Each SDK callback looks the entry up again in
 * RewardAdCache, forwards the event to the entry's cacheListener, and reports it through
 * dispatchLoad and reportPreload with an event tag. cacheReadyMap records which natives have
 * finished loading, so that a later error goes to the cache listener instead of the load callBack.
 * Failures and closes remove the entry and call releaseAd, so a show must follow a fresh
 * successful load.
 */
package com.obvadex.reward.cache;

import android.app.Activity;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnCacheCallBack;
import com.obvadex.ad.config.AdSdkConfig;
import com.obvadex.ad.device.HttpReporter;
import com.obvadex.ad.device.LogUtils2;
import com.obvadex.ads.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.start.DnAdNative;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.rewardedVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardedVideo.WindRewardInfo;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd;
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAdListener;

import java.util.HashMap;
import java.util.Map;

public class SigMobRewardVideoAdapter extends AdLoadDispatcher {
  /**
   * Holds true for a native once its load has succeeded. The error callbacks read it to choose who
   * receives the failure, and releaseAd removes the key. A missing key is handled the same way as
   * false.
   */
  public Map<ObvaDexAdNative, Boolean> cacheReadyMap = new HashMap<>();

  /**
   * 加载激励视频广告的一些逻辑
   *
   * @param obvaDexAd 外部传值的接口请求需要广告配置信息bean
   * @param dnAdNative 代码位的id框架内部声明的一个basebean
   */
  public void loadRewardVideo(final Activity activity,
      final ObvaDexAD obvaDexAd, final NewAdInfo.DataBean bean, final String requestId,
      final DnAdNative dnAdNative,
      final ObvaDexAdNative.RewardVideoAdCacheListener adListener, final DnCacheCallBack callBack) {
    try {
      // The entry is built first and captured by the listener, so the error paths can still report
      // and release it when RewardAdCache has no entry for dnAdNative.
      final RewardAdCache.CacheEntry cacheEntry = new RewardAdCache.CacheEntry();
      cacheEntry.bean = bean;
      cacheEntry.cacheListener = adListener;
      cacheEntry.requestId = requestId;
      // adConfig points back to this adapter; releaseAd sets it to null.
      cacheEntry.adConfig = this;

      //设置WindAdsSDKAppId和appKey
      final WindAdOptions adOptions = new WindAdOptions(bean.getUnionInfo().getAppId(),
          bean.getUnionInfo().getAppKey(), false);
      // The SDK is started on every load call, with the app id and key from the unit's union info,
      // before the request and the listener are created.
      WindAds.sharedAds().startWithOptions(activity, adOptions);

      //1. 声明 WindReward广告请求
      WindRewardAdRequest windRewardAdRequest = new WindRewardAdRequest(
          bean.getUnionInfo().getPositionId(), "", null);

      //2. 设置广告监听
      WindRewardedVideoAd rewardedVideoAd = WindRewardedVideoAd.sharedInstance();
      // Each load call creates one anonymous listener. It closes over activity, requestId,
      // dnAdNative, callBack and cacheEntry, and is set on the SDK's shared instance rather than
      // on a per-request object.
      rewardedVideoAd.setWindRewardedVideoAdListener(
          new WindRewardedVideoAdListener() {
            @Override
            public void onVideoAdPreLoadSuccess(String s) {
              LogUtils2.logDebug("SigMob激励视频广告 " + "onVideoAdPreLoadSuccess：");
            }

            @Override
            public void onVideoAdPreLoadFail(String s) {
              LogUtils2.logDebug("SigMob激励视频广告 " + "onVideoAdPreLoadFail：");
              // A preload failure follows the same pattern as the load and play errors below, but
              // with a fixed message and code 10006 in place of the SDK's error.
              if (RewardAdCache.getInstance().containsAd(dnAdNative)) {
                RewardAdCache.CacheEntry tempEntry = RewardAdCache.getInstance().getAd(dnAdNative);
                // Chooses who hears the failure. If the load already succeeded (the map holds
                // true), the app's cacheListener gets onError; otherwise the load callBack gets
                // fail. For example, a native that cached earlier and then fails gets
                // onError(10006, ...), while one failing before any success gets callBack.fail.
                if (cacheReadyMap.size() > 0 && cacheReadyMap.get(dnAdNative) != null) {
                  if (cacheReadyMap.get(dnAdNative)) {
                    tempEntry.cacheListener.onError(10006,
                        "激励视频广告缓存失败！");
                  } else {
                    callBack.fail("激励视频广告缓存失败！");
                  }
                } else {
                  callBack.fail("激励视频广告缓存失败！");
                }
                // Reported with tag "rade" and code "10001" whichever receiver was chosen above,
                // using the request id and bean stored in the cache entry.
                dispatchLoad(activity, "rade", dnAdNative.obvaDexAD,
                    tempEntry.bean,
                    "10001", "激励视频广告缓存失败！",
                    tempEntry.requestId, tempEntry.bean.getExtra_info());
                reportPreload("SigMob", tempEntry.requestId,
                    dnAdNative.obvaDexAD,
                    "rade", "");
                // Removing the entry before releasing it means a later show for this native logs
                // an error instead of using the cleared entry.
                RewardAdCache.getInstance().removeAd(dnAdNative);
                releaseAd(dnAdNative, tempEntry);
              } else {
                reportPreload("SigMob", requestId,
                    dnAdNative.obvaDexAD,
                    "rade", "");
                callBack.fail("激励视频广告缓存失败！");
                // Nothing is cached under dnAdNative here, so the request id passed to this load
                // call and the locally built entry are used instead.
                releaseAd(dnAdNative, cacheEntry);
              }
            }

            @Override
            public void onVideoAdLoadSuccess(String s) {
              //激励视频广告加载完成
              LogUtils2.logDebug("SigMob激励视频广告 " + "onAdLoad：");
              LogUtils2.logDebug("SigMob激励视频广告 " + "onVideoCached：");
              // 缓存广告成功
              callBack.success();
              // Set only here. From now on, errors for this native reach cacheListener.onError
              // rather than callBack.fail. The tag entry is removed again by showRewardVideo or
              // releaseAd.
              cacheReadyMap.put(dnAdNative, true);
              AdSdkConfig.adNativeTagMap.put(dnAdNative, "SigMob");
              // callBack.success runs even when no entry is cached. The app listener calls and the
              // "rads" reports need the entry, so they are skipped without it.
              if (RewardAdCache.getInstance().containsAd(dnAdNative)) {
                RewardAdCache.CacheEntry tempEntry = RewardAdCache.getInstance().getAd(dnAdNative);
                // onADLoad is called before onVideoCached, so one successful load delivers both
                // events in that order.
                tempEntry.cacheListener.onADLoad();
                tempEntry.cacheListener.onVideoCached();

                dispatchLoad(activity, "rads", dnAdNative.obvaDexAD, tempEntry.bean,
                    "", "",
                    tempEntry.requestId, tempEntry.bean.getExtra_info());
                reportPreload("SigMob", tempEntry.requestId,
                    dnAdNative.obvaDexAD,
                    "rads", "");
              }
            }

            @Override
            public void onVideoAdPlayStart(String s) {
              //激励视频广告播放开始
              LogUtils2.logDebug("SigMob激励视频广告 " + "onAdShow");
              // Start, end and click events only forward and report. They leave the entry in the
              // cache because the ad is still on screen.
              if (RewardAdCache.getInstance().containsAd(dnAdNative)) {
                RewardAdCache.CacheEntry tempEntry = RewardAdCache.getInstance().getAd(dnAdNative);
                tempEntry.cacheListener.onAdShow();
                dispatchLoad(activity, "exads", dnAdNative.obvaDexAD, tempEntry.bean,
                    "", "",
                    tempEntry.requestId, tempEntry.bean.getExtra_info());
                reportPreload("SigMob", tempEntry.requestId,
                    dnAdNative.obvaDexAD,
                    "exads", "");
              }
            }

            @Override
            public void onVideoAdPlayError(WindAdError windAdError, String s) {
              LogUtils2.logDebug("SigMob激励视频广告 " + "onAdError：" + windAdError.getMessage());
              if (RewardAdCache.getInstance().containsAd(dnAdNative)) {
                RewardAdCache.CacheEntry tempEntry = RewardAdCache.getInstance().getAd(dnAdNative);
                // Same receiver choice as the preload failure, but onError gets the SDK's own
                // error code and message.
                if (cacheReadyMap.size() > 0 && cacheReadyMap.get(dnAdNative) != null) {
                  if (cacheReadyMap.get(dnAdNative)) {
                    tempEntry.cacheListener.onError(windAdError.getErrorCode(),
                        windAdError.getMessage());
                  } else {
                    callBack.fail(windAdError.getMessage());
                  }
                } else {
                  callBack.fail(windAdError.getMessage());
                }
                dispatchLoad(activity, "rade", dnAdNative.obvaDexAD, tempEntry.bean,
                    "10001",
                    windAdError.getMessage(),
                    tempEntry.requestId, tempEntry.bean.getExtra_info());
                reportPreload("SigMob", tempEntry.requestId,
                    dnAdNative.obvaDexAD,
                    "rade", "");
                // A play error ends this entry: it is removed and released, so the ad must be
                // loaded again before another show.
                RewardAdCache.getInstance().removeAd(dnAdNative);
                releaseAd(dnAdNative, tempEntry);
              } else {
                reportPreload("SigMob", requestId,
                    dnAdNative.obvaDexAD,
                    "rade", "");
                callBack.fail(windAdError.getMessage());
                releaseAd(dnAdNative, cacheEntry);
              }
            }

            // Whether the reward was earned is decided only by isComplete at close. A complete
            // close grants the reward and reports "adreward"; an incomplete one reports "adclose"
            // only.
            @Override
            public void onVideoAdClosed(WindRewardInfo windRewardInfo, String s) {
              //激励视频关闭
              if (windRewardInfo.isComplete()) {
                LogUtils2.logDebug("SigMob激励视频广告 " + "onRewardVerify");
                LogUtils2.logDebug("SigMob激励视频广告 " + "Close");
                if (RewardAdCache.getInstance().containsAd(dnAdNative)) {
                  RewardAdCache.CacheEntry tempEntry = RewardAdCache.getInstance().getAd(dnAdNative);
                  // The shared config keeps the request id of the most recent rewarded close.
                  AdSdkConfig.getInstance().appListCache = tempEntry.requestId;
                  // The reward is also reported over HTTP, with the request id and the position id
                  // of the obvaDexAd passed to this load call.
                  HttpReporter.reportRewardVideo(tempEntry.requestId, obvaDexAd.getPositionid());
                  dispatchLoad(activity, "adreward", dnAdNative.obvaDexAD,
                      tempEntry.bean, "", "",
                      tempEntry.requestId, tempEntry.bean.getExtra_info());
                  // The reward is verified before the close is reported. Like the incomplete
                  // path, this path removes the entry from RewardAdCache and releases it.
                  tempEntry.cacheListener.onRewardVerify(true);
                  tempEntry.cacheListener.onAdClose();
                  reportPreload("SigMob", tempEntry.requestId,
                      dnAdNative.obvaDexAD,
                      "adreward", "");
                  RewardAdCache.getInstance().removeAd(dnAdNative);
                  releaseAd(dnAdNative, tempEntry);
                }
              } else {
                LogUtils2.logDebug("SigMob激励视频广告 " + "onAdClosed");
                if (RewardAdCache.getInstance().containsAd(dnAdNative)) {
                  RewardAdCache.CacheEntry tempEntry = RewardAdCache.getInstance().getAd(dnAdNative);
                  tempEntry.cacheListener.onAdClose();
                  dispatchLoad(activity, "adclose", dnAdNative.obvaDexAD, tempEntry.bean,
                      "", "",
                      tempEntry.requestId, tempEntry.bean.getExtra_info());
                  reportPreload("SigMob", tempEntry.requestId,
                      dnAdNative.obvaDexAD,
                      "adclose", "");
                  RewardAdCache.getInstance().removeAd(dnAdNative);
                  releaseAd(dnAdNative, tempEntry);
                }
              }
            }

            @Override
            public void onVideoAdPlayEnd(String s) {
              //视频播放完成
              LogUtils2.logDebug("SigMob激励视频广告 " + "onVideoComplete");
              if (RewardAdCache.getInstance().containsAd(dnAdNative)) {
                RewardAdCache.CacheEntry tempEntry = RewardAdCache.getInstance().getAd(dnAdNative);
                tempEntry.cacheListener.onVideoComplete();
                dispatchLoad(activity, "exadvs", dnAdNative.obvaDexAD, tempEntry.bean,
                    "", "",
                    tempEntry.requestId, tempEntry.bean.getExtra_info());
                reportPreload("SigMob", tempEntry.requestId,
                    dnAdNative.obvaDexAD,
                    "exadvs", "");
              }
            }

            @Override
            public void onVideoAdLoadError(WindAdError windAdError, String s) {
              //激励视频广告加载失败
              LogUtils2.logDebug("SigMob激励视频广告 " + "onAdError：" + windAdError.getMessage());
              // A load error uses the same branches as a play error, except that in the uncached
              // branch callBack.fail runs before the report instead of after it.
              if (RewardAdCache.getInstance().containsAd(dnAdNative)) {
                RewardAdCache.CacheEntry tempEntry = RewardAdCache.getInstance().getAd(dnAdNative);
                if (cacheReadyMap.size() > 0 && cacheReadyMap.get(dnAdNative) != null) {
                  if (cacheReadyMap.get(dnAdNative)) {
                    tempEntry.cacheListener.onError(windAdError.getErrorCode(),
                        windAdError.getMessage());
                  } else {
                    callBack.fail(windAdError.getMessage());
                  }
                } else {
                  callBack.fail(windAdError.getMessage());
                }
                dispatchLoad(activity, "rade", dnAdNative.obvaDexAD, tempEntry.bean,
                    "10001",
                    windAdError.getMessage(),
                    tempEntry.requestId, tempEntry.bean.getExtra_info());
                reportPreload("SigMob", tempEntry.requestId,
                    dnAdNative.obvaDexAD,
                    "rade", "");
                RewardAdCache.getInstance().removeAd(dnAdNative);
                releaseAd(dnAdNative, tempEntry);
              } else {
                callBack.fail(windAdError.getMessage());
                reportPreload("SigMob", requestId,
                    dnAdNative.obvaDexAD,
                    "rade", "");
                releaseAd(dnAdNative, cacheEntry);
              }
            }

            @Override
            public void onVideoAdClicked(String s) {
              //广告被点击
              LogUtils2.logDebug("SigMob激励视频广告 " + "onAdClicked");
              if (RewardAdCache.getInstance().containsAd(dnAdNative)) {
                RewardAdCache.CacheEntry tempEntry = RewardAdCache.getInstance().getAd(dnAdNative);
                tempEntry.cacheListener.onAdVideoBarClick();
                dispatchLoad(activity, "ckads", dnAdNative.obvaDexAD, tempEntry.bean, "",
                    "",
                    tempEntry.requestId, tempEntry.bean.getExtra_info());
                reportPreload("SigMob", tempEntry.requestId,
                    dnAdNative.obvaDexAD,
                    "ckads", "");
              }
            }
          });
      // The request and the ad are stored on the entry, so showRewardVideo can check readiness and
      // show with the same request.
      cacheEntry.adRequest = windRewardAdRequest;
      cacheEntry.rewardVideoAd = rewardedVideoAd;
      // The entry is cached before loadAd, so callbacks fired by the load find it through
      // containsAd.
      RewardAdCache.getInstance().putAd(dnAdNative, cacheEntry);

      //3. 加载广告数据
      rewardedVideoAd.loadAd(activity, windRewardAdRequest);
    } catch (Throwable e) {
      // Any failure while setting up is printed and reported to callBack as a load failure.
      e.printStackTrace();
      callBack.fail("激励视频广告缓存失败！");
    }
  }

  /**
   * 展示激励视频广告
   */
  public void showRewardVideo(Activity activity, ObvaDexAD obvaDexAd, DnAdNative dnAdNative) {
    LogUtils2.logDebugIf(true, "调用的SigMob show 方法");
    if (RewardAdCache.getInstance().containsAd(dnAdNative)) {
      // The native's tag is dropped before showing, whether or not the ad turns out to be ready.
      if (AdSdkConfig.adNativeTagMap != null && AdSdkConfig.getInstance().adNativeTagMap.size() > 0) {
        AdSdkConfig.adNativeTagMap.remove(dnAdNative);
      }
      RewardAdCache.CacheEntry tempEntry = RewardAdCache.getInstance().getAd(dnAdNative);
      //4. 展示广告
      try {
        // If the ad is not ready for the request's placement id, nothing is shown, and no callback
        // or log fires here.
        if (tempEntry.rewardVideoAd.isReady(tempEntry.adRequest.getPlacementId())) {
          tempEntry.rewardVideoAd.show(activity, tempEntry.adRequest);
        }
      } catch (Throwable e) {
        e.printStackTrace();
      }
    } else {
      // Reached when show is called before a preload, or after the entry was removed by a failure
      // or a close.
      LogUtils2.logError("请先预加载激励视频缓存后再调用show的方法");
    }
  }

  /**
   * Clears the per-native state held outside the cache. The entry's request and back-reference are
   * set to null, but its rewardVideoAd and cacheListener are kept, and callers handle removal from
   * RewardAdCache.
   */
  public void releaseAd(DnAdNative dnAdNative, RewardAdCache.CacheEntry tempEntry) {
    cacheReadyMap.remove(dnAdNative);
    AdSdkConfig.adNativeTagMap.remove(dnAdNative);
    if (tempEntry != null) {
      // When tempEntry is null, only the two map entries are removed.
      tempEntry.adRequest = null;
      tempEntry.adConfig = null;
    }
  }
}

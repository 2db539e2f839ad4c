/*
 * Shows a red-packet reward dialog, at most once per five seconds across the app. initView uses
 * the packet cached in the DataSupply singleton. If none is cached, it fetches one, caches it and
 * refreshes the reward text. It also loads a template feed ad into flContainer. Tapping ivGet
 * posts the packet id to claim the coins, notifies the cancel listener and dismisses the dialog
 * without waiting for the reply. A completed claim clears the cache, so the next dialog fetches a
 * fresh packet.
 */
package com.obvadex.game.widget;

import android.app.Activity;
import android.text.Html;

import androidx.fragment.app.FragmentActivity;

import com.dn.sdk.AdLoadManager;
import com.dn.sdk.bean.RequestInfo;
import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.common.utils.DensityUtils;
import com.obvadex.game.BuildConfig;
import com.obvadex.game.R;
import com.obvadex.game.bean.UnityRedPacketBean;
import com.obvadex.game.databinding.GameDialogUnityOpenRedPacketBinding;
import com.obvadex.game.manager.DataSupply;
import com.obvadex.network.EasyHttp;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.callback.SimpleCallBack;
import com.obvadex.network.exception.ApiException;
import com.obvadex.utilslibrary.utils.DeviceUtils;

import io.reactivex.disposables.CompositeDisposable;

import org.json.JSONObject;

/**
 * <p>
 * 开红包弹窗
 */
public class UnityOpenRedPacketDialog extends AbstractFragmentDialog<GameDialogUnityOpenRedPacketBinding> {
    /**
     * Static, so the five-second limit spans every instance. It starts at 0, so the first call
     * always passes the time check.
     */
    public static long upShowDialogTime = 0;

    public static void showDialog(FragmentActivity activity, CancelListener cancelListener) {
        // The timestamp is updated only when a dialog is actually added. For example, a call 3000
        // ms after the last shown one returns without effect.
        if (System.currentTimeMillis() - upShowDialogTime < 5000) {
            return;
        }
        if (activity == null || activity.isFinishing()) {
            return;
        }
        upShowDialogTime = System.currentTimeMillis();
        UnityOpenRedPacketDialog dialog = new UnityOpenRedPacketDialog();
        dialog.setCancelListener(cancelListener);
        activity.getSupportFragmentManager()
                .beginTransaction()
                .add(dialog, "unityOpenRedPacket")
                .commitAllowingStateLoss();
    }

    public UnityOpenRedPacketDialog() {
    }

    private CancelListener cancelListener;
    private CompositeDisposable compositeDisposable;
    private UnityRedPacketBean unityRedPacketBean;
    /**
     * Stays 0 until a packet is known, so the first render of the text can show 0 coins.
     */
    private int gold = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.game_dialog_unity_open_red_packet;
    }

    @Override
    protected void initView() {
        unityRedPacketBean = DataSupply.getInstance().getUnityRedPacketBean();
        compositeDisposable = new CompositeDisposable();
        if (unityRedPacketBean != null) {
            gold = unityRedPacketBean.value;
        } else {
            loadRedPacketValue();
        }
        // Runs right away with whatever gold holds; when a fetch is pending, onSuccess calls it
        // again with the real value.
        setRewardHint();
        dataBinding.ivGet.setOnClickListener(v -> {
            // The claim is sent before the dialog closes. If no packet was ever loaded, the claim
            // returns early, but the listener still fires and the dialog still closes.
            getRedPacketValue();
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            disMissDialog();
        });
        loadAd();
    }

    /**
     * 设置奖励文案
     */
    private void setRewardHint() {
        // The font and big tags make Html.fromHtml color and enlarge only the coin number.
        String rewardHint = "恭喜您意外获得<font color = '#FE799E'><big>" + gold + "</big></font>金币";
        dataBinding.tvReward.setText(Html.fromHtml(rewardHint));
    }

    /**
     * description: 加载广告
     */
    private void loadAd() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        float width;
        float height;

        RequestInfo requestInfo = new RequestInfo("YOUR_AD_POSITION_ID");
        //模板广告高度传0，自适应
        width = DensityUtils.px2dp(activity, DeviceUtils.getWidthPixels(activity)) - 60;
        height = 0;
        requestInfo.width = width;
        requestInfo.height = height;
        requestInfo.container = dataBinding.flContainer;
        AdLoadManager.getInstance().loadNewsFeedTemplate(getActivity(), requestInfo, null);
    }

    /**
     * 拉取红包信息
     */
    private void loadRedPacketValue() {
        // Added to the composite so clearing it in onDestroy disposes the request if it is still
        // running.
        compositeDisposable.add(
                EasyHttp.get("https://api.example/wall/v1/getGold")
                        .isShowToast(BuildConfig.DEBUG)
                        .cacheMode(CacheMode.NO_CACHE)
                        .execute(new SimpleCallBack<UnityRedPacketBean>() {
                            @Override
                            public void onError(ApiException e) {

                            }

                            @Override
                            public void onSuccess(UnityRedPacketBean unityRedPacketBean) {
                                // Kept in the field so a claim can read the id, and in DataSupply
                                // so later dialogs can skip the fetch.
                                UnityOpenRedPacketDialog.this.unityRedPacketBean = unityRedPacketBean;
                                DataSupply.getInstance().setUnityRedPacketBean(unityRedPacketBean);
                                gold = unityRedPacketBean.value;
                                setRewardHint();
                            }
                        })
        );
    }

    /**
     * 领取金币
     */
    private void getRedPacketValue() {
        // With no packet there is no id to claim, so no request is made.
        if (unityRedPacketBean == null) {
            return;
        }
        String body;
        try {
            // Builds a body of the form {"id": ...}; if building fails, body is left null.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", unityRedPacketBean.id);
            body = jsonObject.toString();
        } catch (Exception e) {
            body = null;
        }
        EasyHttp.post("https://api.example/wall/v1/drawGold")
                .upJson(body)
                .isShowToast(BuildConfig.DEBUG)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new SimpleCallBack<Object>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(Object object) {

                    }

                    // Clearing the cache makes the next dialog fetch a new packet instead of
                    // offering this one again.
                    @Override
                    public void onCompleteOk() {
                        super.onCompleteOk();
                        // 领取成功处理逻辑
                        DataSupply.getInstance().setUnityRedPacketBean(null);
                    }
                });
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * Clears and drops the composite so a pending fetch is disposed with the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null) {
            compositeDisposable.clear();
            compositeDisposable = null;
        }
    }

    @Override
    protected boolean isUseDataBinding() {
        return true;
    }
}

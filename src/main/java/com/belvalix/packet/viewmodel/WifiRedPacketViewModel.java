/*
 * Drives the red-packet grid. It loads the packet list into a three-column adapter and runs a
 * one-second timer that shakes the next packet. When automatic opening is switched on, it plays an
 * opening animation and then claims the packet. Claiming fires two requests: one fetches the
 * coupon flag and then opens a reward dialog through the router, and the other lowers the
 * remaining count. The host must set lifecycleOwner, mDataBinding and activity before initData.
 * The shake timer and the two-second opening delay are held in separate disposables.
 */
package com.belvalix.packet.viewmodel;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dn.drouter.ARouteHelper;
import com.obvadex.base.viewmodel.BaseLiveDataViewModel;
import com.obvadex.utilslibrary.analysis.AnalysisParam;
import com.obvadex.utilslibrary.utils.LogUtil;
import com.belvalix.packet.R;
import com.belvalix.packet.adapter.WifiRedPacketAdapter;
import com.belvalix.packet.animation.RedAnimation;
import com.belvalix.packet.animation.WifiAnimationUtils;
import com.belvalix.packet.bean.RedPacketBean;
import com.belvalix.packet.bean.RedPacketListBean;
import com.belvalix.packet.databinding.ActivityWifiRedpackageBinding;
import com.belvalix.packet.model.WifiRedPacketModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class WifiRedPacketViewModel extends BaseLiveDataViewModel<WifiRedPacketModel> {
    private WifiRedPacketAdapter wifiRedPacketAdapter;
    public Activity activity;
    public LifecycleOwner lifecycleOwner;
    public ActivityWifiRedpackageBinding mDataBinding;
    private RedPacketListBean mRedPacketListBean;//红包列表
    /**
     * Set when an opening animation starts and cleared only when the open request answers, so a
     * second open cannot overlap the first.
     */
    public boolean isOpenRed;//正在开红包中
    /**
     * Cursor for automatic opening; openRedPacketView moves it one step per call and keeps it
     * within 0..8.
     */
    public int position;//当前位置
    /**
     * Shared by the shake timer and the animation callback: the callback increments it after each
     * shake, so the next tick moves on.
     */
    private int index=0;//红包动画
    private boolean isVoluntarily= false;//是否自动开红包
    private Disposable disposable,mDisposable;//定时器
    /**
     * Last coupon flag from hasTicket; it keeps its old value when the answer is null, and
     * goldDouble reads it later.
     */
    private boolean hasCoupon=false;//是否有领取券


    @Override
    public WifiRedPacketModel createModel()
    {
        return new WifiRedPacketModel();
    }
    public void initData()
    {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        /**
         * 设置StaggeredGridLayoutManager中item 的间隔处理策略
         */
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        mDataBinding.wifiRedPacketRecyclerView.setLayoutManager(layoutManager);
        wifiRedPacketAdapter=new WifiRedPacketAdapter(this);
        mDataBinding.wifiRedPacketRecyclerView.setAdapter(wifiRedPacketAdapter);
        // Exposes this view model and the starting auto-open flag to the layout.
        mDataBinding.setViewModel(this);
        mDataBinding.setIsVoluntarily(isVoluntarily);
        getRedPacketList();
    }

    /**
     * 获取红包列表
     */
    private void getRedPacketList()
    {
        mModel.getRedPacketList().observe(lifecycleOwner, new Observer<RedPacketListBean>() {
            @Override
            public void onChanged(RedPacketListBean redPacketListBean) {
                LogUtil.d("==redPacketListBean="+redPacketListBean);
                if (redPacketListBean==null){
                    return;
                }
                mRedPacketListBean=redPacketListBean;
                setRedNumb();
                // Adapter data must be in place before setOpenRedPacket, which reads items from
                // the adapter.
                wifiRedPacketAdapter.setNewData(redPacketListBean.getGoldCoin());
                setOpenRedPacket();
            }
        });
    }

    /**
     * 设置红包数量
     */
    private void setRedNumb()
    {
        mDataBinding.setRedNumb(mRedPacketListBean.getSum());
    }

    /**
     * 开红包
     */
    public void getOpenRedPacket(RedPacketBean redPacketBean)
    {
        if(redPacketBean == null){
            return;
        }

        //判断是否有领取券
        mModel.hasTicket().observe(lifecycleOwner, hasEntity -> {
            if(hasEntity != null) {
                hasCoupon = hasEntity.hasticket;
            }
            ARouteHelper.routeAccessServiceForResult("/dialog/dialogPage",
                    "getPageFragmentTwo",
                    new Object[]{19,activity,""+redPacketBean.getValue(),hasCoupon?1:0, redPacketBean.getId(),redPacketBean.getMultiple(), AnalysisParam.RED_PACKET_ACTION});
        });

        // Releases the in-progress flag and drops the displayed count by one, e.g. a sum of 5
        // becomes 4. This happens whatever the answer holds, as long as the list is loaded.
        mModel.getOpenRedPacket(redPacketBean.getId()).observe(lifecycleOwner,receiveRedPacketEntityEntity -> {

            if (mRedPacketListBean==null){
                return;
            }
            isOpenRed=false;
            mRedPacketListBean.setSum(mRedPacketListBean.getSum()-1);
            setRedNumb();
        });
    }


    /**
     * 翻倍金币
     */
    public void goldDouble(int actionId)
    {
        // Skips everything if the activity is gone or finishing. A non-null answer shows its num
        // through the integral provider and, when the earlier coupon check said yes, also claims
        // the coupon.
        mModel.getReceiveRedPacket(actionId).observe(lifecycleOwner,redPacketDoubleEntity -> {
                if (activity  == null || activity.isFinishing()){
                    return;
                }
                if (redPacketDoubleEntity != null) {
                    ARouteHelper.build("com.obvadex.integral.provider.IntegralProvider.showGoldRewardDialog").invoke(activity ,redPacketDoubleEntity.num);

                    //是否有领取优惠券
                    if(hasCoupon)
                    {
                        mModel.getRewardCoupon();
                    }
                }
        });


    }

    /**
     * 开始自动开红包动画
     */
    public void setOpenRedPacket()
    {
        if (wifiRedPacketAdapter==null || mRedPacketListBean==null){
            return;
        }
        // Disposes any running timer first, so repeated calls (from each onResume and each list
        // load) never leave two timers shaking at once.
        cancel();
        // The first tick fires immediately, then once a second on the main thread so views can be
        // touched.
        disposable = Observable.interval(0,1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {

            // Keeps the start position within 0..8.
            if (index==9){
                index=0;
            }
            setAnimationView(index);
        });
    }


    /**
     * 红包抖动动画
     */
    private void setAnimationView( int position)
    {
        RedPacketBean redPacketBean=wifiRedPacketAdapter.getItem(position);
        if (redPacketBean==null){
            return;
        }
        // index is overwritten with the adapter's answer for this position; a negative answer
        // stops the timer until setOpenRedPacket runs again.
        index=wifiRedPacketAdapter.getIsOpen(position);
        if (index<0){
            cancel();
            return;
        }

        wifiRedPacketAdapter.setActionRedAnimation(index).observe(lifecycleOwner, new Observer<View>() {
            @Override
            public void onChanged(View view) {
                if (view==null){
                    return;
                }
                // Shakes the view with arguments 10 and 500, then advances index so the next tick
                // starts one past the shaken packet.
                WifiAnimationUtils.startShakeLeftRightAnim(view,10,500);
                index++;
            }
        });
    }

    /**
     *  自愿开红包
     */
    public void openRedPacketView()
    {
        if (wifiRedPacketAdapter==null || mRedPacketListBean==null){
            return;
        }

        // The cursor advances even when auto-open is off, e.g. 8 becomes 9 and then wraps to 0.
        ++position;

        if (position==9){
            position=0;
        }

        if (!isVoluntarily){
            return;
        }

        int openPosition = wifiRedPacketAdapter.getIsOpen(position);
        // A negative answer from the adapter stops the shake timer and reloads the list.
        if (openPosition<0){
            cancel();
            getRedPacketList();
            return;
        }

        RedPacketBean redPacketBean=wifiRedPacketAdapter.getItem(openPosition);
        if (redPacketBean==null){
            return;
        }

        if (isOpenRed){
            return;
        }
        View viewById =wifiRedPacketAdapter.getViewByPosition(openPosition,R.id.wifi_red_image_view);
        if (viewById==null){
            return;
        }
        // Set before the two-second delay, so a second call during the animation returns at the
        // isOpenRed check.
        isOpenRed = true;
        RedAnimation redAnimation = new RedAnimation();
        viewById.startAnimation(redAnimation);
        Observable.timer(2000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mDisposable=d;

                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        // After two seconds the opening animation is stopped and cleared and the
                        // bean is marked opened. A scale animation then plays, the delay
                        // subscription is released and the claim starts.
                        redAnimation.cancel();
                        redAnimation.reset();
                        viewById.clearAnimation();
                        redPacketBean.setIsOpen(1);
                        WifiAnimationUtils.setScaleAnimationView(viewById);
                        cancelRed();
                        getOpenRedPacket(redPacketBean);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtil.d("订阅出错了，onError");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d("订阅完成了，onComplete");
                        cancelRed();
                    }
                });
    }

    private void cancelRed() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            LogUtil.e("====定时器取消======");
        }
    }

    /**
     * 自愿开
     */
    public void onVoluntarily(View view)
    {
        // Only flips the flag and the binding; the next openRedPacketView call, e.g. on resume,
        // acts on the new value.
        isVoluntarily=!isVoluntarily;
        mDataBinding.setIsVoluntarily(isVoluntarily);
    }

    /**
     * Stops the shake timer only; cancelRed releases the opening delay separately.
     */
    public void cancel() {
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }
}

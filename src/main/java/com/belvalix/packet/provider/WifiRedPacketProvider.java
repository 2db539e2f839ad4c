/*
 * Renders red packet rows for a multi-type list adapter and runs the open sequence when a row is
 * tapped. Each row view gets a DataBinding when its holder is created, and convert pushes the
 * RedPacketBean into that binding and applies it at once. A tap on an unopened row sets the view
 * model's isOpenRed flag and shakes the row with RedAnimation. After a 2 second Rx timer, it stops
 * the shake, marks the bean open, scales the view, asks the view model to open the packet and
 * clears the flag. The flag lives on the shared view model, so taps on any row are ignored while
 * one packet is opening.
 */
package com.belvalix.packet.provider;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.utilslibrary.utils.LogUtil;
import com.belvalix.packet.R;
import com.belvalix.packet.animation.RedAnimation;
import com.belvalix.packet.animation.WifiAnimationUtils;
import com.belvalix.packet.bean.RedPacketBean;
import com.belvalix.packet.databinding.RedPacketItemBinding;
import com.belvalix.packet.viewmodel.WifiRedPacketViewModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * description :  子多布局
 */
public class WifiRedPacketProvider extends BaseItemProvider<RedPacketBean> {

    // Disposable
    private Disposable mDisposable;
    /**
     * Holds the isOpenRed guard and receives both the tapped position and the open request.
     */
    private WifiRedPacketViewModel wifiRedPacketViewModel;
    public boolean isOpenRed;

    public WifiRedPacketProvider() {

    }

    public WifiRedPacketProvider(WifiRedPacketViewModel model) {
        this.wifiRedPacketViewModel = model;
    }

    @Override
    public int getItemViewType() {
        // The adapter uses type 0 together with the layout below to pick this provider for a row.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.red_packet_item;
    }


    @Override
    public void onViewHolderCreated(@NotNull BaseViewHolder viewHolder, int viewType) {
        //绑定 DataBinding
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable RedPacketBean baseCustomViewModel) {
        if (baseCustomViewModel == null) {
            return;
        }
        RedPacketItemBinding redPacketItemBinding = (RedPacketItemBinding) baseViewHolder.getBinding();
        if (null != redPacketItemBinding) {
            //4. 给布局设置对应的数据
            redPacketItemBinding.setRedPacketBean(baseCustomViewModel);

            //5. 立即更新
            redPacketItemBinding.executePendingBindings();

        }
    }


    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, RedPacketBean data, int position) {
        super.onClick(helper, view, data, position);
        if (data == null) return;
        //是否已开
        boolean isOpen = data.getIsOpen() == 1;
        if (isOpen) {
            return;
        }
        //检测当前是否点击了开启了红包
        if (wifiRedPacketViewModel.isOpenRed) {
            return;
        }
        //是否开启了红包
        wifiRedPacketViewModel.isOpenRed = true;
        //执行动画
        RedAnimation redAnimation = new RedAnimation();
        view.startAnimation(redAnimation);
        //延时打开红包
        setStartOpenRed(data, view, redAnimation);
        // Stored right away, so the view model has the row index by the time getOpenRedPacket
        // runs.
        wifiRedPacketViewModel.position = position;
    }

    /**
     * Rx执行定时器处理,延时打开红包
     */
    private void setStartOpenRed(RedPacketBean data, View view, RedAnimation redAnimation) {
        // Emits once after 2000 ms and delivers on the main thread, where the view animations run.
        Observable.timer(2000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Only the latest timer's Disposable is kept; the isOpenRed guard keeps
                        // timers from overlapping.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        // The shake is stopped and cleared before scaling so the two animations do
                        // not act on the view together.
                        redAnimation.cancel();
                        redAnimation.reset();
                        view.clearAnimation();
                        data.setIsOpen(1);
                        //执行缩放动画
                        WifiAnimationUtils.setScaleAnimationView(view);
                        cancel();
                        //执行打开红包
                        wifiRedPacketViewModel.getOpenRedPacket(data);
                        // Cleared only after the open request is made, so the next tap is
                        // accepted.
                        wifiRedPacketViewModel.isOpenRed = false;
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtil.d("订阅出错了，onError");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d("订阅完成了，onComplete");
                        cancel();
                    }
                });
    }

    /**
     * 取消定时器
     */
    private void cancel() {
        // These checks make a second call, such as from onComplete after onNext, do nothing.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            LogUtil.e("====定时器取消======");
        }
    }
}

/*
 * List adapter for coupon task rows, each bound through CouponActLayoutBinding on the layout
 * coupon_act_layout. For rows of type 1 it runs a one-second countdown on the main looper that
 * greys out the claim button and then re-enables it; the counter and button reference are single
 * adapter fields, so the countdown follows the most recently bound type-1 row. Clicks are
 * dispatched by row type: type 1 posts true to videoLiveData for an observer, type 2 opens a
 * routed dialog, and types 5 and 6 finish the host activity. onDestoryView removes pending
 * countdown ticks when the view goes away.
 */
package com.obvadex.coupon.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dn.drouter.ARouteHelper;
import com.obvadex.base.utils.ToastUtil;
import com.obvadex.coupon.R;
import com.obvadex.coupon.bean.DataVideo;
import com.obvadex.coupon.databinding.CouponActLayoutBinding;
import com.obvadex.utilslibrary.utils.DateTimeUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CouponAdapter extends BaseQuickAdapter<DataVideo, BaseViewHolder> {
    private static final int WHAT_VIDEO_COUNTDOWN = 4;
    /**
     * Claim button of the latest type-1 row bound; each tick updates whichever view this holds
     * when it fires.
     */
    private TextView tvLookVideoGetCoupon;
    /**
     * Seconds left before the type-1 button may be used again.
     */
    private int videoCountDown = 0;
    /**
     * Set to true when a type-1 row is clicked below its daily limit; postValue hands the value to
     * observers on the main thread.
     */
    public MutableLiveData<Boolean> videoLiveData = new MutableLiveData<>();
    /**
     * Bound to the main looper so handleMessage may change views.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Decrement comes before the test: starting from 3, ticks show 2 and 1, and the third
            // tick reaches 0 and restores the green "领取" (claim) button.
            --videoCountDown;
            if (videoCountDown > 0) {
                // The next tick is queued only while time remains, so the chain ends by itself at
                // 0.
                handler.sendEmptyMessageDelayed(WHAT_VIDEO_COUNTDOWN, 1000);
                if (tvLookVideoGetCoupon != null) {
                    tvLookVideoGetCoupon.setEnabled(false);
                    tvLookVideoGetCoupon.setBackgroundResource(R.drawable.coupon_icon_btn_gray);
                    tvLookVideoGetCoupon.setText(DateTimeUtils.format(videoCountDown));
                }
            } else {
                if (tvLookVideoGetCoupon != null) {
                    tvLookVideoGetCoupon.setText("领取");
                    tvLookVideoGetCoupon.setBackgroundResource(R.drawable.coupon_icon_btn_green);
                    tvLookVideoGetCoupon.setEnabled(true);
                }
            }
        }
    };

    public CouponAdapter( @Nullable List<DataVideo> data) {
        super(R.layout.coupon_act_layout, data);
    }

    /**
     * Creates the row's binding once per holder, so convert can fetch it through getBinding() and
     * skips the row when it is null.
     */
    @Override
    protected void onItemViewHolderCreated(@NotNull BaseViewHolder viewHolder, int viewType) {
        //绑定 DataBinding
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, @Nullable DataVideo dataVideo) {
        CouponActLayoutBinding binding = (CouponActLayoutBinding) baseViewHolder.getBinding();
        if (binding != null) {
            if (dataVideo != null) {
                // Applying the bean first lets the manual button changes below override what the
                // layout's own status expression set.
                binding.setBean(dataVideo);
                binding.executePendingBindings();
                // The listener is set on every bind so it captures this row's item even when the
                // holder is recycled.
                binding.tvLookVideoGetCoupon.setOnClickListener(v -> {
                    taskOnClick(dataVideo);
                });
                if (dataVideo.type == 1) {
                    tvLookVideoGetCoupon = binding.tvLookVideoGetCoupon;
                    // Status 2 is the daily limit, per the message in taskOnClick; the button
                    // stays grey and disabled and no countdown starts.
                    if (dataVideo.status == 2) {
                        tvLookVideoGetCoupon.setEnabled(false);
                        tvLookVideoGetCoupon.setBackgroundResource(R.drawable.coupon_icon_btn_gray);
                    } else {
                        // Restarts from the item's seconds; e.g. second 0 shows the enabled green
                        // claim button at once.
                        videoCountDown = dataVideo.second;
                        tvLookVideoGetCoupon.setEnabled(videoCountDown == 0 || handler == null);
                        if (videoCountDown == 0 || handler == null) {
                            tvLookVideoGetCoupon.setText("领取");
                            tvLookVideoGetCoupon.setBackgroundResource(R.drawable.coupon_icon_btn_green);
                        } else {
                            tvLookVideoGetCoupon.setBackgroundResource(R.drawable.coupon_icon_btn_gray);
                            tvLookVideoGetCoupon.setText(DateTimeUtils.format(videoCountDown));
                            // Drops any pending tick so a rebind does not start a second chain
                            // that would count down twice per second.
                            if (handler.hasMessages(WHAT_VIDEO_COUNTDOWN)) {
                                handler.removeMessages(WHAT_VIDEO_COUNTDOWN);
                            }
                            handler.sendEmptyMessageDelayed(WHAT_VIDEO_COUNTDOWN, 1000);
                        }
                    }
                }
            }
        }

    }

    private void taskOnClick(DataVideo bean) {
        // Type codes other than 1, 2, 5 and 6 do nothing on click.
        switch (bean.type) {
            case 1:
                if (bean.status == 2) {
                    // The message says today's coupon limit is reached and to come back tomorrow.
                    ToastUtil.show(getContext(), "今日奖券领取已达上限，请明日再来");
                    return;
                }
                lookVideoGetCoupon();
                break;
            case 2:
                // A type-2 row counts as full when its already count equals need.
                if (bean.already == bean.need) {
                    ToastUtil.show(getContext(), "今日奖券领取已达上限，请明日再来");
                    return;
                }
                // The cast requires the adapter's context to be a FragmentActivity.
                ARouteHelper.build("/voiceRed/signShowDialog").invoke((FragmentActivity) getContext());
                break;
            case 5:
            case 6:
                // If the context is not an Activity, the exception is swallowed and the click has
                // no effect.
                try {
                    Activity activity = (Activity) getContext();
                    activity.finish();
                } catch (Exception e) {
                }
                break;
        }
    }

    private void lookVideoGetCoupon() {
        videoLiveData.postValue(true);
    }

    /**
     * Only cancels queued ticks; videoCountDown and the button keep their last state.
     */
    public void onDestoryView() {
        if (handler != null) {
            if (handler.hasMessages(WHAT_VIDEO_COUNTDOWN)) {
                handler.removeMessages(WHAT_VIDEO_COUNTDOWN);
            }
        }
    }
}

/*
 * Declares the binding for the game_activity layout: public final references to its views, three
 * bindable variables (view model, click proxy, user account) and static factories that inflate the
 * layout or attach to an already inflated view. Subclasses supply the setters that store each
 * variable and schedule a rebind, and the getters here only return the stored fields. Every
 * factory ends in the data binding library's inflateInternal or bind with R.layout.game_activity,
 * so it yields the concrete binding registered for that layout.
 */
package com.obvadex.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.common.views.StrokeTextView;
import com.obvadex.game.GameActivity;
import com.obvadex.game.R;
import com.obvadex.game.bean.UserAccountBean;
import com.obvadex.game.viewmodel.GameViewModel;
import com.obvadex.game.widget.ActionView;
import com.obvadex.game.widget.SourceLoadView;

/**
 * Each view field is assigned once in the constructor and is marked non-null for the binding's
 * whole life.
 */
public abstract class GameActivityBinding extends ViewDataBinding {
    @NonNull
    public final ActionView actionViewOne;
    @NonNull
    public final ActionView actionViewTwo;
    @NonNull
    public final FrameLayout flGifCouponCenter;
    @NonNull
    public final FrameLayout flGifRedPacket;
    @NonNull
    public final FrameLayout flGifWithdraw;
    @NonNull
    public final FrameLayout flPlay;
    @NonNull
    public final FrameLayout flUnity3d;
    @NonNull
    public final ImageView ivBottom;
    @NonNull
    public final ImageView ivCloud1;
    @NonNull
    public final ImageView ivCloud2;
    @NonNull
    public final ImageView ivCloud3;
    @NonNull
    public final ImageView ivCoupon;
    @NonNull
    public final ImageView ivGetCoupon;
    @NonNull
    public final ImageView ivGifDrawRedPacket;
    @NonNull
    public final ImageView ivGifGetCouponCenter;
    @NonNull
    public final ImageView ivGifWithdraw;
    @NonNull
    public final ImageView ivH5Game;
    @NonNull
    public final ImageView ivLightDrawRedPacket;
    @NonNull
    public final ImageView ivLightGetCouponCenter;
    @NonNull
    public final ImageView ivLightWithdraw;
    @NonNull
    public final ImageView ivRank;
    @NonNull
    public final ImageView ivRedPacket;
    @NonNull
    public final ImageView ivWithdraw;
    @NonNull
    public final SourceLoadView loadView;
    @NonNull
    public final RecyclerView recycleView;
    @NonNull
    public final StrokeTextView stPlay;
    @NonNull
    public final StrokeTextView stSet;
    @NonNull
    public final TextView tvCoupon;
    @NonNull
    public final TextView tvMoney;
    /**
     * Holds the view model whose click listener the concrete binding wires to several views. It is
     * null until setVm is called.
     */
    @Bindable
    protected GameViewModel mVm;
    /**
     * Holds the click proxy behind the play button's listener. It stays null until setClickProxy
     * runs.
     */
    @Bindable
    protected GameActivity.GameClickProxy mClickProxy;

    /**
     * Stores the proxy and schedules a rebind in the concrete class. A null proxy makes the play
     * button's bound listener null.
     */
    public abstract void setClickProxy(@Nullable GameActivity.GameClickProxy clickProxy);

    /**
     * Holds the account whose ticket count, money and rank fill the text views.
     */
    @Bindable
    protected UserAccountBean mUserAccount;

    public abstract void setUserAccount(@Nullable UserAccountBean userAccount);

    /**
     * _localFieldCount tells the base binding how many observable fields may be registered for
     * change tracking. The views arrive already resolved by the subclass, in this parameter order.
     */
    protected GameActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ActionView actionViewOne, ActionView actionViewTwo, FrameLayout flGifCouponCenter,
                                  FrameLayout flGifRedPacket, FrameLayout flGifWithdraw, FrameLayout flPlay, FrameLayout flUnity3d,
                                  ImageView ivBottom, ImageView ivCloud1, ImageView ivCloud2, ImageView ivCloud3, ImageView ivCoupon,
                                  ImageView ivGetCoupon, ImageView ivGifDrawRedPacket, ImageView ivGifGetCouponCenter,
                                  ImageView ivGifWithdraw, ImageView ivH5Game, ImageView ivLightDrawRedPacket,
                                  ImageView ivLightGetCouponCenter, ImageView ivLightWithdraw, ImageView ivRank, ImageView ivRedPacket,
                                  ImageView ivWithdraw, SourceLoadView loadView, RecyclerView recycleView, StrokeTextView stPlay,
                                  StrokeTextView stSet, TextView tvCoupon, TextView tvMoney) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionViewOne = actionViewOne;
        this.actionViewTwo = actionViewTwo;
        this.flGifCouponCenter = flGifCouponCenter;
        this.flGifRedPacket = flGifRedPacket;
        this.flGifWithdraw = flGifWithdraw;
        this.flPlay = flPlay;
        this.flUnity3d = flUnity3d;
        this.ivBottom = ivBottom;
        this.ivCloud1 = ivCloud1;
        this.ivCloud2 = ivCloud2;
        this.ivCloud3 = ivCloud3;
        this.ivCoupon = ivCoupon;
        this.ivGetCoupon = ivGetCoupon;
        this.ivGifDrawRedPacket = ivGifDrawRedPacket;
        this.ivGifGetCouponCenter = ivGifGetCouponCenter;
        this.ivGifWithdraw = ivGifWithdraw;
        this.ivH5Game = ivH5Game;
        this.ivLightDrawRedPacket = ivLightDrawRedPacket;
        this.ivLightGetCouponCenter = ivLightGetCouponCenter;
        this.ivLightWithdraw = ivLightWithdraw;
        this.ivRank = ivRank;
        this.ivRedPacket = ivRedPacket;
        this.ivWithdraw = ivWithdraw;
        this.loadView = loadView;
        this.recycleView = recycleView;
        this.stPlay = stPlay;
        this.stSet = stSet;
        this.tvCoupon = tvCoupon;
        this.tvMoney = tvMoney;
    }

    /**
     * Declared abstract so the concrete binding can mark its dirty bit and request a rebind.
     */
    public abstract void setVm(@Nullable GameViewModel vm);

    /**
     * Returns the stored field as is, and null when no view model has been set.
     */
    @Nullable
    public GameViewModel getVm() {
        return mVm;
    }

    @Nullable
    public GameActivity.GameClickProxy getClickProxy() {
        return mClickProxy;
    }

    @Nullable
    public UserAccountBean getUserAccount() {
        return mUserAccount;
    }

    /**
     * Uses the default binding component. With attachToRoot true, the inflated tree is added to
     * root.
     */
    @NonNull
    public static GameActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Resolves the layout through inflateInternal with the given component, which may be null.
     */
    @Deprecated
    @NonNull
    public static GameActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.game_activity, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so no parent layout parameters apply and the root view is not
     * attached anywhere.
     */
    @NonNull
    public static GameActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GameActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.game_activity, null, false, component);
    }

    /**
     * Wraps a view already inflated from game_activity. The cast relies on the library returning
     * the binding type registered for that layout.
     */
    public static GameActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GameActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (GameActivityBinding) bind(component, view, R.layout.game_activity);
    }
}

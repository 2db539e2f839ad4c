package com.obvadex.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.common.views.StrokeTextView;
import com.obvadex.game.R;
import com.obvadex.game.viewmodel.GameViewModel;

/**
 * The views of R.layout.game_fragment and its one variable, vm, whose viewClick the three GIF buttons take.
 */
public abstract class GameFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flGifCouponCenter;

  @NonNull
  public final FrameLayout flGifRedPacket;

  @NonNull
  public final FrameLayout flGifWithdraw;

  @NonNull
  public final FrameLayout flUnity3d;

  @NonNull
  public final ImageView ivCloud1;

  @NonNull
  public final ImageView ivCloud2;

  @NonNull
  public final ImageView ivCloud3;

  @NonNull
  public final ImageView ivGifDrawRedPacket;

  @NonNull
  public final ImageView ivGifGetCouponCenter;

  @NonNull
  public final ImageView ivGifWithdraw;

  @NonNull
  public final ImageView ivLightDrawRedPacket;

  @NonNull
  public final ImageView ivLightGetCouponCenter;

  @NonNull
  public final ImageView ivLightWithdraw;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final StrokeTextView stPlay;

  @Bindable
  protected GameViewModel mVm;

  protected GameFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flGifCouponCenter, FrameLayout flGifRedPacket, FrameLayout flGifWithdraw,
      FrameLayout flUnity3d, ImageView ivCloud1, ImageView ivCloud2, ImageView ivCloud3,
      ImageView ivGifDrawRedPacket, ImageView ivGifGetCouponCenter, ImageView ivGifWithdraw,
      ImageView ivLightDrawRedPacket, ImageView ivLightGetCouponCenter, ImageView ivLightWithdraw,
      RecyclerView recycleView, StrokeTextView stPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flGifCouponCenter = flGifCouponCenter;
    this.flGifRedPacket = flGifRedPacket;
    this.flGifWithdraw = flGifWithdraw;
    this.flUnity3d = flUnity3d;
    this.ivCloud1 = ivCloud1;
    this.ivCloud2 = ivCloud2;
    this.ivCloud3 = ivCloud3;
    this.ivGifDrawRedPacket = ivGifDrawRedPacket;
    this.ivGifGetCouponCenter = ivGifGetCouponCenter;
    this.ivGifWithdraw = ivGifWithdraw;
    this.ivLightDrawRedPacket = ivLightDrawRedPacket;
    this.ivLightGetCouponCenter = ivLightGetCouponCenter;
    this.ivLightWithdraw = ivLightWithdraw;
    this.recycleView = recycleView;
    this.stPlay = stPlay;
  }

  public abstract void setVm(@Nullable GameViewModel vm);

  @Nullable
  public GameViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static GameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static GameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GameFragmentBinding>inflateInternal(inflater, R.layout.game_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static GameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GameFragmentBinding>inflateInternal(inflater, R.layout.game_fragment, null, false, component);
  }

  public static GameFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static GameFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (GameFragmentBinding)bind(component, view, R.layout.game_fragment);
  }
}

/*
 * Supplies final fields for five views of the game_dialog_unity_open_red_packet layout, two
 * FrameLayouts, two ImageViews and the TextView tvReward, and static inflate and bind methods for
 * that layout. Each overload lacking a component asks DataBindingUtil.getDefaultComponent() and
 * calls the deprecated overload, which passes R.layout.game_dialog_unity_open_red_packet to
 * ViewDataBinding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.game.R;

public abstract class GameDialogUnityOpenRedPacketBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flDoubleGet;

  @NonNull
  public final ImageView ivGet;

  @NonNull
  public final ImageView ivSuccessBg;

  @NonNull
  public final TextView tvReward;

  protected GameDialogUnityOpenRedPacketBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContainer, FrameLayout flDoubleGet, ImageView ivGet,
      ImageView ivSuccessBg, TextView tvReward) {
    // The superclass call with component, root and local field count must come first; the five
    // view arguments are then stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.flDoubleGet = flDoubleGet;
    this.ivGet = ivGet;
    this.ivSuccessBg = ivSuccessBg;
    this.tvReward = tvReward;
  }

  @NonNull
  public static GameDialogUnityOpenRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless DataBindingUtil.setDefaultComponent was
    // called; root and attachToRoot are passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static GameDialogUnityOpenRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GameDialogUnityOpenRedPacketBinding>inflateInternal(inflater, R.layout.game_dialog_unity_open_red_packet, root, attachToRoot, component);
  }

  @NonNull
  public static GameDialogUnityOpenRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static GameDialogUnityOpenRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the caller receives a detached view whose root layout
    // params wait for a container.
    return ViewDataBinding.<GameDialogUnityOpenRedPacketBinding>inflateInternal(inflater, R.layout.game_dialog_unity_open_red_packet, null, false, component);
  }

  public static GameDialogUnityOpenRedPacketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static GameDialogUnityOpenRedPacketBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Only a view inflated from game_dialog_unity_open_red_packet satisfies this cast.
    return (GameDialogUnityOpenRedPacketBinding)bind(component, view, R.layout.game_dialog_unity_open_red_packet);
  }
}

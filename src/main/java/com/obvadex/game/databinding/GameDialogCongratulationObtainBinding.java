/*
 * Gives typed access to six views of the game_dialog_congratulation_obtain layout and static ways
 * to create them. Each public factory without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and hands off to a deprecated overload, which calls
 * ViewDataBinding with the layout's resource id. Callers then read the final view fields instead
 * of looking views up by id.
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

public abstract class GameDialogCongratulationObtainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flDoubleGet;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSuccessBg;

  @NonNull
  public final TextView tvReward;

  protected GameDialogCongratulationObtainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flBg, FrameLayout flContainer, FrameLayout flDoubleGet,
      ImageView ivClose, ImageView ivSuccessBg, TextView tvReward) {
    // The superclass must receive the component, root view and count of locally observed fields
    // first; the view references are then stored as passed, with no check against their NonNull
    // annotations.
    super(_bindingComponent, _root, _localFieldCount);
    this.flBg = flBg;
    this.flContainer = flContainer;
    this.flDoubleGet = flDoubleGet;
    this.ivClose = ivClose;
    this.ivSuccessBg = ivSuccessBg;
    this.tvReward = tvReward;
  }

  @NonNull
  public static GameDialogCongratulationObtainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static GameDialogCongratulationObtainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when false, root only supplies
    // layout params and the caller must add the view itself.
    return ViewDataBinding.<GameDialogCongratulationObtainBinding>inflateInternal(inflater, R.layout.game_dialog_congratulation_obtain, root, attachToRoot, component);
  }

  @NonNull
  public static GameDialogCongratulationObtainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static GameDialogCongratulationObtainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout params declared on the layout's root element are not resolved
    // until the view is placed in a container.
    return ViewDataBinding.<GameDialogCongratulationObtainBinding>inflateInternal(inflater, R.layout.game_dialog_congratulation_obtain, null, false, component);
  }

  public static GameDialogCongratulationObtainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static GameDialogCongratulationObtainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from game_dialog_congratulation_obtain; the binding
    // is resolved for that view and layout id.
    return (GameDialogCongratulationObtainBinding)bind(component, view, R.layout.game_dialog_congratulation_obtain);
  }
}

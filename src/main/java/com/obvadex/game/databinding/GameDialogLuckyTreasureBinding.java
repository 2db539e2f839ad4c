/*
 * Exposes six views of the game_dialog_lucky_treasure layout, including a ProgressBar and two
 * TextViews, as final fields, plus static factories that inflate the layout or bind to a view
 * already inflated from it. Component-free overloads look up DataBindingUtil.getDefaultComponent()
 * and pass it to a deprecated overload, which passes R.layout.game_dialog_lucky_treasure to
 * ViewDataBinding. Either path yields one binding object whose fields point into the same view
 * tree.
 */
package com.obvadex.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.game.R;

public abstract class GameDialogLuckyTreasureBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flDoubleGet;

  @NonNull
  public final ImageView ivSuccessBg;

  @NonNull
  public final ImageView ivTreasure;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTreasureHint;

  protected GameDialogLuckyTreasureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flDoubleGet, ImageView ivSuccessBg, ImageView ivTreasure,
      ProgressBar progressBar, TextView tvNext, TextView tvTreasureHint) {
    // A subclass supplies the six views; the component, root and observed-field count go to
    // ViewDataBinding before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.flDoubleGet = flDoubleGet;
    this.ivSuccessBg = ivSuccessBg;
    this.ivTreasure = ivTreasure;
    this.progressBar = progressBar;
    this.tvNext = tvNext;
    this.tvTreasureHint = tvTreasureHint;
  }

  @NonNull
  public static GameDialogLuckyTreasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent() returns whatever was last set through
    // DataBindingUtil.setDefaultComponent, or null if nothing was; the overload it calls accepts
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static GameDialogLuckyTreasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GameDialogLuckyTreasureBinding>inflateInternal(inflater, R.layout.game_dialog_lucky_treasure, root, attachToRoot, component);
  }

  @NonNull
  public static GameDialogLuckyTreasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static GameDialogLuckyTreasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached tree whose root layout params are not
    // yet applied.
    return ViewDataBinding.<GameDialogLuckyTreasureBinding>inflateInternal(inflater, R.layout.game_dialog_lucky_treasure, null, false, component);
  }

  public static GameDialogLuckyTreasureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static GameDialogLuckyTreasureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casting the result assumes the view's layout is game_dialog_lucky_treasure.
    return (GameDialogLuckyTreasureBinding)bind(component, view, R.layout.game_dialog_lucky_treasure);
  }
}

/*
 * Wraps the game_dialog_sweet_hint layout: five views, two FrameLayouts, two ImageViews and the
 * TextView tvHint, become final fields, and static methods either inflate the layout or bind to an
 * already inflated root. Public overloads without a component take
 * DataBindingUtil.getDefaultComponent() and call deprecated overloads, which hand
 * R.layout.game_dialog_sweet_hint to ViewDataBinding.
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

public abstract class GameDialogSweetHintBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final FrameLayout flDoubleGet;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSuccessBg;

  @NonNull
  public final TextView tvHint;

  protected GameDialogSweetHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBg, FrameLayout flDoubleGet, ImageView ivClose, ImageView ivSuccessBg,
      TextView tvHint) {
    // ViewDataBinding gets the component, root view and observed-field count before the five
    // references are stored unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.flBg = flBg;
    this.flDoubleGet = flDoubleGet;
    this.ivClose = ivClose;
    this.ivSuccessBg = ivSuccessBg;
    this.tvHint = tvHint;
  }

  @NonNull
  public static GameDialogSweetHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static GameDialogSweetHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false uses root only to build its layout
    // params.
    return ViewDataBinding.<GameDialogSweetHintBinding>inflateInternal(inflater, R.layout.game_dialog_sweet_hint, root, attachToRoot, component);
  }

  @NonNull
  public static GameDialogSweetHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static GameDialogSweetHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This path passes a null parent and false, so the returned tree is detached and its root
    // layout params are not applied.
    return ViewDataBinding.<GameDialogSweetHintBinding>inflateInternal(inflater, R.layout.game_dialog_sweet_hint, null, false, component);
  }

  public static GameDialogSweetHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static GameDialogSweetHintBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from game_dialog_sweet_hint.
    return (GameDialogSweetHintBinding)bind(component, view, R.layout.game_dialog_sweet_hint);
  }
}

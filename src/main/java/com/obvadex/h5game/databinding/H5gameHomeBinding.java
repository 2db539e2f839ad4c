/*
 * Data-binding class for the h5game_home layout, exposing its error view, loading view, progress
 * bar, title bar and X5 web view as fields. Callers get an instance either by inflating the layout
 * through an inflate overload or by binding an already inflated root view. The overloads without a
 * component argument pass the library's default binding component.
 */
package com.obvadex.h5game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.common.views.BaseTitleBar;
import com.obvadex.common.views.ErrorView;
import com.obvadex.common.views.LoadingView;
import com.obvadex.h5game.R;
import com.obvadex.web.widget.X5WebView;

public abstract class H5gameHomeBinding extends ViewDataBinding {
  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final X5WebView webView;

  /**
   * Only subclasses construct it. The view arguments go into final fields, so each field refers to
   * the same view for the whole life of the binding.
   */
  protected H5gameHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ErrorView errorView, LoadingView loadingView, ProgressBar progressBar,
      BaseTitleBar titleBar, X5WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @NonNull
  public static H5gameHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static H5gameHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters, and the caller attaches the view later.
    return ViewDataBinding.<H5gameHomeBinding>inflateInternal(inflater, R.layout.h5game_home, root, attachToRoot, component);
  }

  @NonNull
  public static H5gameHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static H5gameHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view comes back detached and without layout parameters
    // from a parent.
    return ViewDataBinding.<H5gameHomeBinding>inflateInternal(inflater, R.layout.h5game_home, null, false, component);
  }

  public static H5gameHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static H5gameHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this layout id on the given root view and casts it to
    // this type.
    return (H5gameHomeBinding)bind(component, view, R.layout.h5game_home);
  }
}

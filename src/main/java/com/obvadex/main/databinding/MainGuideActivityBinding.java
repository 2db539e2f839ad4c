/*
 * Binds the main_guide_activity layout and exposes an indicator LinearLayout and a ViewPager as
 * final fields. The class declares no bindable variables. The short inflate and bind forms add
 * DataBindingUtil's default component and delegate to the component-taking forms, which pass this
 * layout id to the base class.
 */
package com.obvadex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.obvadex.main.R;

public abstract class MainGuideActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final ViewPager viewPage;

  /**
   * llIndicator and viewPage are assigned by position. A subclass must pass them in that order.
   */
  protected MainGuideActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llIndicator, ViewPager viewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llIndicator = llIndicator;
    this.viewPage = viewPage;
  }

  @NonNull
  public static MainGuideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. attachToRoot decides whether the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainGuideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates main_guide_activity through the base class and returns the binding typed to this
    // class.
    return ViewDataBinding.<MainGuideActivityBinding>inflateInternal(inflater, R.layout.main_guide_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MainGuideActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainGuideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the caller attaches the root view itself.
    return ViewDataBinding.<MainGuideActivityBinding>inflateInternal(inflater, R.layout.main_guide_activity, null, false, component);
  }

  public static MainGuideActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainGuideActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view whose binding was built from main_guide_activity casts to this type.
    return (MainGuideActivityBinding)bind(component, view, R.layout.main_guide_activity);
  }
}

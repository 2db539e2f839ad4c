/*
 * Binds the main_dialog_people_guide layout and holds twelve views as final fields. The views
 * include agree, refuse, exit, look-guide and policy TextViews, a ScrollView, two LinearLayouts
 * and an ImageView. There are no bindable variables, so this class only gives typed access to
 * views and does not update any text itself. Every inflate overload resolves to
 * ViewDataBinding.inflateInternal with this dialog's layout id. The forms without a component use
 * DataBindingUtil's default component, and bind wraps a view tree that already exists.
 */
package com.obvadex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.main.R;

public abstract class MainDialogPeopleGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgMainPeople;

  @NonNull
  public final LinearLayout llGuide;

  @NonNull
  public final LinearLayout llRefuseHint;

  @NonNull
  public final ScrollView scrollViewDeal;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvDeal;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvLookGuide;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvRefuseHint;

  @NonNull
  public final TextView tvUserDeal;

  @NonNull
  public final TextView tvUserPolicy;

  /**
   * The twelve view arguments are matched to fields by position. Passing them out of order would
   * wire the wrong views to the fields without any error.
   */
  protected MainDialogPeopleGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgMainPeople, LinearLayout llGuide,
      LinearLayout llRefuseHint, ScrollView scrollViewDeal, TextView tvAgree, TextView tvDeal,
      TextView tvExit, TextView tvLookGuide, TextView tvRefuse, TextView tvRefuseHint,
      TextView tvUserDeal, TextView tvUserPolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgMainPeople = imgMainPeople;
    this.llGuide = llGuide;
    this.llRefuseHint = llRefuseHint;
    this.scrollViewDeal = scrollViewDeal;
    this.tvAgree = tvAgree;
    this.tvDeal = tvDeal;
    this.tvExit = tvExit;
    this.tvLookGuide = tvLookGuide;
    this.tvRefuse = tvRefuse;
    this.tvRefuseHint = tvRefuseHint;
    this.tvUserDeal = tvUserDeal;
    this.tvUserPolicy = tvUserPolicy;
  }

  @NonNull
  public static MainDialogPeopleGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. Unless attachToRoot is true, root supplies only layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogPeopleGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so this binding always represents main_dialog_people_guide.
    return ViewDataBinding.<MainDialogPeopleGuideBinding>inflateInternal(inflater, R.layout.main_dialog_people_guide, root, attachToRoot, component);
  }

  @NonNull
  public static MainDialogPeopleGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent suits a dialog content view that is set on the dialog afterwards.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogPeopleGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the returned root has no parent until the caller
    // adds it.
    return ViewDataBinding.<MainDialogPeopleGuideBinding>inflateInternal(inflater, R.layout.main_dialog_people_guide, null, false, component);
  }

  public static MainDialogPeopleGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDialogPeopleGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from main_dialog_people_guide for the cast to hold.
    return (MainDialogPeopleGuideBinding)bind(component, view, R.layout.main_dialog_people_guide);
  }
}

/*
 * Declares the typed binding for the ranking_rule_dialog layout. It exposes a close image, a
 * content layout, a content text and a know image, and holds no bindable variables. Its job is
 * therefore typed view access plus static inflate and bind methods. Each overload funnels into
 * inflateInternal or the base bind with this one layout id. Overloads that lack a component take
 * DataBindingUtil's default component.
 */
package com.obvadex.ranking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.ranking.R;

public abstract class RankingRuleDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeImg;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatTextView contentTv;

  @NonNull
  public final AppCompatImageView knowImage;

  /**
   * Receives views the subclass has already located and passes the observed-field count on to
   * ViewDataBinding.
   */
  protected RankingRuleDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeImg, LinearLayout contentLayout, AppCompatTextView contentTv,
      AppCompatImageView knowImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImg = closeImg;
    this.contentLayout = contentLayout;
    this.contentTv = contentTv;
    this.knowImage = knowImage;
  }

  @NonNull
  public static RankingRuleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RankingRuleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding. root and attachToRoot work as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<RankingRuleDialogBinding>inflateInternal(inflater, R.layout.ranking_rule_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static RankingRuleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RankingRuleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root view itself.
    return ViewDataBinding.<RankingRuleDialogBinding>inflateInternal(inflater, R.layout.ranking_rule_dialog, null, false, component);
  }

  public static RankingRuleDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RankingRuleDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from ranking_rule_dialog. The cast assumes the view came from
    // that layout.
    return (RankingRuleDialogBinding)bind(component, view, R.layout.ranking_rule_dialog);
  }
}

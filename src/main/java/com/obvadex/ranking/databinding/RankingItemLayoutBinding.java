/*
 * Gives typed access to the views of the ranking_item_layout layout and holds one bindable
 * RankingBean, while writing the bean's values into those views is left to a subclass through the
 * abstract setRankingBean. Each static inflate and bind method ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.ranking_item_layout. The overloads that take no component
 * pass DataBindingUtil.getDefaultComponent(). The view fields are final and are filled once by the
 * constructor from the views the subclass passes in.
 */
package com.obvadex.ranking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.common.views.CircleImageView;
import com.obvadex.ranking.R;
import com.obvadex.ranking.bean.RankingBean;

/**
 * Callers get instances only through the static inflate and bind methods, because the class is
 * abstract and its constructor is protected.
 */
public abstract class RankingItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivUserLogo;

  @NonNull
  public final AppCompatImageView rankingImg;

  @NonNull
  public final AppCompatTextView rankingTodayAnswer;

  @NonNull
  public final AppCompatTextView rankingTodayAnswerHint;

  @NonNull
  public final AppCompatTextView rankingTotalNum;

  @NonNull
  public final AppCompatTextView userName;

  /**
   * Null until a subclass's setRankingBean stores a value. getRankingBean returns this field
   * without copying it.
   */
  @Bindable
  protected RankingBean mRankingBean;

  /**
   * The base class receives the binding component, the root and the observed-field count. Each
   * view argument is stored as given, so the subclass decides which view fills which field.
   */
  protected RankingItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivUserLogo, AppCompatImageView rankingImg,
      AppCompatTextView rankingTodayAnswer, AppCompatTextView rankingTodayAnswerHint,
      AppCompatTextView rankingTotalNum, AppCompatTextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserLogo = ivUserLogo;
    this.rankingImg = rankingImg;
    this.rankingTodayAnswer = rankingTodayAnswer;
    this.rankingTodayAnswerHint = rankingTodayAnswerHint;
    this.rankingTotalNum = rankingTotalNum;
    this.userName = userName;
  }

  /**
   * A subclass must store the bean in mRankingBean and schedule a rebind, or getRankingBean and
   * the views will not reflect the new value.
   */
  public abstract void setRankingBean(@Nullable RankingBean rankingBean);

  @Nullable
  public RankingBean getRankingBean() {
    return mRankingBean;
  }

  @NonNull
  public static RankingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument inflate, but with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RankingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot follow LayoutInflater rules: with a root and false, the root only
    // supplies layout parameters and the item is not added to it.
    return ViewDataBinding.<RankingItemLayoutBinding>inflateInternal(inflater, R.layout.ranking_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RankingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RankingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so no parent layout parameters are applied to the
    // item's root view.
    return ViewDataBinding.<RankingItemLayoutBinding>inflateInternal(inflater, R.layout.ranking_item_layout, null, false, component);
  }

  public static RankingItemLayoutBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated from ranking_item_layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RankingItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (RankingItemLayoutBinding)bind(component, view, R.layout.ranking_item_layout);
  }
}

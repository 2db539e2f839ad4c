/*
 * Gives typed access to the seventeen views of the ranking_list layout and holds two bindable
 * inputs, a RankingViewModel and a RankingBean. The setters for both inputs are abstract, so a
 * subclass decides how each value reaches the views. Each static inflate and bind method ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.ranking_list, and overloads without a
 * component use DataBindingUtil.getDefaultComponent(). Several field names match those of
 * RankingItemLayoutBinding, but here they refer to views inside ranking_list.
 */
package com.obvadex.ranking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.common.views.CircleImageView;
import com.obvadex.ranking.R;
import com.obvadex.ranking.bean.RankingBean;
import com.obvadex.ranking.viewModel.RankingViewModel;

/**
 * Abstract with a protected constructor, so instances come only from the static factory methods.
 */
public abstract class RankingListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView bg;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CircleImageView ivUserLogo;

  @NonNull
  public final LinearLayout rankingAnswerLayout;

  @NonNull
  public final AppCompatTextView rankingTodayAnswer;

  @NonNull
  public final AppCompatTextView rankingTodayAnswerHint;

  @NonNull
  public final AppCompatTextView rankingTotalNum;

  /**
   * A RecyclerView field exposed for callers to attach an adapter or layout manager; nothing in
   * this class configures it.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final AppCompatImageView spdtRakingNumImg;

  @NonNull
  public final AppCompatImageView spdtRankingRedImg;

  @NonNull
  public final AppCompatImageView spdtRankingYesterdayImage;

  @NonNull
  public final AppCompatImageView spdtRightImage;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final AppCompatTextView titleRigh;

  @NonNull
  public final AppCompatTextView userName;

  /**
   * Null until a subclass's setViewModel stores a value; getViewModel returns it as is.
   */
  @Bindable
  protected RankingViewModel mViewModel;

  /**
   * Kept separately from mViewModel, so the bean and the view model can be set in either order and
   * each is read back on its own.
   */
  @Bindable
  protected RankingBean mRankingBean;

  /**
   * The view arguments must come in exactly this order, because each one is assigned to the field
   * at the same position, from back to userName.
   */
  protected RankingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView back, AppCompatImageView bg, ConstraintLayout contentLayout,
      CircleImageView ivUserLogo, LinearLayout rankingAnswerLayout,
      AppCompatTextView rankingTodayAnswer, AppCompatTextView rankingTodayAnswerHint,
      AppCompatTextView rankingTotalNum, RecyclerView recycleView,
      AppCompatImageView spdtRakingNumImg, AppCompatImageView spdtRankingRedImg,
      AppCompatImageView spdtRankingYesterdayImage, AppCompatImageView spdtRightImage,
      AppCompatTextView title, RelativeLayout titleLayout, AppCompatTextView titleRigh,
      AppCompatTextView userName) {
    // Passes the component, root and observed-field count to ViewDataBinding before any view field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bg = bg;
    this.contentLayout = contentLayout;
    this.ivUserLogo = ivUserLogo;
    this.rankingAnswerLayout = rankingAnswerLayout;
    this.rankingTodayAnswer = rankingTodayAnswer;
    this.rankingTodayAnswerHint = rankingTodayAnswerHint;
    this.rankingTotalNum = rankingTotalNum;
    this.recycleView = recycleView;
    this.spdtRakingNumImg = spdtRakingNumImg;
    this.spdtRankingRedImg = spdtRankingRedImg;
    this.spdtRankingYesterdayImage = spdtRankingYesterdayImage;
    this.spdtRightImage = spdtRightImage;
    this.title = title;
    this.titleLayout = titleLayout;
    this.titleRigh = titleRigh;
    this.userName = userName;
  }

  /**
   * A subclass must store the view model in mViewModel, or getViewModel keeps returning the old
   * value.
   */
  public abstract void setViewModel(@Nullable RankingViewModel viewModel);

  @Nullable
  public RankingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same contract as setViewModel, but for mRankingBean and getRankingBean.
   */
  public abstract void setRankingBean(@Nullable RankingBean rankingBean);

  @Nullable
  public RankingBean getRankingBean() {
    return mRankingBean;
  }

  @NonNull
  public static RankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument inflate, but with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a root and attachToRoot true, the inflated layout is added to that root; with false,
    // the root only supplies layout parameters.
    return ViewDataBinding.<RankingListBinding>inflateInternal(inflater, R.layout.ranking_list, root, attachToRoot, component);
  }

  @NonNull
  public static RankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<RankingListBinding>inflateInternal(inflater, R.layout.ranking_list, null, false, component);
  }

  public static RankingListBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated from ranking_list, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RankingListBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the general bind is cast to RankingListBinding for the ranking_list layout id.
    return (RankingListBinding)bind(component, view, R.layout.ranking_list);
  }
}

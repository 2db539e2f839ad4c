/*
 * Declares the typed binding for the ranking_yesterday_dialog layout. It exposes a close image, a
 * content layout, a content text, a date text and a RecyclerView, and holds no bindable variables.
 * Callers therefore fill the date and the list directly through these fields. Each static inflate
 * or bind overload resolves to this layout id. Overloads without a component use DataBindingUtil's
 * default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.ranking.R;

public abstract class RankingYesterdayDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeImg;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatTextView contentTv;

  @NonNull
  public final AppCompatTextView rankingDate;

  /**
   * The list view in the dialog. Setting its adapter and layout manager is up to the caller, since
   * no binding logic here touches it.
   */
  @NonNull
  public final RecyclerView recycleView;

  /**
   * Receives views the subclass has already located and passes the observed-field count on to
   * ViewDataBinding.
   */
  protected RankingYesterdayDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView closeImg, LinearLayout contentLayout,
      AppCompatTextView contentTv, AppCompatTextView rankingDate, RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImg = closeImg;
    this.contentLayout = contentLayout;
    this.contentTv = contentTv;
    this.rankingDate = rankingDate;
    this.recycleView = recycleView;
  }

  @NonNull
  public static RankingYesterdayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RankingYesterdayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding. root and attachToRoot work as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<RankingYesterdayDialogBinding>inflateInternal(inflater, R.layout.ranking_yesterday_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static RankingYesterdayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RankingYesterdayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root view itself.
    return ViewDataBinding.<RankingYesterdayDialogBinding>inflateInternal(inflater, R.layout.ranking_yesterday_dialog, null, false, component);
  }

  public static RankingYesterdayDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RankingYesterdayDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from ranking_yesterday_dialog. The cast assumes the view came
    // from that layout.
    return (RankingYesterdayDialogBinding)bind(component, view, R.layout.ranking_yesterday_dialog);
  }
}

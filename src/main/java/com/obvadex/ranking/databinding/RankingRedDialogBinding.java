/*
 * Declares the typed binding for the ranking_red_dialog layout. It exposes three views by id and
 * holds a RankBean variable, and it supplies static inflate and bind entry points that all resolve
 * to that layout resource. Overloads without a component use DataBindingUtil's default component.
 * Storing the bean and refreshing the views is left to a subclass such as
 * RankingRedDialogBindingImpl.
 */
package com.obvadex.ranking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.ranking.R;
import com.obvadex.ranking.bean.RankBean;

public abstract class RankingRedDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatTextView contentTv;

  @NonNull
  public final AppCompatTextView knowImage;

  /**
   * Holds the current bean so that getRankBean can return it. Only the subclass setter writes it.
   */
  @Bindable
  protected RankBean mRankBean;

  protected RankingRedDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, AppCompatTextView contentTv, AppCompatTextView knowImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.contentTv = contentTv;
    this.knowImage = knowImage;
  }

  /**
   * Implementations must store the bean in mRankBean and schedule a rebind.
   */
  public abstract void setRankBean(@Nullable RankBean rankBean);

  @Nullable
  public RankBean getRankBean() {
    return mRankBean;
  }

  @NonNull
  public static RankingRedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RankingRedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding. root and attachToRoot work as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<RankingRedDialogBinding>inflateInternal(inflater, R.layout.ranking_red_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static RankingRedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RankingRedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root view itself,
    // for example as dialog content.
    return ViewDataBinding.<RankingRedDialogBinding>inflateInternal(inflater, R.layout.ranking_red_dialog, null, false, component);
  }

  public static RankingRedDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RankingRedDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from ranking_red_dialog. The cast assumes the view came from
    // that layout.
    return (RankingRedDialogBinding)bind(component, view, R.layout.ranking_red_dialog);
  }
}

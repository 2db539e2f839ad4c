package com.dn.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dn.sdk.R;

/**
 * Binding for activity_news_feed: no views by id, no variables.
 */
public abstract class ActivityNewsFeedBinding extends ViewDataBinding {
  protected ActivityNewsFeedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityNewsFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityNewsFeedBinding>inflateInternal(inflater, R.layout.activity_news_feed, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNewsFeedBinding bind(@NonNull View view) {
    return (ActivityNewsFeedBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_news_feed);
  }
}

package com.obvadex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.common.views.BaseTitleBar;
import com.obvadex.mine.R;

/**
 * Binding for the mine_activity_setting layout: its rows (cache, sign reminder, update) and no
 * variables.
 */
public abstract class MineActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlCheckUpdate;

  @NonNull
  public final RelativeLayout rlClearCache;

  @NonNull
  public final RelativeLayout rlSignRemind;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvCacheValue;

  @NonNull
  public final TextView tvSignSwitch;

  @NonNull
  public final TextView tvVersionName;

  protected MineActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlCheckUpdate, RelativeLayout rlClearCache, RelativeLayout rlSignRemind,
      BaseTitleBar titleBar, TextView tvCacheValue, TextView tvSignSwitch,
      TextView tvVersionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlCheckUpdate = rlCheckUpdate;
    this.rlClearCache = rlClearCache;
    this.rlSignRemind = rlSignRemind;
    this.titleBar = titleBar;
    this.tvCacheValue = tvCacheValue;
    this.tvSignSwitch = tvSignSwitch;
    this.tvVersionName = tvVersionName;
  }

  @NonNull
  public static MineActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineActivitySettingBinding>inflateInternal(inflater, R.layout.mine_activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static MineActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineActivitySettingBinding>inflateInternal(inflater, R.layout.mine_activity_setting, null, false, component);
  }

  public static MineActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (MineActivitySettingBinding)bind(component, view, R.layout.mine_activity_setting);
  }
}

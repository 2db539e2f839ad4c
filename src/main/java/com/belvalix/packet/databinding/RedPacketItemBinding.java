/*
 * A data-binding base class for the red_packet_item row layout. It exposes the row's image view
 * and one bindable RedPacketBean variable, whose setter is abstract and left to a subclass. The
 * static inflate and bind methods create an instance from the layout resource or from an existing
 * view of that layout. The deprecated overloads take an explicit binding component, and the others
 * pass the default one.
 */
package com.belvalix.packet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belvalix.packet.R;
import com.belvalix.packet.bean.RedPacketBean;

public abstract class RedPacketItemBinding extends ViewDataBinding {
  /**
   * Only the subclass setter writes this field. getRedPacketBean returns null until it has been
   * set.
   */
  @Bindable
  protected RedPacketBean mRedPacketBean;

  @NonNull
  public final ImageView wifiRedImageView;

  /**
   * The image view reference is supplied by the subclass from the views found in the inflated row.
   */
  protected RedPacketItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView wifiRedImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wifiRedImageView = wifiRedImageView;
  }

  public abstract void setRedPacketBean(@Nullable RedPacketBean redPacketBean);

  @Nullable
  public RedPacketBean getRedPacketBean() {
    return mRedPacketBean;
  }

  @NonNull
  public static RedPacketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Whether the row is attached to root depends on attachToRoot, and the row always uses the
    // default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RedPacketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RedPacketItemBinding>inflateInternal(inflater, R.layout.red_packet_item, root, attachToRoot, component);
  }

  @NonNull
  public static RedPacketItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RedPacketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflater can't apply any layout parameters from a container to the row's
    // root.
    return ViewDataBinding.<RedPacketItemBinding>inflateInternal(inflater, R.layout.red_packet_item, null, false, component);
  }

  public static RedPacketItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RedPacketItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast means the view passed in has to come from red_packet_item.
    return (RedPacketItemBinding)bind(component, view, R.layout.red_packet_item);
  }
}

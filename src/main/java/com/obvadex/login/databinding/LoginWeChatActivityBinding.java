/*
 * Declares the WeChat login screen binding: typed references to five views of the
 * login_we_chat_activity layout, plus two bindable inputs, an agreement flag and the screen's view
 * model. The setters are abstract. LoginWeChatActivityBindingImpl stores each value, marks it
 * dirty and requests a rebind, while the getters here just return the stored fields. The static
 * factories either inflate the layout or bind an existing view, with the short overloads supplying
 * the default binding component.
 */
package com.obvadex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.login.R;
import com.obvadex.login.viewmodel.LoginWeChatViewModel;

public abstract class LoginWeChatActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cicleLoginLogo;

  @NonNull
  public final TextView loginTvXie;

  @NonNull
  public final RelativeLayout rlWachatLogin;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final TextView tvLoginDesc;

  /**
   * The implementation treats null like false, which shows the unselected agreement icon.
   */
  @Bindable
  protected Boolean mIsOk;

  /**
   * While this is null, the implementation gives rlWachatLogin and selectImage no click listener.
   */
  @Bindable
  protected LoginWeChatViewModel mViewModel;

  /**
   * Called by the implementation with views taken from the mapped binding array. The five fields
   * are final, so they stay fixed for the binding's life.
   */
  protected LoginWeChatActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cicleLoginLogo, TextView loginTvXie, RelativeLayout rlWachatLogin,
      ImageView selectImage, TextView tvLoginDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cicleLoginLogo = cicleLoginLogo;
    this.loginTvXie = loginTvXie;
    this.rlWachatLogin = rlWachatLogin;
    this.selectImage = selectImage;
    this.tvLoginDesc = tvLoginDesc;
  }

  /**
   * In the implementation, storing the value also marks it dirty and schedules a rebind, so the
   * checkbox icon changes on the next bind pass, not at once.
   */
  public abstract void setIsOk(@Nullable Boolean isOk);

  @Nullable
  public Boolean getIsOk() {
    return mIsOk;
  }

  public abstract void setViewModel(@Nullable LoginWeChatViewModel viewModel);

  @Nullable
  public LoginWeChatViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LoginWeChatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginWeChatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library returns the concrete binding for this layout id. The explicit type argument only
    // fixes the generic return type.
    return ViewDataBinding.<LoginWeChatActivityBinding>inflateInternal(inflater, R.layout.login_we_chat_activity, root, attachToRoot, component);
  }

  @NonNull
  public static LoginWeChatActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginWeChatActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginWeChatActivityBinding>inflateInternal(inflater, R.layout.login_we_chat_activity, null, false, component);
  }

  /**
   * Meant for a view already inflated from login_we_chat_activity, because the cast in the
   * two-argument form relies on that.
   */
  public static LoginWeChatActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginWeChatActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoginWeChatActivityBinding)bind(component, view, R.layout.login_we_chat_activity);
  }
}

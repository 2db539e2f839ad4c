/*
 * Declares the typed view fields of the invite-withdraw dialog and a single bindable
 * CashStateBean, together with inflate and bind factories keyed to
 * R.layout.cash_dialog_withdraw_invite. The subclass implements setCashStateBean and derives the
 * texts and visibility from the bean. The one-argument overloads of inflate and bind fall back to
 * DataBindingUtil's default component.
 */
package com.obvadex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.cash.R;
import com.obvadex.cash.bean.CashStateBean;
import com.obvadex.common.views.StrokeTextView;

public abstract class CashDialogWithdrawInviteBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final RelativeLayout inviteFriendLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout rlContent;

  @NonNull
  public final RelativeLayout rlGoOn;

  /**
   * Both button labels use StrokeTextView, so the subclass casts those slots to that type and not
   * to a plain TextView.
   */
  @NonNull
  public final StrokeTextView tvBtnGonOn;

  @NonNull
  public final StrokeTextView tvBtnSure;

  @NonNull
  public final TextView tvGoOnActualObtain;

  @NonNull
  public final TextView tvInviteActualObtain;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWithdrawHint;

  /**
   * Holds the last bean passed to setCashStateBean; it is null until then, and the getter returns
   * it as is.
   */
  @Bindable
  protected CashStateBean mCashStateBean;

  protected CashDialogWithdrawInviteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout inviteFriendLayout, ImageView ivClose,
      LinearLayout rlContent, RelativeLayout rlGoOn, StrokeTextView tvBtnGonOn,
      StrokeTextView tvBtnSure, TextView tvGoOnActualObtain, TextView tvInviteActualObtain,
      TextView tvTitle, TextView tvWithdrawHint) {
    // Each view is assigned once and is final; the count goes unchanged to the parent.
    super(_bindingComponent, _root, _localFieldCount);
    this.inviteFriendLayout = inviteFriendLayout;
    this.ivClose = ivClose;
    this.rlContent = rlContent;
    this.rlGoOn = rlGoOn;
    this.tvBtnGonOn = tvBtnGonOn;
    this.tvBtnSure = tvBtnSure;
    this.tvGoOnActualObtain = tvGoOnActualObtain;
    this.tvInviteActualObtain = tvInviteActualObtain;
    this.tvTitle = tvTitle;
    this.tvWithdrawHint = tvWithdrawHint;
  }

  public abstract void setCashStateBean(@Nullable CashStateBean CashStateBean);

  @Nullable
  public CashStateBean getCashStateBean() {
    return mCashStateBean;
  }

  @NonNull
  public static CashDialogWithdrawInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so binding adapters configured in DataBindingUtil apply to this
    // dialog.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CashDialogWithdrawInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only takes its layout
    // params.
    return ViewDataBinding.<CashDialogWithdrawInviteBinding>inflateInternal(inflater, R.layout.cash_dialog_withdraw_invite, root, attachToRoot, component);
  }

  @NonNull
  public static CashDialogWithdrawInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CashDialogWithdrawInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view is left detached, which suits a dialog that sets its own content
    // view.
    return ViewDataBinding.<CashDialogWithdrawInviteBinding>inflateInternal(inflater, R.layout.cash_dialog_withdraw_invite, null, false, component);
  }

  public static CashDialogWithdrawInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CashDialogWithdrawInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to create for the view, and the result is
    // cast to this class.
    return (CashDialogWithdrawInviteBinding)bind(component, view, R.layout.cash_dialog_withdraw_invite);
  }
}

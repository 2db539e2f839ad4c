/*
 * Gives typed access to the two text views of the login_dialog_bind_wx_fail layout, and builds
 * that binding either by inflating the layout or by attaching to an already inflated view. Each
 * short factory forwards to a deprecated overload, passing the default binding component from
 * DataBindingUtil, and those overloads hand the layout id to the data binding library, which
 * creates the concrete binding.
 */
package com.obvadex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.login.R;

public abstract class LoginDialogBindWxFailBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvBtn;
    @NonNull
    public final TextView tvCopyWx;

    /**
     * Subclasses pass in the views already found in the inflated layout, so both final fields are
     * set once and never change for the binding's life.
     */
    protected LoginDialogBindWxFailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvBtn, TextView tvCopyWx) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBtn = tvBtn;
        this.tvCopyWx = tvCopyWx;
    }

    @NonNull
    public static LoginDialogBindWxFailBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoginDialogBindWxFailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.login_dialog_bind_wx_fail
            , root, attachToRoot, component);
    }

    @NonNull
    public static LoginDialogBindWxFailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoginDialogBindWxFailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent and attachToRoot false, the inflated root is not attached anywhere, and
        // the caller must add it to a view hierarchy itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.login_dialog_bind_wx_fail,
            null, false, component);
    }

    public static LoginDialogBindWxFailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginDialogBindWxFailBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only if the view was inflated from this same layout, since the library
        // picks the binding class by the layout id.
        return (LoginDialogBindWxFailBinding)bind(component, view, R.layout.login_dialog_bind_wx_fail);
    }
}

/*
 * Base activity for the screens: it owns a presenter and a view that subclasses create, a reusable
 * loading dialog and at most one tracked dialog fragment. Screen size adaptation uses
 * AndroidAutoSize through CustomAdapt. Each instance is pushed onto ActivityStack in onCreate and
 * removed in onDestroy.
 */
package com.lansalix.ad.replacelib.support;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.lansalix.ad.R;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * V is both the type the subclass creates and a view interface the activity itself implements
 * through BaseView2.
 */
public abstract class BaseMvpActivity<V extends BaseView2, P extends BasePresenter<V>> extends AppCompatActivity implements BaseView2, CustomAdapt {
    
    public P presenter;
    
    public V view;
    
    /**
     * Scales the layout by screen width against a design width of 360dp, so a 1080px-wide screen
     * maps 360dp to 1080px.
     */
    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
    
    @Override
    public float getSizeInDp() {
        return 360;
    }
    
    @Override
    public void onResume() {
        super.onResume();
    }
    
    public DialogFragment dialogFragment;
    
    public LoadingDialog loadingDialog;
    
    
    /**
     * Hides any running spinner first so an error toast never shows with the loading dialog still
     * open.
     */
    @Override
    public void showError(String msg) {
        dismissLoading();
        VoiceUtils.showToast(msg);
    }
    
    /**
     * Only hides the dialog and keeps the instance for the next showLoading. Exceptions, for
     * example when the window is already gone, are printed and swallowed.
     */
    public void dismissLoading() {
        if (loadingDialog != null) {
            try {
                if (loadingDialog.dialog != null) loadingDialog.dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Does nothing once the activity is finishing. The dialog is built on first use with the
     * loading string and reused afterwards.
     */
    public void showLoading() {
        if (isFinishing()) return;
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, getResources().getString(R.string.loading));
        }
        if (loadingDialog.dialog != null) loadingDialog.dialog.show();
    }
    
    /**
     * Dismisses the current tracked fragment before showing the new one, tagged with its simple
     * class name. The field is updated only after show succeeds; on an exception the error is only
     * logged.
     */
    public void showDialogFragment(DialogFragment d) {
        try {
            if (dialogFragment != null) dialogFragment.dismissAllowingStateLoss();
            d.show(getSupportFragmentManager().beginTransaction(), d.getClass().getSimpleName());
            dialogFragment = d;
        } catch (Exception e) {
            e.printStackTrace();
            VoiceUtils.logDebug("showDialog error = " + e.getMessage());
        }
    }
    
    @Override
    public void onPause() {
        super.onPause();
    }
    
    /**
     * setContentView must run before the notch handling, which looks up the content view.
     * Presenter and view are created only when not already set, and a null from either factory
     * throws.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        if (NotchHelper.hasNotch(this)) {
            View view = findViewById(android.R.id.content);
            new NotchHelper(view);
        }
        ActivityStack.activities.push(this);
        if (presenter == null) {
            presenter = createPresenter();
        }
        if (view == null) {
            view = createView();
        }
        if (presenter == null) {
            throw new NullPointerException("Presenter 不能为空");
        }
        if (view == null) {
            throw new NullPointerException("View 不能为空");
        }
    }
    
    /**
     * The loading dialog is hidden before super.onDestroy so its window is not left attached to a
     * destroyed activity.
     */
    @Override
    public void onDestroy() {
        dismissLoading();
        super.onDestroy();
        ActivityStack.remove(this);
    }
    
    public abstract P createPresenter();
    
    public abstract V createView();
    
    public abstract int getLayoutId();
    
}

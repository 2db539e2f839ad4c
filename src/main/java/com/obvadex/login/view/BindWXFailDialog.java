/*
 * Dialog shown when account binding fails. It has one button that copies a fixed account string to
 * the clipboard and another that closes the dialog. showDialog adds it through the activity's
 * fragment manager, the layout uses data binding, and initView wires both buttons.
 */
package com.obvadex.login.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.base.utils.ToastUtil;
import com.obvadex.login.R;
import com.obvadex.login.databinding.LoginDialogBindWxFailBinding;

public class BindWXFailDialog extends AbstractFragmentDialog<LoginDialogBindWxFailBinding> {

    private final String WX;

    public BindWXFailDialog() {
        WX = "1234567890";
    }

    /**
     * 显示dialog
     *
     */
    public static void showDialog(FragmentActivity activity) {
        // Returning early for a null or finishing activity avoids adding a fragment to a screen
        // that is going away.
        if(activity == null || activity.isFinishing()) {
            return;
        }
        BindWXFailDialog dialog = new BindWXFailDialog();
        // commitAllowingStateLoss lets the add go through even after the activity's state has been
        // saved. The cost is that the dialog may not come back if that state is restored.
        activity.getSupportFragmentManager().beginTransaction().add(dialog, "wxFailDialog").commitAllowingStateLoss();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.login_dialog_bind_wx_fail;
    }

    @Override
    protected void initView() {
        final String wx = "1234567890";
        dataBinding.tvCopyWx.setOnClickListener(v -> copyContentToClipboard(getContext(),wx));
        dataBinding.tvBtn.setOnClickListener(v->disMissDialog());
    }

    @Override
    protected boolean isUseDataBinding() {
        return true;
    }

    //复制内容到剪贴板
    public void copyContentToClipboard(Context context, String content) {
        // For null content it returns silently, so nothing is copied and no toast is shown.
        if (content == null) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", content);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        ToastUtil.show(context, "复制成功");
    }
}

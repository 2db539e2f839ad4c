/*
 * Holds one PopupWindow built around the coupon_toast layout with outside touches enabled. Its
 * width is the screen width minus 200 pixels and its height wraps the content. The window and its
 * view are created once in the constructor and reused on every show.
 */
package com.obvadex.coupon.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.obvadex.common.utils.DensityUtils;
import com.obvadex.coupon.R;

public class PopupWindowToast {
    private Context mContext;
    private PopupWindow popupWindow;

    public PopupWindowToast(Context context) {
        mContext = context;
        popupWindow = new PopupWindow();
        popupWindow.setOutsideTouchable(true);
        // The 200 is subtracted in raw pixels, not dp, so the side margin looks different across
        // screen densities.
        popupWindow.setWidth(DensityUtils.getScreenWidth() - 200);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(getLayoutView());
    }

    private View getLayoutView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.coupon_toast, null);
        // The inflated view gets the same width as the window because inflating with a null parent
        // leaves it without layout params.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(DensityUtils.getScreenWidth() - 200, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        return view;
    }

    public void showViewTop(View v) {
        // v only supplies the window to attach to; the popup is always centered with no offset.
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

}

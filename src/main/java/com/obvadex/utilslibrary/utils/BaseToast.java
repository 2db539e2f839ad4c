package com.obvadex.utilslibrary.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * A long toast built in steps: makeToast(context).setToastLongText(text).showToast().
 */
public class BaseToast {
    private final Context context;
    private String text;

    private BaseToast(Context context) {
        this.context = context.getApplicationContext();
    }

    public static BaseToast makeToast(Context context) {
        return new BaseToast(context);
    }

    public BaseToast setToastLongText(String text) {
        this.text = text;
        return this;
    }

    public void showToast() {
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(context, text, Toast.LENGTH_LONG).show();
        }
    }
}

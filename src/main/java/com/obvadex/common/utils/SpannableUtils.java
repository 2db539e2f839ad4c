package com.obvadex.common.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Colours the first occurrence of part in a TextView's text.
 */
public class SpannableUtils {
    public static void setPositionParamColor(TextView textView, String part, int color) {
        if (textView == null || TextUtils.isEmpty(part)) {
            return;
        }
        String text = textView.getText().toString();
        int start = text.indexOf(part);
        if (start < 0) {
            return;
        }
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(color), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }
}

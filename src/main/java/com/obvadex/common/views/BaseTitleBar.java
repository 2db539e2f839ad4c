package com.obvadex.common.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A page's title bar: a back arrow on the left (closes the page) and the title in the middle.
 */
public class BaseTitleBar extends RelativeLayout {
    private final ImageView backView;
    private final TextView titleView;

    public BaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        backView = new ImageView(context);
        backView.setScaleType(ImageView.ScaleType.CENTER);
        LayoutParams back = new LayoutParams(size, size);
        back.addRule(CENTER_VERTICAL);
        addView(backView, back);
        backView.setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams title = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        title.addRule(CENTER_IN_PARENT);
        addView(titleView, title);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleTextColor(String color) {
        titleView.setTextColor(Color.parseColor(color));
    }

    public void setTitleBarBackgroundColor(String color) {
        setBackgroundColor(Color.parseColor(color));
    }

    public void setBackImageView(int resId) {
        backView.setImageResource(resId);
    }

    public View getBackGroundView() {
        return this;
    }

    public TextView getTitleView() {
        return titleView;
    }
}

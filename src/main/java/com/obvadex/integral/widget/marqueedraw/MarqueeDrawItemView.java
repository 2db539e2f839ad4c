/*
 * Shows one item of a marquee draw. The constructor inflates the item layout and keeps its
 * overlay, background text and description views. setDrawContent fills in the description, then
 * picks a background drawable and a bottom spacing by type. setFocus shows or hides the overlay.
 * setDrawContent uses tv_bg and tv_desc without null checks, so the inflated layout must contain
 * both.
 */
package com.obvadex.integral.widget.marqueedraw;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obvadex.common.utils.DensityUtils;
import com.obvadex.integral.R;

public class MarqueeDrawItemView extends FrameLayout implements MarqueeItemListener {

    private TextView tvDesc;
    private TextView tvBg;
    private ImageView overlay;

    public MarqueeDrawItemView(Context context) {
        this(context, null);
    }

    public MarqueeDrawItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeDrawItemView(
            Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.integral_view_marquee_draw_item, this);
        overlay = findViewById(R.id.overlay);
        tvBg = findViewById(R.id.tv_bg);
        tvDesc = findViewById(R.id.tv_desc);
    }

    @Override
    public void setFocus(boolean flag) {
        // Focus hides the overlay and losing focus shows it. INVISIBLE keeps the overlay's space,
        // so the item does not reflow, and the null check covers a layout without an overlay view.
        if (overlay != null) {
            overlay.setVisibility(flag ? INVISIBLE : VISIBLE);
        }
    }

    public void setDrawContent(int type, String desc) {
        tvDesc.setText(desc);
        // Type 1 gets the gold drawable and a bottom margin of -3dp, which pulls the background
        // slightly over the description. Every other type, including 0 and negative values, gets
        // the coupon drawable and 9dp.
        tvBg.setBackgroundResource(type == 1 ? R.drawable.integral_icon_gold2 : R.drawable.integral_icon_coupon3);
        setBgLayoutParams(tvBg, type == 1 ? -3 : 9);
    }

    /**
     * Builds new params on every call, replacing those from the layout XML. The CENTER_HORIZONTAL
     * and ABOVE tv_desc rules only work when tv_bg sits in a RelativeLayout, and
     * DensityUtils.dip2px converts the margin from dp.
     */
    private void setBgLayoutParams(TextView textView, int marginBottom) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ABOVE, R.id.tv_desc);
        layoutParams.bottomMargin = DensityUtils.dip2px(marginBottom);

        textView.setLayoutParams(layoutParams);
    }
}

/*
 * Draws up to three 30dp logo images side by side in a RelativeLayout, loading each through Glide.
 * The spacing depends on the count: short lists are spread apart and longer lists overlap in a
 * stacked, folded look.
 */
package com.obvadex.coupon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvadex.base.utils.glide.GlideUtils;
import com.obvadex.common.utils.DensityUtils;

import java.util.List;

/**
 * 卡券中心logo折叠样式
 *
 **/
public class FoldIconView extends RelativeLayout {

    public FoldIconView(Context context) {
        this(context, null);
    }

    public FoldIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FoldIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(List<String> dataList) {
        // A null list leaves the current logos in place. An empty list clears them, because
        // removeAllViews runs before the loops.
        if (dataList == null) {
            return;
        }
        removeAllViews();
        // With one or two logos the offsets are 0 and 35dp, so the 30dp icons keep a 5dp gap. With
        // three or more, only the first three show, at 0, 10 and 20dp, each overlapping the
        // previous one by 20dp.
        if (dataList.size() < 3) {
            for (int i = 0; i < dataList.size(); i++) {
                addLogoView(dataList.get(i), i * 35);
            }
        } else {
            for (int i = 0; i < 3; i++) {
                addLogoView(dataList.get(i), i * 10);
            }
        }
    }

    private void addLogoView(String imageUrl, int leftMargin) {
        ImageView imageView = new ImageView(getContext());
        LayoutParams layoutParams = new LayoutParams(DensityUtils.dip2px(30), DensityUtils.dip2px(30));
        // The margin is given in dp and converted to pixels here, the same as the 30dp size.
        layoutParams.leftMargin = DensityUtils.dip2px(leftMargin);
        imageView.setLayoutParams(layoutParams);
        GlideUtils.loadImageView(getContext(), imageUrl, imageView);
        this.addView(imageView);
    }

}

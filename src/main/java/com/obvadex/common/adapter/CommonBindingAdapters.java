package com.obvadex.common.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;

/**
 * The binding adapters the modules' layouts use.
 */
public class CommonBindingAdapters {

    @BindingAdapter("onClick")
    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /**
     * A URL (or any model Glide loads) or a drawable, shown in a circle.
     */
    @BindingAdapter("loadHeadImage")
    public static void loadHeadImage(ImageView imageView, Object image) {
        if (image instanceof Drawable) {
            imageView.setImageDrawable((Drawable) image);
        } else {
            Glide.with(imageView.getContext()).load(image).circleCrop().into(imageView);
        }
    }

    @BindingAdapter("loadOrdinaryImage")
    public static void loadOrdinaryImage(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    @BindingAdapter("imageViewResource")
    public static void setImageViewResource(ImageView imageView, int resId) {
        if (resId != 0) {
            imageView.setImageResource(resId);
        }
    }
}

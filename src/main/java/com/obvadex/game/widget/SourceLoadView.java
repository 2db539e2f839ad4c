/*
 * Shows a simulated loading bar. The constructor inflates the layout and at once starts a
 * six-second animator from 0 to 100. Its update listener moves the bar smoothly at first, then in
 * random jumps, then on every frame near the end. At 99 it reports completion once and hides the
 * view. Because the animation starts in the constructor, the listener must be set before the
 * animator reaches 99, or it will not be told.
 */
package com.obvadex.game.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obvadex.game.R;

import java.util.Random;

public class SourceLoadView extends LinearLayout {
    private final ProgressBar mProgressBar;
    private final TextView tvProgress;
    /**
     * Progress value most recently drawn; jumps are measured from it.
     */
    private int lastValue;
    /**
     * Minimum gap the animated value must exceed past lastValue before the bar is redrawn.
     */
    private int intervalValue;
    private LoadingProgressListener progressListener;
    /**
     * Ensures complete() fires only once, although frames at 99 and 100 both pass the threshold.
     */
    private boolean isCallBack = false;

    public SourceLoadView(Context context) {
        this(context, null);
    }

    public SourceLoadView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SourceLoadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.game_layout_loading, this);
        mProgressBar = findViewById(R.id.progress_bar);
        tvProgress = findViewById(R.id.tv_progress);
        loadSource();
    }

    /**
     * description: 加载
     */
    @SuppressLint("SetTextI18n")
    private void loadSource() {
        // initLoadVal is 15 to 34 and lastLoadVal is 75 to 89. Below the first, every frame is
        // drawn; above the second, every frame is drawn again. Between them the bar moves in
        // jumps.
        int initLoadVal = new Random().nextInt(20) + 15;
        int lastLoadVal = new Random().nextInt(15) + 75;
        final ValueAnimator valueAnimator = ObjectAnimator.ofInt(0, 100);
        valueAnimator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            if (value < initLoadVal) {
                // Keeping both at zero means any value from 1 upward satisfies the redraw test, so
                // the early phase looks smooth.
                lastValue = 0;
                intervalValue = 0;
            }
            // For example, with lastValue 40 and intervalValue 8, the bar holds at 40 until the
            // value reaches 49. Past lastLoadVal the second condition redraws every frame.
            if (value - lastValue > intervalValue || value > lastLoadVal) {
                lastValue = value;
                if (value < lastLoadVal) {
                    // A new step of 1 to 15 is drawn only before lastLoadVal; after that the step
                    // no longer matters.
                    intervalValue = new Random().nextInt(15) + 1;
                }
                mProgressBar.setProgress(value);
                tvProgress.setText(value + "%");
            }
            // Treats 99 as done, so the final frames always show "100%" even if the animator skips
            // exact values.
            if (value >= 99) {
                if (!isCallBack) {
                    if (progressListener != null) {
                        progressListener.complete();
                    }
                    isCallBack = true;
                }
                mProgressBar.setProgress(100);
                tvProgress.setText("100%");
                // Hides itself; callers learn of this only through the listener.
                setVisibility(View.GONE);
            }
        });
        valueAnimator.setDuration(6000);
        valueAnimator.start();
    }

    public void setProgressListener(LoadingProgressListener progressListener) {
        this.progressListener = progressListener;
    }


    public interface LoadingProgressListener {
        /**
         * 加载完成
         */
        void complete();
    }
}

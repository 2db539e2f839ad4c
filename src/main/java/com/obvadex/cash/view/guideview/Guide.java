package com.obvadex.cash.view.guideview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A guide on the page: shown over the activity's window by {@link #show(Activity)}, gone again by
 * {@link #dismiss()}; the builder's listener hears both.
 */
public class Guide {
    private final GuideBuilder config;
    private boolean shouldCheckLocInWindow = true;
    private MaskView maskView;

    Guide(GuideBuilder config) {
        this.config = config;
    }

    /** Locate the target within the window (true) or on the screen (false). */
    public void setShouldCheckLocInWindow(boolean shouldCheckLocInWindow) {
        this.shouldCheckLocInWindow = shouldCheckLocInWindow;
    }

    public void show(Activity activity) {
        if (maskView != null) {
            return;
        }
        maskView = new MaskView(activity);
        for (Component c : config.components) {
            View view = c.getView(activity.getLayoutInflater());
            view.setTag(c);
            maskView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(maskView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (config.listener != null) {
            config.listener.onShown();
        }
    }

    public void dismiss() {
        if (maskView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) maskView.getParent();
        if (parent != null) {
            parent.removeView(maskView);
        }
        maskView = null;
        if (config.listener != null) {
            config.listener.onDismiss();
        }
    }

    private class MaskView extends FrameLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final RectF target = new RectF();
        private final float density;

        MaskView(Context context) {
            super(context);
            setWillNotDraw(false);
            density = context.getResources().getDisplayMetrics().density;
            paint.setColor(Color.argb(config.alpha, 0, 0, 0));
        }

        /** The target's bounds in this view, widened by the padding. */
        private RectF target() {
            int[] mine = new int[2];
            int[] its = new int[2];
            View t = config.targetView;
            if (shouldCheckLocInWindow) {
                getLocationInWindow(mine);
                t.getLocationInWindow(its);
            } else {
                getLocationOnScreen(mine);
                t.getLocationOnScreen(its);
            }
            float pad = config.padding * density;
            target.set(its[0] - mine[0] - pad, its[1] - mine[1] - pad,
                    its[0] - mine[0] + t.getWidth() + pad, its[1] - mine[1] + t.getHeight() + pad);
            return target;
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            RectF r = target();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Component c = (Component) child.getTag();
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                float x;
                float y;
                switch (c.getAnchor()) {
                    case Component.ANCHOR_LEFT:
                        x = r.left - w;
                        y = fit(c.getFitPosition(), r.top, r.bottom, h);
                        break;
                    case Component.ANCHOR_RIGHT:
                        x = r.right;
                        y = fit(c.getFitPosition(), r.top, r.bottom, h);
                        break;
                    case Component.ANCHOR_TOP:
                        x = fit(c.getFitPosition(), r.left, r.right, w);
                        y = r.top - h;
                        break;
                    case Component.ANCHOR_BOTTOM:
                        x = fit(c.getFitPosition(), r.left, r.right, w);
                        y = r.bottom;
                        break;
                    default:
                        x = r.centerX() - w / 2f;
                        y = r.centerY() - h / 2f;
                        break;
                }
                int l = Math.round(x + c.getXOffset() * density);
                int t = Math.round(y + c.getYOffset() * density);
                child.layout(l, t, l + w, t + h);
            }
        }

        private float fit(int position, float start, float end, int size) {
            if (position == Component.FIT_START) {
                return start;
            }
            if (position == Component.FIT_END) {
                return end - size;
            }
            return (start + end - size) / 2f;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (!config.overlayTarget) {
                float corner = config.corner * density;
                path.addRoundRect(target(), corner, corner, Path.Direction.CW);
            }
            canvas.drawPath(path, paint);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            boolean onTarget = target().contains(event.getX(), event.getY());
            if (!onTarget && config.outsideTouchable && !config.autoDismiss) {
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_UP && (config.autoDismiss || onTarget)) {
                dismiss();
            }
            return true;
        }
    }
}

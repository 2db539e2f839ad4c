/*
 * A RecyclerView that only intercepts a touch gesture once the tracked pointer has moved past the
 * touch slop along an axis the layout manager can scroll. Movement along the other axis is left to
 * child views. On each pointer down it records the pointer id and rounded start point in shared
 * fields, and ACTION_MOVE measures against them. setScrollingTouchSlop keeps the local slop in
 * step with the one the superclass uses.
 */
package com.obvadex.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewConfigurationCompat;
import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView {
    private int mInitialTouchX;
    private int mInitialTouchY;
    /**
     * Holds INVALID_POINTER until the first ACTION_DOWN. Pointer ids are non-negative, so a move
     * seen before then finds no index and is not intercepted.
     */
    private int mScrollPointerId = INVALID_POINTER;
    private static final int INVALID_POINTER = -1;

    /**
     * The minimum distance in pixels a pointer must travel before the user is
     * considered to be dragging.
     */
    private  int mTouchSlop;

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Starts with the default slop, matching TOUCH_SLOP_DEFAULT, so the move check works
        // before any setScrollingTouchSlop call.
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        mTouchSlop = vc.getScaledTouchSlop();
    }

    public CustomRecyclerView(Context context) {
        // Both shorter constructors delegate here, so mTouchSlop is set however the view is
        // created.
        this(context, null);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        super.setScrollingTouchSlop(slopConstant);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                mTouchSlop = vc.getScaledTouchSlop();
                break;
            case TOUCH_SLOP_PAGING:
                mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc);
                break;
            // Any other constant leaves mTouchSlop at its previous value.
            default:
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        final int action = MotionEventCompat.getActionMasked(e);
        final int pulledIndex = MotionEventCompat.getActionIndex(e);
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                mScrollPointerId = MotionEventCompat.getPointerId(e, 0);
                // Adding 0.5f before the int cast rounds non-negative coordinates to the nearest
                // pixel. For example, 10.6 becomes 11.
                mInitialTouchX = (int) (e.getX() + 0.5f);
                mInitialTouchY = (int) (e.getY() + 0.5f);
            }
            return super.onInterceptTouchEvent(e);

            case MotionEventCompat.ACTION_POINTER_DOWN: {
                // A new finger takes over tracking, and its position becomes the new origin for
                // the slop check.
                mScrollPointerId = MotionEventCompat.getPointerId(e, pulledIndex);
                mInitialTouchX = (int) (MotionEventCompat.getX(e, pulledIndex) + 0.5f);
                mInitialTouchY = (int) (MotionEventCompat.getY(e, pulledIndex) + 0.5f);
            }
            return super.onInterceptTouchEvent(e);

            case MotionEvent.ACTION_MOVE: {
                final int index = MotionEventCompat.findPointerIndex(e, mScrollPointerId);
                // The tracked pointer is absent from this event, so the gesture is left to the
                // children.
                if (index < 0) {
                    return false;
                }
                final int x = (int) (MotionEventCompat.getX(e, index) + 0.5f);
                final int y = (int) (MotionEventCompat.getY(e, index) + 0.5f);
                if (getScrollState() != SCROLL_STATE_DRAGGING) {
                    final int dx = x - mInitialTouchX;
                    final int dy = y - mInitialTouchY;
                    final boolean canScrollHorizontal = getLayoutManager().canScrollHorizontally();
                    final boolean canScrollVertical = getLayoutManager().canScrollVertically();
                    boolean startScroll = false;
                    // An axis starts a scroll only if its delta exceeds the slop and is at least
                    // the other delta, unless both axes scroll. For example, with a vertical-only
                    // list, slop 8, dx 20 and dy 10, the check fails because 10 < 20. The
                    // horizontal swipe then stays with the child.
                    if (canScrollHorizontal && Math.abs(dx) > mTouchSlop && (Math.abs(dx) >= Math.abs(dy) || canScrollVertical)) {
                        startScroll = true;
                    }
                    if (canScrollVertical && Math.abs(dy) > mTouchSlop && (Math.abs(dy) >= Math.abs(dx) || canScrollHorizontal)) {
                        startScroll = true;
                    }
                    return startScroll && super.onInterceptTouchEvent(e);
                }
                // Once already dragging, the superclass decides as usual.
                break;
            }
        }
        return super.onInterceptTouchEvent(e);
    }
}

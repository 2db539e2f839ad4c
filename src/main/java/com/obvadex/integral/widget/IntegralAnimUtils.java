/*
 * Builds and starts a full turn (0 to 360 degrees) about a view's own center, at linear speed,
 * keeping the end state after it stops. Both overloads share this setup: one repeats a given
 * number of extra times, the other repeats without end until the view's animation is cleared or
 * replaced.
 */
package com.obvadex.integral.widget;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

public class IntegralAnimUtils {

    /**
     * 旋转动画
     */
    public static void rotateView(View target, long duration, int animNum, Animation.AnimationListener animationListener) {
        Animation circle = new RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        circle.setDuration(duration);
        circle.setFillAfter(true);
        circle.setInterpolator(new LinearInterpolator());
        circle.setRepeatMode(Animation.RESTART);
        // setRepeatCount counts repeats after the first run, so animNum 2 gives three turns, each
        // lasting duration ms.
        circle.setRepeatCount(animNum);
        circle.setAnimationListener(animationListener);
        target.startAnimation(circle);
    }

    /**
     * 旋转动画（无限循环）
     */
    public static void rotateView(View target, long duration, Animation.AnimationListener animationListener) {
        Animation circle = new RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        circle.setDuration(duration);
        circle.setFillAfter(true);
        circle.setInterpolator(new LinearInterpolator());
        circle.setRepeatMode(Animation.RESTART);
        circle.setRepeatCount(Animation.INFINITE);
        circle.setAnimationListener(animationListener);
        target.startAnimation(circle);
    }
}

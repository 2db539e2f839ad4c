/*
 * Static helpers that run view animations for the game screen. Two methods spin a view in place
 * with the older Animation API. The rest slide views in or out with ObjectAnimator sets that
 * change alpha and translationX together. Slide distances come from the views' current width, so
 * the views must already be laid out. A width of 0 leaves only the alpha change.
 */
package com.obvadex.game.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * 自定义动画
 */
public class DouPainterAnimUtils {


    /**
     * Spins the view once around its centre per cycle. The total number of turns is repeatCount +
     * 1; for example, a duration of 1000 with repeatCount 2 gives three turns over 3000 ms.
     */
    public static void rotateView(View view, long duration, int repeatCount, Animation.AnimationListener animationListener) {
        Animation rotate = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(duration);
        // fillAfter keeps the final frame applied after the animation ends. A full 360° turn looks
        // the same as the start.
        rotate.setFillAfter(true);
        rotate.setInterpolator(new LinearInterpolator());//匀速
        rotate.setRepeatMode(Animation.RESTART);
        rotate.setRepeatCount(repeatCount);
        rotate.setAnimationListener(animationListener);
        view.startAnimation(rotate);
    }

    /**
     * Same spin, but it repeats forever, so the listener's end callback is not reached unless the
     * view's animation is cancelled or cleared.
     */
    public static void rotateView(View view, long duration, Animation.AnimationListener animationListener) {
        Animation rotate = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(duration);
        rotate.setFillAfter(true);
        rotate.setInterpolator(new LinearInterpolator());//匀速
        rotate.setRepeatMode(Animation.RESTART);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setAnimationListener(animationListener);
        view.startAnimation(rotate);
    }

    /**
     * 云飘动动画
     */
    public static void cloudFadeIn(View cloud1, View cloud2, View cloud3, Animator.AnimatorListener animatorListener) {

        // Visibility is set first so that views hidden before the call appear as they slide in.
        cloud1.setVisibility(View.VISIBLE);
        cloud2.setVisibility(View.VISIBLE);
        cloud3.setVisibility(View.VISIBLE);

        AnimatorSet animatorSet = new AnimatorSet();
        // The set's duration overrides each child's duration, so all six animators run for 1500
        // ms.
        animatorSet.setDuration(1500);

        ObjectAnimator alpha1 = ObjectAnimator.ofFloat(cloud1, "alpha", 0.5f, 1);
        int cloud1W = cloud1.getWidth();
        // The first cloud starts one width to the left and the other two one width to the right.
        // For example, a width of 300 starts cloud1 at −300 and ends it at 0.
        ObjectAnimator insertX1 = ObjectAnimator.ofFloat(cloud1, "translationX", -cloud1W, 0);

        ObjectAnimator alpha2 = ObjectAnimator.ofFloat(cloud2, "alpha", 0.5f, 1);
        int cloud2W = cloud2.getWidth();
        ObjectAnimator insertX2 = ObjectAnimator.ofFloat(cloud2, "translationX", cloud2W, 0);

        ObjectAnimator alpha3 = ObjectAnimator.ofFloat(cloud3, "alpha", 0.5f, 1);
        int cloud3W = cloud3.getWidth();
        ObjectAnimator insertX3 = ObjectAnimator.ofFloat(cloud3, "translationX", cloud3W, 0);

        animatorSet.playTogether(alpha1, insertX1, alpha2, insertX2, alpha3, insertX3);
        animatorSet.addListener(animatorListener);
        animatorSet.start();
    }

    /**
     * 云飘走动画
     */
    public static void cloudFadeOut(View cloud1, View cloud2, View cloud3, Animator.AnimatorListener animatorListener) {

        // The clouds are forced visible so the fade can be seen. They end at alpha 0 but stay
        // VISIBLE, so hiding them is left to the listener.
        cloud1.setVisibility(View.VISIBLE);
        cloud2.setVisibility(View.VISIBLE);
        cloud3.setVisibility(View.VISIBLE);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(1500);

        ObjectAnimator alpha1 = ObjectAnimator.ofFloat(cloud1, "alpha", 1f, 0);
        int cloud1W = cloud1.getWidth();
        // The slide directions mirror cloudFadeIn: cloud1 leaves to the left, and the others leave
        // to the right.
        ObjectAnimator insertX1 = ObjectAnimator.ofFloat(cloud1, "translationX", 0, -cloud1W);

        ObjectAnimator alpha2 = ObjectAnimator.ofFloat(cloud2, "alpha", 1f, 0);
        int cloud2W = cloud2.getWidth();
        ObjectAnimator insertX2 = ObjectAnimator.ofFloat(cloud2, "translationX", 0, cloud2W);

        ObjectAnimator alpha3 = ObjectAnimator.ofFloat(cloud3, "alpha", 1f, 0);
        int cloud3W = cloud3.getWidth();
        ObjectAnimator insertX3 = ObjectAnimator.ofFloat(cloud3, "translationX", 0, cloud3W);

        animatorSet.playTogether(alpha1, insertX1, alpha2, insertX2, alpha3, insertX3);
        animatorSet.addListener(animatorListener);
        animatorSet.start();
    }

    public static void fadeInLeft(View target) {
        target.setVisibility(View.VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(2200);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, "alpha", 0.5f, 1);
        int targetW = target.getWidth();
        // The view moves in from a full width to its left while alpha rises from 0.5 to 1 over
        // 2200 ms.
        ObjectAnimator left = ObjectAnimator.ofFloat(target, "translationX", -targetW, 0);
        animatorSet.playTogether(alpha, left);
        animatorSet.start();
    }

    public static void fadeInRight(View target) {
        target.setVisibility(View.VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(2200);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, "alpha", 0.5f, 1);
        int targetW = target.getWidth();
        // The mirror of fadeInLeft: the view starts a full width to the right.
        ObjectAnimator right = ObjectAnimator.ofFloat(target, "translationX", targetW, 0);
        animatorSet.playTogether(alpha, right);
        animatorSet.start();
    }

    public static void fadeOutLeft(View target) {
        target.setVisibility(View.VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(2200);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, "alpha", 1f, 0);
        int targetW = target.getWidth();
        // The view moves only a quarter of its width while fading to 0. Unary minus applies before
        // the integer division, so a width of 301 gives (−301)/4 = −75.
        ObjectAnimator left = ObjectAnimator.ofFloat(target, "translationX", 0, -targetW / 4);
        animatorSet.playTogether(alpha, left);
        animatorSet.start();
    }

    public static void fadeOutRight(View target) {
        target.setVisibility(View.VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(2200);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, "alpha", 1f, 0);
        int targetW = target.getWidth();
        // A quarter width to the right with integer division, so a width of 301 gives 75. The view
        // stays VISIBLE at alpha 0.
        ObjectAnimator right = ObjectAnimator.ofFloat(target, "translationX", 0, targetW / 4);
        animatorSet.playTogether(alpha, right);
        animatorSet.start();
    }
}

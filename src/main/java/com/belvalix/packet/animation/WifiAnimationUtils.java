/*
 * Static helpers animate a single view. Two of them use ObjectAnimator with keyframes, which
 * changes the view's real scale and rotation properties. The others use the older view Animation
 * classes, which only change how the view is drawn. The shake helpers return the view to scale 1
 * and rotation 0 at the end. The rotate helpers spin the view about its own center, either forever
 * or for a set number of repeats.
 */
package com.belvalix.packet.animation;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

public class WifiAnimationUtils {
    /**
     * Scales the view down and up while shaking it left and right.
     *
     * @param v      view
     * @param scaleS smaller scale
     * @param scaleL larger scale
     * @param ang    shake angle
     */
    public static void startShakeByPropertyAnim(View v, float scaleS, float scaleL, float ang, long durationMillis) {
        if (v == null) {
            return;
        }
        // The keyframe fractions are fractions of durationMillis. For a duration of 1000, the view
        // shrinks to scaleS by 250 ms, grows to scaleL by 500 ms, holds scaleL until 750 ms and is
        // back at 1.0 at 1000 ms. X and Y use identical frames, so the aspect ratio is kept.
        PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, 1.0f),
                Keyframe.ofFloat(0.25f, scaleS),
                Keyframe.ofFloat(0.5f, scaleL),
                Keyframe.ofFloat(0.75f, scaleL),
                Keyframe.ofFloat(1.0f, 1.0f));
        PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0f, 1.0f),
                Keyframe.ofFloat(0.25f, scaleS),
                Keyframe.ofFloat(0.5f, scaleL),
                Keyframe.ofFloat(0.75f, scaleL),
                Keyframe.ofFloat(1.0f, 1.0f));
        // The view swings between -ang and +ang every tenth of the duration, nine swings in total,
        // and ends at 0 so it finishes upright.
        PropertyValuesHolder pvhRotate = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(.1f, -ang),
                Keyframe.ofFloat(.2f, ang),
                Keyframe.ofFloat(.3f, -ang),
                Keyframe.ofFloat(.4f, ang),
                Keyframe.ofFloat(.5f, -ang),
                Keyframe.ofFloat(.6f, ang),
                Keyframe.ofFloat(.7f, -ang),
                Keyframe.ofFloat(.8f, ang),
                Keyframe.ofFloat(.9f, -ang),
                Keyframe.ofFloat(1.0f, 0f)
        );
        // All three holders run on one animator, so the scaling and the shaking share the same
        // timeline.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(v, pvhScaleX, pvhScaleY, pvhRotate);
        animator.setDuration(durationMillis);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.start();
    }

    /**
     * Shakes the view left and right.
     *
     * @param v              view
     * @param ang            shake angle
     * @param durationMillis duration
     */
    public static void startShakeLeftRightAnim(View v, float ang, long durationMillis) {
        if (v == null) {
            return;
        }
        // The swing pattern matches the one in startShakeByPropertyAnim, but without any scaling.
        PropertyValuesHolder pvhRotate = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(.1f, -ang),
                Keyframe.ofFloat(.2f, ang),
                Keyframe.ofFloat(.3f, -ang),
                Keyframe.ofFloat(.4f, ang),
                Keyframe.ofFloat(.5f, -ang),
                Keyframe.ofFloat(.6f, ang),
                Keyframe.ofFloat(.7f, -ang),
                Keyframe.ofFloat(.8f, ang),
                Keyframe.ofFloat(.9f, -ang),
                Keyframe.ofFloat(1.0f, 0f)
        );
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(v, pvhRotate);
        animator.setDuration(durationMillis);
        animator.start();
    }

    /**
     * Scales the view up once around its center.
     *
     * @param view view
     */
    public static void setScaleAnimationView(View view) {
        if (view == null) {
            return;
        }
        // The ABSOLUTE pivot is taken from the width and height at call time. A view that hasn't
        // been laid out yet has size 0, which would put the pivot at its top-left corner.
        Animation scaleAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f,
                Animation.ABSOLUTE, view.getWidth() / 2.0f,
                Animation.ABSOLUTE, view.getHeight() / 2.0f);
        scaleAnimation.setDuration(800);
        scaleAnimation.setRepeatCount(0);
        // With fillAfter false, the view goes back to its normal size once the 800 ms run ends.
        scaleAnimation.setFillAfter(false);
        view.startAnimation(scaleAnimation);
    }

    /**
     * Rotates the view 360 degrees around its center, repeating forever.
     *
     * @param mImgView view
     */
    public static void rotateView(View mImgView) {
        // RELATIVE_TO_SELF at 0.5 keeps the pivot at the center whatever the view's size turns out
        // to be. There is no null check here, so the caller must pass a view.
        Animation mRotateAnim = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        mRotateAnim.setDuration(1500);
        mRotateAnim.setFillAfter(true);
        // A linear interpolator keeps the speed constant, so there is no slowdown at the seam
        // between repeats.
        mRotateAnim.setInterpolator(new LinearInterpolator());
        mRotateAnim.setRepeatMode(ValueAnimator.RESTART);
        // The rotation repeats until something clears or replaces the view's animation.
        mRotateAnim.setRepeatCount(Animation.INFINITE);
        mImgView.startAnimation(mRotateAnim);
    }

    /**
     * animTimes is a repeat count, so the view turns animTimes + 1 times. For example, a duration
     * of 500 with animTimes 2 gives three turns over 1500 ms, after which the listener's end
     * callback fires.
     */
    public static void rotateView(View mImgView, long duration, int animTimes, Animation.AnimationListener animationListener) {
        Animation mRotateAnim = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        mRotateAnim.setDuration(duration);
        mRotateAnim.setFillAfter(true);
        mRotateAnim.setInterpolator(new LinearInterpolator());
        mRotateAnim.setRepeatMode(ValueAnimator.RESTART);
        mRotateAnim.setRepeatCount(animTimes);
        mRotateAnim.setAnimationListener(animationListener);
        mImgView.startAnimation(mRotateAnim);
    }


}

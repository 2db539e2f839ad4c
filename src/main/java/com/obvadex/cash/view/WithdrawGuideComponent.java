/*
 * Supplies a guide-overlay piece: it inflates cash_withdraw_guide, starts an endless swing on its
 * hand_view, and reports the placement values that a Component consumer reads: anchor bottom, fit
 * end, x offset 0 and y offset -40.
 */
package com.obvadex.cash.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;

import com.obvadex.cash.R;
import com.obvadex.cash.view.guideview.Component;

public class WithdrawGuideComponent implements Component {


    @Override
    public View getView(LayoutInflater inflater) {
        // Inflated with no parent, so the returned LinearLayout is detached until the caller adds
        // it.
        LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.cash_withdraw_guide, null);

        View view = ll.findViewById(R.id.hand_view);
        animationView(view);


        return ll;

    }

    private void animationView(View view) {
        // Rotates from 20 degrees back to 0 around the view's own center. Each 800 ms cycle
        // restarts at 20, and a repeat count of -1 repeats it forever.
        RotateAnimation rotate = new RotateAnimation(20, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(800);
        rotate.setRepeatCount(-1);
        rotate.setRepeatMode(Animation.RESTART);
        view.startAnimation(rotate);
    }

    @Override
    public int getAnchor() {
        return Component.ANCHOR_BOTTOM;
    }

    @Override
    public int getFitPosition() {
        return Component.FIT_END;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return -40;
    }
}

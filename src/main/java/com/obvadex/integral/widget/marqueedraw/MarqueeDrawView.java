package com.obvadex.integral.widget.marqueedraw;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obvadex.common.utils.DensityUtils;
import com.obvadex.integral.bean.MarqueeDrawBean;

import java.util.List;

/**
 * The lottery wheel: eight slots around a 3×3 grid, the draw button with the times hint in the
 * middle. startGame runs the light round the slots a few times and stops it on the given one.
 */
public class MarqueeDrawView extends LinearLayout {

    /** Row and column of each slot, clockwise from the top left. */
    private static final int[][] CELLS = {{0, 0}, {0, 1}, {0, 2}, {1, 2}, {2, 2}, {2, 1}, {2, 0}, {1, 0}};
    private static final int ROUNDS = 3;
    private static final long STEP_MS = 60;

    private final MarqueeDrawItemView[] items = new MarqueeDrawItemView[CELLS.length];
    private final TextView tvTimesHint;
    private FinishListener finishListener;
    private int current;
    private int stepsLeft;

    public interface FinishListener {
        void onFinish(int position);
    }

    public MarqueeDrawView(Context context) {
        this(context, null);
    }

    public MarqueeDrawView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setClickable(true);
        LinearLayout[] rows = new LinearLayout[3];
        for (int r = 0; r < rows.length; r++) {
            rows[r] = new LinearLayout(context);
            addView(rows[r], new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
        LinearLayout center = new LinearLayout(context);
        center.setOrientation(VERTICAL);
        center.setGravity(Gravity.CENTER);
        center.setBackgroundColor(Color.parseColor("#FF5639"));
        TextView tvStart = new TextView(context);
        tvStart.setText("抽奖");
        tvStart.setGravity(Gravity.CENTER);
        tvStart.setTextColor(Color.WHITE);
        tvStart.setTextSize(22);
        center.addView(tvStart);
        tvTimesHint = new TextView(context);
        tvTimesHint.setTextColor(Color.WHITE);
        tvTimesHint.setTextSize(11);
        tvTimesHint.setGravity(Gravity.CENTER);
        center.addView(tvTimesHint);
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                int slot = slotAt(r, c);
                if (slot < 0) {
                    rows[r].addView(center, cellParams());
                } else {
                    MarqueeDrawItemView item = new MarqueeDrawItemView(context);
                    item.setFocus(slot == 0);
                    items[slot] = item;
                    rows[r].addView(item, cellParams());
                }
            }
        }
    }

    private static int slotAt(int row, int column) {
        for (int i = 0; i < CELLS.length; i++) {
            if (CELLS[i][0] == row && CELLS[i][1] == column) {
                return i;
            }
        }
        return -1;
    }

    private LayoutParams cellParams() {
        LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        int margin = DensityUtils.dip2px(3);
        params.setMargins(margin, margin, margin, margin);
        return params;
    }

    public TextView getTvTimesHint() {
        return tvTimesHint;
    }

    /**
     * The slots in order, one per item (type 1 gold, else coupons, and the words under it).
     */
    public void setData(List<MarqueeDrawBean.WinBean> list) {
        if (list == null) {
            return;
        }
        for (int i = 0; i < items.length && i < list.size(); i++) {
            items[i].setDrawContent(list.get(i).type, list.get(i).desc);
        }
    }

    public void setFinishListener(FinishListener finishListener) {
        this.finishListener = finishListener;
    }

    /**
     * Runs the light ROUNDS times round, slowing down at the end, onto position (0 to 7).
     */
    public void startGame(int position) {
        int target = ((position % CELLS.length) + CELLS.length) % CELLS.length;
        stepsLeft = ROUNDS * CELLS.length + (target - current + CELLS.length) % CELLS.length;
        postDelayed(this::step, STEP_MS);
    }

    private void step() {
        items[current].setFocus(false);
        current = (current + 1) % CELLS.length;
        items[current].setFocus(true);
        stepsLeft--;
        if (stepsLeft > 0) {
            postDelayed(this::step, STEP_MS + Math.max(0, CELLS.length - stepsLeft) * 40L);
        } else if (finishListener != null) {
            finishListener.onFinish(current);
        }
    }
}

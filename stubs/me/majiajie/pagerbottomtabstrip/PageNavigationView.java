// Stand-in for PagerBottomTabStrip (me.majiajie:pager-bottom-tab-strip, not on a registry this build reaches):
// the bottom tab bar view. material() builds a row of tabs (icon over title, tinted with the checked colour when
// selected, else the default colour). Only the members the app calls.
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class PageNavigationView extends FrameLayout {

    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialBuilder material() {
        return new MaterialBuilder();
    }

    public class MaterialBuilder {
        private final List<Object[]> items = new ArrayList<>();
        private int defaultColor = 0xFF888888;

        public MaterialBuilder addItem(int drawable, String title, int checkedColor) {
            items.add(new Object[]{drawable, title, checkedColor});
            return this;
        }

        public MaterialBuilder setDefaultColor(int color) {
            defaultColor = color;
            return this;
        }

        public MaterialBuilder enableAnimateLayoutChanges() {
            setLayoutTransition(new android.animation.LayoutTransition());
            return this;
        }

        public NavigationController build() {
            removeAllViews();
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            List<NavigationController.Tab> tabs = new ArrayList<>();
            float density = getResources().getDisplayMetrics().density;
            for (Object[] item : items) {
                LinearLayout cell = new LinearLayout(getContext());
                cell.setOrientation(LinearLayout.VERTICAL);
                cell.setGravity(Gravity.CENTER);
                int pad = (int) (6 * density);
                cell.setPadding(0, pad, 0, pad);
                ImageView icon = new ImageView(getContext());
                icon.setImageResource((Integer) item[0]);
                cell.addView(icon, new LinearLayout.LayoutParams((int) (24 * density), (int) (24 * density)));
                TextView title = new TextView(getContext());
                title.setText((String) item[1]);
                title.setTextSize(12);
                cell.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                row.addView(cell, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                tabs.add(new NavigationController.Tab(cell, icon, title, (Integer) item[2], defaultColor));
            }
            return new NavigationController(PageNavigationView.this, tabs);
        }
    }
}

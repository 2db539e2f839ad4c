// Stand-in for PagerBottomTabStrip (me.majiajie:pager-bottom-tab-strip, not on a registry this build reaches):
// drives the tab row built by PageNavigationView.material(): selection, its listeners and a linked ViewPager.
package me.majiajie.pagerbottomtabstrip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.listener.SimpleTabItemSelectedListener;

public class NavigationController {
    private final View bar;
    private final List<Tab> tabs;
    private final List<SimpleTabItemSelectedListener> listeners = new ArrayList<>();
    private ViewPager viewPager;
    private int selected = -1;

    static final class Tab {
        final View cell;
        final ImageView icon;
        final TextView title;
        final int checkedColor;
        final int defaultColor;

        Tab(View cell, ImageView icon, TextView title, int checkedColor, int defaultColor) {
            this.cell = cell;
            this.icon = icon;
            this.title = title;
            this.checkedColor = checkedColor;
            this.defaultColor = defaultColor;
        }
    }

    NavigationController(View bar, List<Tab> tabs) {
        this.bar = bar;
        this.tabs = tabs;
        for (int i = 0; i < tabs.size(); i++) {
            int index = i;
            tabs.get(i).cell.setOnClickListener(v -> select(index));
        }
        select(0);
    }

    public void showBottomLayout() {
        bar.setVisibility(View.VISIBLE);
        bar.setTranslationY(0);
    }

    public void setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    public void addSimpleTabItemSelectedListener(SimpleTabItemSelectedListener listener) {
        listeners.add(listener);
    }

    private void select(int index) {
        if (index < 0 || index >= tabs.size() || index == selected) {
            return;
        }
        int old = selected;
        selected = index;
        for (int i = 0; i < tabs.size(); i++) {
            Tab t = tabs.get(i);
            int color = i == index ? t.checkedColor : t.defaultColor;
            t.icon.setColorFilter(color);
            t.title.setTextColor(color);
        }
        if (viewPager != null && viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index);
        }
        for (SimpleTabItemSelectedListener l : new ArrayList<>(listeners)) {
            l.onSelected(index, old);
        }
    }
}

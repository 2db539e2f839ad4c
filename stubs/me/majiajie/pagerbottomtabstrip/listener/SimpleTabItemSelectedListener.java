// Stand-in for PagerBottomTabStrip (me.majiajie:pager-bottom-tab-strip, not on a registry this build reaches):
// told when a bottom tab is selected.
package me.majiajie.pagerbottomtabstrip.listener;

public interface SimpleTabItemSelectedListener {
    void onSelected(int index, int old);
}

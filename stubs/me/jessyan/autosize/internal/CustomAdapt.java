// Stand-in for AndroidAutoSize's CustomAdapt (me.jessyan.autosize), not served: an activity that sizes its
// layout against its own design width. Nothing here scales: Robolectric draws at the given density.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}

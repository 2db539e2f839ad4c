// Stand-in for AndroidAutoSize's me.jessyan.autosize.internal.CustomAdapt (JessYanCoding/AndroidAutoSize, not on
// a registry this build reaches): the interface a page implements to give its own design size. Same members.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}

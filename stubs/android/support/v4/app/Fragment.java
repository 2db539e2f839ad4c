// Stands for the support library's Fragment, which arouter-compiler 1.5.2 looks up by name for every @Route
// (support-v4 is left out of the build); nothing uses it at run time.
package android.support.v4.app;

public class Fragment {
}

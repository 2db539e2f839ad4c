// Stand-in for the support library's Fragment (com.android.support:support-v4), which this AndroidX build
// does not have: ARouter's route processor (arouter-compiler 1.5.2, not jetified here) looks the class up
// for every @Route and fails when it is missing. Nothing in the app uses it.
package android.support.v4.app;

public class Fragment {
}

// Stand-in for the support library's Fragment (not used by the app, which is on AndroidX): ARouter's
// annotation processor looks this type up by name and stops without it.
package android.support.v4.app;

/**
 * Empty, unlike the support library's Fragment, which carries the full fragment lifecycle.
 */
public class Fragment {
}

/*
 * Stand-in for the old support library's Fragment (com.android.support:support-v4 is not served),
 * handed on to AndroidX: it is an AndroidX Fragment under the old name, as an AndroidX build's
 * jetifier would map it. arouter-compiler 1.5.2 accepts a fragment @Route only on a subtype of
 * this name (or of android.app.Fragment), and ARouter at run time gives such a page its arguments
 * through this type; MVPArms' BaseFragment extends it, as in MVPArms' support-library versions.
 */
package android.support.v4.app;

public class Fragment extends androidx.fragment.app.Fragment {
}

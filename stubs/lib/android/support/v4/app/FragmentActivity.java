// Stand-in for android.support.v4.app.FragmentActivity of support-v4 24.2.1 (named by multipicker's signatures; no registry
// serves it): the androidx FragmentActivity under the old name.
package android.support.v4.app;

public class FragmentActivity extends androidx.fragment.app.FragmentActivity {
}

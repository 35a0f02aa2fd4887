// Stand-in for android.support.v4.app.Fragment of support-v4 24.2.1 (named by multipicker's Fragment constructors; no
// registry serves it): wraps an androidx Fragment and passes on the two calls multipicker makes on it.
package android.support.v4.app;

import android.content.Intent;

public class Fragment {
    private final androidx.fragment.app.Fragment fragment;

    public Fragment(androidx.fragment.app.Fragment fragment) {
        this.fragment = fragment;
    }

    /** The host activity, when it is a (stand-in) support FragmentActivity; otherwise null. */
    public FragmentActivity getActivity() {
        androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
        return activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        fragment.startActivityForResult(intent, requestCode);
    }
}

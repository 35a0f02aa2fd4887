// Stand-in for android.support.v4.content.ContextCompat of support-v4 24.2.1 (multipicker calls it; no registry serves
// it): passes on to androidx ContextCompat.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    protected ContextCompat() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission);
    }
}

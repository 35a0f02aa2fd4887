/*
 * Binds the icon_shop_list layout, rooted at a LinearLayout, to typed references for its button,
 * list view and text view. Callers either inflate the layout through one of the inflate overloads
 * or pass an already inflated view to bind. Both paths end in bind, which looks up each required
 * child in a fixed order and then builds a holder whose fields never change afterwards.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

public final class IconShopListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnHome;

    @NonNull
    public final ListView lvMsgs;

    @NonNull
    public final TextView tvUnread;

    /**
     * Private, so every instance comes from bind, which has already rejected a null result for
     * each child before calling here.
     */
    private IconShopListBinding(@NonNull LinearLayout rootView, @NonNull Button btnHome,
            @NonNull ListView lvMsgs, @NonNull TextView tvUnread) {
        this.rootView = rootView;
        this.btnHome = btnHome;
        this.lvMsgs = lvMsgs;
        this.tvUnread = tvUnread;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IconShopListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the root is built without layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IconShopListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can take layout params from it, but attaching is
        // forced off and done by hand below. Passing attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.icon_shop_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconShopListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, so on a break it still holds the id that failed. For
        // example, with btn_home present and lv_msgs absent, the message names lv_msgs and
        // tv_unread is never searched.
        missingId: {
            id = R.id.btn_home;
            Button btnHome = rootView.findViewById(id);
            if (btnHome == null) {
                break missingId;
            }

            id = R.id.lv_msgs;
            ListView lvMsgs = rootView.findViewById(id);
            if (lvMsgs == null) {
                break missingId;
            }

            id = R.id.tv_unread;
            TextView tvUnread = rootView.findViewById(id);
            if (tvUnread == null) {
                break missingId;
            }

            // The cast runs only after all three lookups succeed. A root that is not a
            // LinearLayout fails here with ClassCastException, not with the missing-view message.
            return new IconShopListBinding((LinearLayout) rootView, btnHome, lvMsgs, tvUnread);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Callers that want to handle a missing view must catch NullPointerException, since that
        // is the type thrown here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

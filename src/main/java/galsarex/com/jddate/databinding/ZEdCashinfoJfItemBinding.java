/*
 * Binds the two text views of the z_ed_cashinfo_jf_item layout, tv_price and tv_type, under a
 * RelativeLayout root. It follows the same inflate-then-bind path as the other bindings here, and
 * bind throws if either id is absent.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

public final class ZEdCashinfoJfItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvType;

    private ZEdCashinfoJfItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvPrice,
            @NonNull TextView tvType) {
        this.rootView = rootView;
        this.tvPrice = tvPrice;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZEdCashinfoJfItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZEdCashinfoJfItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.z_ed_cashinfo_jf_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * tv_price is checked first. If only tv_type is missing, the first check passes and the error
     * names tv_type.
     */
    @NonNull
    public static ZEdCashinfoJfItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.tv_price;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }

            // The root cast comes last, so a non-RelativeLayout root is caught only after both
            // text views are found.
            return new ZEdCashinfoJfItemBinding((RelativeLayout) rootView, tvPrice, tvType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

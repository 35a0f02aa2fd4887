/*
 * Binds the photo_big_one layout, whose RelativeLayout root must contain a single ImageView under
 * R.id.iv. Inflating through either overload and calling bind both yield a binding that holds that
 * root and the image view, or throw a NullPointerException naming iv if it is absent.
 */
package galsarex.com.jddate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import galsarex.com.jddate.R;

public final class PhotoBigOneBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView iv;

    private PhotoBigOneBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv) {
        this.rootView = rootView;
        this.iv = iv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhotoBigOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotoBigOneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the returned view is the layout root that bind casts to
        // RelativeLayout; a true attachToParent then adds it to parent, which must be non-null.
        View root = inflater.inflate(R.layout.photo_big_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotoBigOneBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, the labeled block simply routes a missing iv to the shared error
        // path below.
        missingId: {
            id = R.id.iv;
            ImageView iv = rootView.findViewById(id);
            if (iv == null) {
                break missingId;
            }

            // The root must itself be a RelativeLayout, otherwise this cast throws even though iv
            // was found.
            return new PhotoBigOneBinding((RelativeLayout) rootView, iv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

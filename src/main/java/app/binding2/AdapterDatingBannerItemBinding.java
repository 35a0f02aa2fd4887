/*
 * Wraps a FrameLayout item view holding one FrescoImageView, giving callers a typed photoImageView
 * field. Only bind is offered, so the caller inflates the item view itself and passes its root in.
 * bind throws a NullPointerException naming the id if the photo view is absent.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.FrescoImageView;

public final class AdapterDatingBannerItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrescoImageView photoImageView;

    private AdapterDatingBannerItemBinding(@NonNull FrameLayout rootView,
            @NonNull FrescoImageView photoImageView) {
        this.rootView = rootView;
        this.photoImageView = photoImageView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Each call runs a fresh id lookup, so callers should keep the returned binding rather than
     * call bind repeatedly for the same view.
     */
    @NonNull
    public static AdapterDatingBannerItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId:
        {
            id = R.id.adapterDatingBannerItem_photoImageView;
            FrescoImageView photoImageView = ViewBindings.findChildViewById(rootView, id);
            if (photoImageView == null) {
                break missingId;
            }

            // The cast requires the item root to be a FrameLayout; any other root type fails with
            // a ClassCastException.
            return new AdapterDatingBannerItemBinding((FrameLayout) rootView, photoImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

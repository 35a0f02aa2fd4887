/*
 * Inflates or binds the activity_profile_photo_message_dialog layout, whose FrameLayout root also
 * serves as the container field. bind casts the root first, then looks up the scroll view, the
 * message edit text, the photo view and the send image view in that order. It returns a binding
 * only if all four are found, and otherwise throws a NullPointerException naming the first one
 * missing. Both inflate overloads end by calling bind on the freshly inflated root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.FrescoImageView;

public final class ActivityProfilePhotoMessageDialogBinding implements ViewBinding {
    /**
     * Same object as container: bind casts the one root view into both.
     */
    @NonNull
    private final FrameLayout rootView;
    
    /**
     * Not looked up by id: it is the root itself, so container and getRoot return the same
     * FrameLayout.
     */
    @NonNull
    public final FrameLayout container;
    
    @NonNull
    public final ScrollView contentView;
    
    @NonNull
    public final EditText messageEditText;
    
    @NonNull
    public final FrescoImageView photoFrescoImageView;
    
    @NonNull
    public final ImageView sendImageView;
    
    /**
     * Reached only from bind, after every lookup has returned a view, so no argument is null.
     */
    private ActivityProfilePhotoMessageDialogBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout container, @NonNull ScrollView contentView,
            @NonNull EditText messageEditText, @NonNull FrescoImageView photoFrescoImageView,
            @NonNull ImageView sendImageView) {
        this.rootView = rootView;
        this.container = container;
        this.contentView = contentView;
        this.messageEditText = messageEditText;
        this.photoFrescoImageView = photoFrescoImageView;
        this.sendImageView = sendImageView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProfilePhotoMessageDialogBinding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent and no attach give a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProfilePhotoMessageDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false; parent only provides layout params. Attaching is done by the
        // check below, and attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_profile_photo_message_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProfilePhotoMessageDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a FrameLayout throws
            // ClassCastException before any missing view can be reported.
            FrameLayout container = (FrameLayout) rootView;

            // Lookups run in this order, so when several views are absent the error names
            // contentView before the others.
            id = R.id.activityProfilePhotoMessageDialog_contentView;
            ScrollView contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.activityProfilePhotoMessageDialog_messageEditText;
            EditText messageEditText = ViewBindings.findChildViewById(rootView, id);
            if (messageEditText == null) {
                break missingId;
            }

            id = R.id.activityProfilePhotoMessageDialog_photoFrescoImageView;
            FrescoImageView photoFrescoImageView = ViewBindings.findChildViewById(rootView, id);
            if (photoFrescoImageView == null) {
                break missingId;
            }

            id = R.id.activityProfilePhotoMessageDialog_sendImageView;
            ImageView sendImageView = ViewBindings.findChildViewById(rootView, id);
            if (sendImageView == null) {
                break missingId;
            }

            // The second cast of the same root cannot fail here, since the first one already
            // succeeded.
            return new ActivityProfilePhotoMessageDialogBinding((FrameLayout) rootView, container,
                    contentView, messageEditText, photoFrescoImageView, sendImageView);
        }
        // id holds the last id tried, which is the missing one. getResourceName renders it as
        // package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

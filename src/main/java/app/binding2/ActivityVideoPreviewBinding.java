/*
 * Binds the activity_video_preview layout, a ConstraintLayout root containing a Media3 PlayerView
 * and a Toolbar. The inflate overloads inflate the layout, optionally attach it, and call bind.
 * bind looks up both children and either returns the holder or throws an exception naming
 * whichever ID was absent first.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class ActivityVideoPreviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Media3's PlayerView renders whatever Player is set on it through setPlayer; this binding
     * only locates the view.
     */
    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final Toolbar toolbar;

    private ActivityVideoPreviewBinding(
            @NonNull ConstraintLayout root,
            @NonNull PlayerView playerView,
            @NonNull Toolbar toolbar) {
        this.root = root;
        this.playerView = playerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoPreviewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only informs layout params here; attaching happens separately so bind gets
        // the inflated root.
        View root = inflater.inflate(R.layout.activity_video_preview, parent, false);
        if (attachToParent) {
            // Requires a non-null parent, since this branch runs only for attachToParent true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoPreviewBinding bind(@NonNull View rootView) {
        int id;
        // The player view is checked first, so if both views are missing the exception names the
        // player view's ID.
        missingId:
        {
            id = R.id.activityVideoPreview_playerView;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.activityVideoPreview_toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout; this is reached
            // only after both lookups succeed.
            return new ActivityVideoPreviewBinding((ConstraintLayout) rootView, playerView, toolbar);
        }
        // Turns the failing ID into its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the activity_login layout. Its FrameLayout root holds a media3 PlayerView, an email image,
 * and login, register and privacy policy text views. inflate builds the tree and passes the root
 * to bind. bind looks up the five children by id in field order and returns a binding only when
 * all are found; a missing child ends bind with a NullPointerException naming its resource.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView emailImageView;

    @NonNull
    public final TextView loginTextView;

    /**
     * The media3 PlayerView is found by id like the other children. Its lookup result is cast to
     * PlayerView, so the layout element under this id must be that class or a subclass.
     */
    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final TextView privacyPolicyTextView;

    @NonNull
    public final TextView registerTextView;

    /**
     * Only bind calls this, after all five lookups succeed. The three TextView arguments are
     * positional, so their order must match the call in bind or texts would land in the wrong
     * fields.
     */
    private ActivityLoginBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView emailImageView,
            @NonNull TextView loginTextView,
            @NonNull PlayerView playerView,
            @NonNull TextView privacyPolicyTextView,
            @NonNull TextView registerTextView
    ) {
        this.rootView = rootView;
        this.emailImageView = emailImageView;
        this.loginTextView = loginTextView;
        this.playerView = playerView;
        this.privacyPolicyTextView = privacyPolicyTextView;
        this.registerTextView = registerTextView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is attached nowhere and takes no layout params from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated root, not parent, is handed to bind. parent is
        // still passed so the root's layout params can be resolved against it.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            // This addView call needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // A break leaves id at the failing lookup. For example, if emailImageView and
        // loginTextView are found but playerView is not, id stays activityLogin_playerView and the
        // two later lookups never run.
        missingId:
        {
            id = R.id.activityLogin_emailImageView;
            ImageView emailImageView = ViewBindings.findChildViewById(rootView, id);
            if (emailImageView == null) {
                break missingId;
            }

            id = R.id.activityLogin_loginTextView;
            TextView loginTextView = ViewBindings.findChildViewById(rootView, id);
            if (loginTextView == null) {
                break missingId;
            }

            id = R.id.activityLogin_playerView;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.activityLogin_privacyPolicyTextView;
            TextView privacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyTextView == null) {
                break missingId;
            }

            id = R.id.activityLogin_registerTextView;
            TextView registerTextView = ViewBindings.findChildViewById(rootView, id);
            if (registerTextView == null) {
                break missingId;
            }

            // The root must be a FrameLayout; any other type fails this cast with a
            // ClassCastException after all lookups succeed.
            return new ActivityLoginBinding((FrameLayout) rootView, emailImageView, loginTextView,
                    playerView, privacyPolicyTextView, registerTextView);
        }
        // The int id is turned into its package:type/entry resource name so the exception text is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the fragment_story_content layout, a FrameLayout root holding a close ImageView and a
 * content TextView. The inflate overloads inflate the layout, optionally add it to a parent and
 * then call bind. bind finds both children by ID and either builds the holder or throws an
 * exception naming the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;

public final class FragmentStoryContentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final ImageView closeImageView;

    @NonNull
    public final TextView contentTextView;

    private FragmentStoryContentBinding(
            @NonNull FrameLayout root,
            @NonNull ImageView closeImageView,
            @NonNull TextView contentTextView) {
        this.root = root;
        this.closeImageView = closeImageView;
        this.contentTextView = contentTextView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static FragmentStoryContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStoryContentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false means the root itself is returned, which bind depends on; the parent
        // only sizes the layout params.
        View root = inflater.inflate(R.layout.fragment_story_content, parent, false);
        if (attachToParent) {
            // Only for attachToParent true, and the parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStoryContentBinding bind(@NonNull View rootView) {
        int id;
        // id records the ID being sought before each lookup, so a break reports exactly that one.
        // With the close image found and the content text missing, the content text's ID appears
        // in the exception.
        missingId:
        {
            id = R.id.fragmentStoryContent_closeImageView;
            ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
            if (closeImageView == null) {
                break missingId;
            }

            id = R.id.fragmentStoryContent_contentTextView;
            TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
            if (contentTextView == null) {
                break missingId;
            }

            // The FrameLayout cast runs only after both children are found and fails with
            // ClassCastException for any other root type.
            return new FragmentStoryContentBinding((FrameLayout) rootView, closeImageView, contentTextView);
        }
        // Maps the missing ID to its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the fragment_story_viewer_list layout, a FrameLayout root containing a CustomRecyclerView
 * and a viewer-count TextView. The inflate overloads inflate the layout, optionally attach it to a
 * parent and pass the root to bind. bind resolves both children and either constructs the holder
 * or throws an exception naming the ID that was absent first.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;

public final class FragmentStoryViewerListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final CustomRecyclerView customRecyclerView;

    @NonNull
    public final TextView viewerCountTextView;

    private FragmentStoryViewerListBinding(
            @NonNull FrameLayout root,
            @NonNull CustomRecyclerView customRecyclerView,
            @NonNull TextView viewerCountTextView) {
        this.root = root;
        this.customRecyclerView = customRecyclerView;
        this.viewerCountTextView = viewerCountTextView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static FragmentStoryViewerListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the full overload with a null parent and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStoryViewerListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; passing false keeps the return value as this
        // layout's root for bind.
        View root = inflater.inflate(R.layout.fragment_story_viewer_list, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStoryViewerListBinding bind(@NonNull View rootView) {
        int id;
        // The recycler view is checked first. If both children are missing, or only the recycler
        // view is, its ID is the one in the exception; if only the count text is missing, that ID
        // is reported instead.
        missingId:
        {
            id = R.id.fragmentStoryViewerList_customRecyclerView;
            CustomRecyclerView customRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (customRecyclerView == null) {
                break missingId;
            }

            id = R.id.fragmentStoryViewerList_viewerCountTextView;
            TextView viewerCountTextView = ViewBindings.findChildViewById(rootView, id);
            if (viewerCountTextView == null) {
                break missingId;
            }

            // The root cast happens after both lookups and throws ClassCastException if the root
            // is not a FrameLayout.
            return new FragmentStoryViewerListBinding((FrameLayout) rootView, customRecyclerView,
                    viewerCountTextView);
        }
        // Converts the unresolved ID into a readable resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

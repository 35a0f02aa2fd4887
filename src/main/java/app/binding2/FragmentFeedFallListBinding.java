/*
 * Binds the fragment_feed_fall_list layout: a FrameLayout root holding a swipe-refresh layout and
 * two CustomRecyclerView instances that are told apart only by their ids. inflate builds the root
 * and passes it to bind, which checks the three children in a fixed order. bind returns a binding
 * only when all three are found, and otherwise throws a NullPointerException naming the first
 * missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;

public final class FragmentFeedFallListBinding implements ViewBinding {
    /**
     * The root FrameLayout, kept as passed to bind and returned by getRoot.
     */
    @NonNull
    private final FrameLayout rootView;
    
    /**
     * Same class as tagCustomRecyclerView. Only the id passed to the lookup decides which view
     * lands in which field.
     */
    @NonNull
    public final CustomRecyclerView customRecyclerView;
    
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    
    @NonNull
    public final CustomRecyclerView tagCustomRecyclerView;
    
    /**
     * Only bind calls this, with three views already checked against null.
     */
    private FragmentFeedFallListBinding(@NonNull FrameLayout rootView,
            @NonNull CustomRecyclerView customRecyclerView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull CustomRecyclerView tagCustomRecyclerView) {
        this.rootView = rootView;
        this.customRecyclerView = customRecyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tagCustomRecyclerView = tagCustomRecyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFeedFallListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false: parent shapes layout params only, and attaching needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_feed_fall_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFeedFallListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookup order is the main list, then the refresh layout, then the tag list. With the
            // main list and the tag list both absent, the error names the main list.
            id = R.id.fragmentFeedFallList_customRecyclerView;
            CustomRecyclerView customRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (customRecyclerView == null) {
                break missingId;
            }

            id = R.id.fragmentFeedFallList_swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.fragmentFeedFallList_tagCustomRecyclerView;
            CustomRecyclerView tagCustomRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (tagCustomRecyclerView == null) {
                break missingId;
            }

            // The FrameLayout cast throws ClassCastException if the layout root is another class,
            // even with all children present.
            return new FragmentFeedFallListBinding((FrameLayout) rootView, customRecyclerView,
                    swipeRefreshLayout, tagCustomRecyclerView);
        }
        // id is left at the id whose lookup failed, so the message names that view as
        // package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

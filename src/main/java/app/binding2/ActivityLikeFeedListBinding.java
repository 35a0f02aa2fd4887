/*
 * Binds the activity_like_feed_list layout: a FrameLayout root that holds a CustomRecyclerView and
 * a Toolbar. inflate builds the view tree and forwards its root to bind. bind finds the recycler
 * view first and then the toolbar, and either returns a binding with both set or throws, naming
 * the first ID it could not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;

public final class ActivityLikeFeedListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomRecyclerView activityLikeFeedListCustomRecyclerView;

  @NonNull
  public final Toolbar activityLikeFeedListToolbar;

  private ActivityLikeFeedListBinding(@NonNull FrameLayout rootView,
      @NonNull CustomRecyclerView activityLikeFeedListCustomRecyclerView,
      @NonNull Toolbar activityLikeFeedListToolbar) {
    this.rootView = rootView;
    this.activityLikeFeedListCustomRecyclerView = activityLikeFeedListCustomRecyclerView;
    this.activityLikeFeedListToolbar = activityLikeFeedListToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLikeFeedListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLikeFeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_like_feed_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLikeFeedListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.activityLikeFeedList_customRecyclerView;
      // Searched only among rootView's descendants. If both views are missing, this first lookup's
      // ID is the one reported.
      CustomRecyclerView activityLikeFeedListCustomRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activityLikeFeedListCustomRecyclerView == null) {
        break missingId;
      }

      id = R.id.activityLikeFeedList_toolbar;
      Toolbar activityLikeFeedListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityLikeFeedListToolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even after both
      // children were found.
      return new ActivityLikeFeedListBinding((FrameLayout) rootView,
          activityLikeFeedListCustomRecyclerView, activityLikeFeedListToolbar);
    }
    // Converts the last ID tried into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

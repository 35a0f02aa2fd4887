/*
 * Wraps the activity_near_dating_list layout as typed fields: a ConstraintLayout root holding a
 * CustomRecyclerView, a SwipeRefreshLayout and a Toolbar. inflate inflates the layout and hands
 * its root to bind. bind looks the three children up by id in that order and either builds the
 * instance or throws, naming the first one not found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;

public final class ActivityNearDatingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named recyclerView although its id and constructor parameter carry the activityNearDatingList
   * prefix; the same holds for swipeRefreshLayout.
   */
  @NonNull
  public final CustomRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar activityNearDatingListToolbar;

  private ActivityNearDatingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomRecyclerView activityNearDatingListRecyclerView,
      @NonNull SwipeRefreshLayout activityNearDatingListSwipeRefreshLayout,
      @NonNull Toolbar activityNearDatingListToolbar) {
    this.rootView = rootView;
    this.recyclerView = activityNearDatingListRecyclerView;
    this.swipeRefreshLayout = activityNearDatingListSwipeRefreshLayout;
    this.activityNearDatingListToolbar = activityNearDatingListToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNearDatingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearDatingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root that bind casts to
    // ConstraintLayout; with true it would return parent.
    View root = inflater.inflate(R.layout.activity_near_dating_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearDatingListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activityNearDatingList_recyclerView;
      CustomRecyclerView activityNearDatingListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activityNearDatingListRecyclerView == null) {
        break missingId;
      }

      id = R.id.activityNearDatingList_swipeRefreshLayout;
      SwipeRefreshLayout activityNearDatingListSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityNearDatingListSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.activityNearDatingList_toolbar;
      Toolbar activityNearDatingListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityNearDatingListToolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other type
      // throws ClassCastException here, after all three lookups have passed.
      return new ActivityNearDatingListBinding((ConstraintLayout) rootView,
          activityNearDatingListRecyclerView, activityNearDatingListSwipeRefreshLayout,
          activityNearDatingListToolbar);
    }
    // Only reached through a break, with id holding the first missing view's id, for example
    // activityNearDatingList_toolbar when just the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

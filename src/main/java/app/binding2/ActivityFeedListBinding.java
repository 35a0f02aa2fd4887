/*
 * Wraps the activity_feed_list layout so callers get typed references to its seven child views and
 * its ConstraintLayout root. The inflate overloads build the view tree and hand its root to bind.
 * bind looks up each child by id in a fixed order and builds the binding only if all seven are
 * found; otherwise it throws a NullPointerException naming the first missing id. All fields are
 * final and set once in the private constructor, so a binding holds non-null views taken from a
 * single tree.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvivex.justdating.R;
import com.torvivex.justdating.ui.FrescoImageView;
import com.torvivex.justdating.ui.recyclerview.CustomRecyclerView;

public final class ActivityFeedListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionImageView;

  @NonNull
  public final ImageView addMovieImageView;

  @NonNull
  public final ImageView addPhotoImageView;

  @NonNull
  public final CustomRecyclerView customRecyclerView;

  @NonNull
  public final FrameLayout storyFrameLayout;

  @NonNull
  public final FrescoImageView storyPhotoFrescoImageView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityFeedListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionImageView, @NonNull ImageView addMovieImageView,
      @NonNull ImageView addPhotoImageView, @NonNull CustomRecyclerView customRecyclerView,
      @NonNull FrameLayout storyFrameLayout,
      @NonNull FrescoImageView storyPhotoFrescoImageView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionImageView = actionImageView;
    this.addMovieImageView = addMovieImageView;
    this.addPhotoImageView = addPhotoImageView;
    this.customRecyclerView = customRecyclerView;
    this.storyFrameLayout = storyFrameLayout;
    this.storyPhotoFrescoImageView = storyPhotoFrescoImageView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and is inflated without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is passed only so the root's layout params
    // can be generated from it. Attaching is done by hand below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_feed_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the failure message can name the missing view.
    int id;
    // Every failed lookup breaks out of this labeled block, and only a complete set of views
    // reaches the return inside it. The String named missingId further down doesn't clash with
    // this label, because Java keeps labels in their own namespace.
    missingId: {
      id = R.id.activityFeedList_actionImageView;
      // findChildViewById is generic, so the result is checked against ImageView at this
      // assignment; a view of another type under this id throws ClassCastException rather than the
      // missing-view error.
      ImageView actionImageView = ViewBindings.findChildViewById(rootView, id);
      if (actionImageView == null) {
        break missingId;
      }

      id = R.id.activityFeedList_addMovieImageView;
      ImageView addMovieImageView = ViewBindings.findChildViewById(rootView, id);
      if (addMovieImageView == null) {
        break missingId;
      }

      id = R.id.activityFeedList_addPhotoImageView;
      ImageView addPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoImageView == null) {
        break missingId;
      }

      id = R.id.activityFeedList_customRecyclerView;
      CustomRecyclerView customRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customRecyclerView == null) {
        break missingId;
      }

      id = R.id.activityFeedList_storyFrameLayout;
      FrameLayout storyFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (storyFrameLayout == null) {
        break missingId;
      }

      id = R.id.activityFeedList_storyPhotoFrescoImageView;
      FrescoImageView storyPhotoFrescoImageView = ViewBindings.findChildViewById(rootView, id);
      if (storyPhotoFrescoImageView == null) {
        break missingId;
      }

      id = R.id.activityFeedList_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, but only after all seven lookups have passed.
      return new ActivityFeedListBinding((ConstraintLayout) rootView, actionImageView,
          addMovieImageView, addPhotoImageView, customRecyclerView, storyFrameLayout,
          storyPhotoFrescoImageView, toolbar);
    }
    // id still holds the lookup that failed: if actionImageView is found but addMovieImageView is
    // not, the message carries the resource name ending in id/activityFeedList_addMovieImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

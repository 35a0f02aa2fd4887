/*
 * Binds the notification list screen layout, exposing its custom recycler view and its toolbar
 * next to the FrameLayout root. The inflate overloads create the tree and pass it to bind. bind
 * looks up the two children by id and fails with a NullPointerException naming the first absent
 * one; otherwise it returns an immutable holder.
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

public final class ActivityFeedNotificationListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomRecyclerView customRecyclerView;

  @NonNull
  public final Toolbar activityFeedNotificationListToolbar;

  private ActivityFeedNotificationListBinding(@NonNull FrameLayout rootView,
      @NonNull CustomRecyclerView activityFeedNotificationListCustomRecyclerView,
      @NonNull Toolbar activityFeedNotificationListToolbar) {
    this.rootView = rootView;
    this.customRecyclerView = activityFeedNotificationListCustomRecyclerView;
    this.activityFeedNotificationListToolbar = activityFeedNotificationListToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout's own root, which bind
    // expects. When attachToParent is true the root is added to parent afterwards, so parent may
    // be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_feed_notification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedNotificationListBinding bind(@NonNull View rootView) {
    int id;
    // The recycler view is checked before the toolbar, so if both are missing the message names
    // the recycler view id.
    missingId: {
      id = R.id.activityFeedNotificationList_customRecyclerView;
      CustomRecyclerView activityFeedNotificationListCustomRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activityFeedNotificationListCustomRecyclerView == null) {
        break missingId;
      }

      id = R.id.activityFeedNotificationList_toolbar;
      Toolbar activityFeedNotificationListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityFeedNotificationListToolbar == null) {
        break missingId;
      }

      return new ActivityFeedNotificationListBinding((FrameLayout) rootView,
          activityFeedNotificationListCustomRecyclerView, activityFeedNotificationListToolbar);
    }
    // getResourceName turns the integer id into its package:type/entry form for the message. It
    // throws Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

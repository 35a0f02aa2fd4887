/*
 * Wraps the activity_block_user_list layout so callers get its CustomRecyclerView and Toolbar as
 * typed fields instead of looking them up themselves. Both inflate overloads inflate the layout
 * and pass its root to bind. bind looks up each child by id, checks that it is present and builds
 * the instance. bind can also be called directly on a root that was inflated elsewhere, but that
 * root must be a FrameLayout, and the object stays tied to that one view tree.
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

public final class ActivityBlockUserListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomRecyclerView activityBlockUserListCustomRecyclerView;

  @NonNull
  public final Toolbar activityBlockUserListToolbar;

  private ActivityBlockUserListBinding(@NonNull FrameLayout rootView,
      @NonNull CustomRecyclerView activityBlockUserListCustomRecyclerView,
      @NonNull Toolbar activityBlockUserListToolbar) {
    this.rootView = rootView;
    this.activityBlockUserListCustomRecyclerView = activityBlockUserListCustomRecyclerView;
    this.activityBlockUserListToolbar = activityBlockUserListToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlockUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than
    // parent, and bind needs that root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_block_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockUserListBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so a break leaves the missing id here for the
    // message.
    int id;
    missingId: {
      id = R.id.activityBlockUserList_customRecyclerView;
      CustomRecyclerView activityBlockUserListCustomRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activityBlockUserListCustomRecyclerView == null) {
        break missingId;
      }

      id = R.id.activityBlockUserList_toolbar;
      Toolbar activityBlockUserListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityBlockUserListToolbar == null) {
        break missingId;
      }

      return new ActivityBlockUserListBinding((FrameLayout) rootView,
          activityBlockUserListCustomRecyclerView, activityBlockUserListToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
